/*
 * View contract where a query delivers a Remark, while the add success and add failure callbacks
 * carry no data.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.utils.Remark;

public interface IOrderRemarkActivity extends IBaseView{
    void queryRemarkSucc(Remark remark);

    void addRemarkSucc();
    void addFail();
}
