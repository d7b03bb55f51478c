/*
 * Presenter contract that loads order remarks and adds a new remark string.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IOrderRemarkActivityPresenter  extends IBasePresenter {
    void queryOrderRemark();
    void addOrderRemark(String remark);
}
