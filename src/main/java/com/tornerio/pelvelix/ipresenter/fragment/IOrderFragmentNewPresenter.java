/*
 * Paged order-list presenter contract that adds paying again with a pay type, cancel, reorder and
 * delete by order id.
 */
package com.tornerio.pelvelix.ipresenter.fragment;

import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter;

public interface IOrderFragmentNewPresenter extends IBasePagedPresenter {
    void rePay(String orderId , String payType);
    void cancleOrder(String parameter);
    void anotherOrder(String parameter);
    void deleteOrder(String orderId);
}
