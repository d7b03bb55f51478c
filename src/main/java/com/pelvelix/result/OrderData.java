/*
 * One order held as a plain bean: its identity, status, payment, goods lines, price breakdown,
 * amounts, return state and delivery details. Every getter returns the field itself and every
 * setter stores the reference it is given. The two lists are therefore shared with whoever set or
 * read them, and they stay null until set. Status, payment, the return flag and all times are kept
 * as strings, so checks on them are string comparisons and no date parsing happens here.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.orderDetailNew.Discounts;

import java.util.List;

/**
 * 订单
 */
public class OrderData extends BaseEntity {

    /**
     * Two separate identifiers are kept, orderId and orderNo; nothing here ties one to the other.
     */
    private String orderId;
    private String orderNo;
    private String createTime;
    /**
     * statusType and statusText are independent strings; changing one does not update the other.
     */
    private String statusType;
    private String statusText;
    private String payStatus;
    private String payWay;
    /**
     * Goods lines of the order; null until set, so callers iterating it must check for null first.
     */
    private List<OrderGoodsDetailsList> details;
    /**
     * Uses the Discounts type of the orderDetailNew package, not the placeOrder Discounts used by
     * the order preview.
     */
    private List<Discounts> priceInfo;
    /**
     * couponAmount is a double while the other amounts are float; arithmetic mixing them is done
     * in double.
     */
    private double couponAmount;
    private float totalAmount;
    private float totalDiscount;
    /**
     * The three float amounts are stored as given; no method here derives actualAmount from
     * totalAmount and totalDiscount.
     */
    private float actualAmount;
    /**
     * isReturn is a String, not a boolean, so a check must compare its text rather than test it
     * directly.
     */
    private String isReturn;
    private String returnTime;
    private String city;
    private String detailAddr;
    private String receiver;
    private String receivePhone;
    private String deliveryTime;
    private String deliveryActualTime;
    private String remarks;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public List<OrderGoodsDetailsList> getDetails() {
        return details;
    }

    public void setDetails(List<OrderGoodsDetailsList> details) {
        this.details = details;
    }

    public List<Discounts> getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(List<Discounts> priceInfo) {
        this.priceInfo = priceInfo;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public float getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(float totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public float getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(float actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getDeliveryActualTime() {
        return deliveryActualTime;
    }

    public void setDeliveryActualTime(String deliveryActualTime) {
        this.deliveryActualTime = deliveryActualTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
