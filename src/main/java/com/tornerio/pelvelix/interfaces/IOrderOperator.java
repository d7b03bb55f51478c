/*
 * Actions an order screen hands off to its implementer. Each takes the full order data, except
 * contactService, which takes a phone number string.
 */
package com.tornerio.pelvelix.interfaces;

import com.pelvelix.entity.orderDetail.OrderRoot;

public interface IOrderOperator {
    /**
     * 立即支付
     */
    void toPayNow(OrderRoot detailData);
    /**
     * 发送红包
     */
    void sendRedBag(OrderRoot detailData);
    /**
     * 取消订单
     */
    void cancelOrder(OrderRoot detailData);
    /**
     * 再次下单
     */
    void anotherOrder(OrderRoot detailData);
    /**
     * 拒收订单
     */
    void rejectOrder(OrderRoot detailData);

    void fastenOrder(OrderRoot detailData);
    /**
     * 联系客服
     */
    void contactService(String num);
}
