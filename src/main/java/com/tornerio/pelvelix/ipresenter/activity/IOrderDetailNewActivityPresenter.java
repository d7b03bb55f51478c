/*
 * Presenter contract for one order's detail screen: load it, pay again with a chosen pay type,
 * cancel, remind, reorder, return with a reason, confirm delivery, and fetch reject reasons.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IOrderDetailNewActivityPresenter extends IBasePresenter {
    void queryOrderDetail(String parameter);
    void rePay(String orderId , String payType);
    void cancleOrder(String parameter);
    void reminderOrder(String parameter);
    void anotherOrder(String parameter);
    void queryRejectReason();
    void returnOrder(String parameter , String reason);
    void deliverySuccess(String parameter);

}
