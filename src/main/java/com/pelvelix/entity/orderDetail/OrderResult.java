/*
 * Carries one order: ids, customer and address data, payment, delivery, return and exchange state,
 * audit fields, amounts, a list of Details lines and a list of Discounts under priceInfo. Every
 * member is a plain field with accessors that assign or return without checks or derived values,
 * so totalAmount, actualAmount, couponAmount and onlineAmount are stored independently and nothing
 * here reconciles them with each other or with the lines. Field declarations are interleaved with
 * a few accessors, which Java allows; all field initializers still run during construction, before
 * any accessor can be called.
 */
package com.pelvelix.entity.orderDetail;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.orderDetailNew.Discounts;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: OrderResult
 * 
 */
public class OrderResult extends BaseEntity {
	private String activityType;
	/**
	 * Reads returnAttention, which is declared further down; Java resolves field names across the
	 * whole class body, so the position is legal.
	 */
	public int getReturnAttention() {
		return returnAttention;
	}
	public void setReturnAttention(int returnAttention) {
		this.returnAttention = returnAttention;
	}
	private String account;
	private String actId;
	private double actualAmount;
	private String address;
	private String addressId;
	private String auditTime;
	private String auditUserId;
	private String businessReceiveStatus;
	private String businessReceiveTime;
	private String businessReceiver;
	private String businessType;
	/**
	 * Bean introspection keeps a name unchanged when its first two letters are both upper case, so
	 * through getCOUNTS and setCOUNTS this field is seen as the property COUNTS, not cOUNTS.
	 */
	private String cOUNTS;
	private String city;
	/**
	 * A boxed Double, unlike the primitive amounts, so it starts null and can stay null; unboxing
	 * it in arithmetic, e.g. totalAmount - couponAmount, throws NullPointerException while it is
	 * unset.
	 */
	private Double couponAmount;
	private String createTime;
	private String creater;
	private String currency;
	private String custCouId;
	private String customerId;
	private String deliveryActualTime;
	private String deliveryStartTime;
	private String deliveryStatus;
	private String deliveryTime;
	private String deliveryUserId;
	private String deliveryUserMobile;
	private String deliveryUserName;
	private String detailAddr;
	/**
	 * Starts as an empty ArrayList, so getDetails returns a non-null list unless setDetails was
	 * given null.
	 */
	private List<Details> details = new ArrayList<Details>();
	private String exOrderId;
	private String exchangeStatus;
	private String isExchange;
	private String isPass;
	private String isPrint;
	private String isReturn;
	private String modifier;
	private String modifyTime;
	/**
	 * An int, unlike the double amounts, so no fraction fits here; putting a double into it needs
	 * an explicit cast that drops the fraction, e.g. 12.75 becomes 12.
	 */
	private int onlineAmount;
	private String orderId;
	private String orderNo;
	private String orderType;
	private String originalOrderId;
	private String passUserId;
	private String payStatus;
	private String payTime;
	private int returnAttention;


	/**
	 * Returns the priceInfo list declared below, not a copy; its elements are Discounts from
	 * another package, not Details.
	 */
	public List<Discounts> getPriceInfo() {
		return priceInfo;
	}

	public void setPriceInfo(List<Discounts> priceInfo) {
		this.priceInfo = priceInfo;
	}

	private String payWay;
	/**
	 * An int starting at 0; the setter takes any value.
	 */
	private int platformNo;
	public String getActivityType() {
		return activityType;
	}
	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}
	/**
	 * Starts as an empty list, so an order with no discounts yields an empty priceInfo rather than
	 * null.
	 */
	private List<Discounts> priceInfo=new ArrayList<>();
	private String receivePhone;
	private String receiver;
	private String refundReason;
	private String remarks;
	private String returnStatus;
	private String returnTime;
	private String sendStatus;
	private int shareType;
	private String statusType;
	private String storeId;
	private String sysDeleter;
	private String sysStatus;
	/**
	 * theMin and theSecend are plain ints starting at 0; nothing here limits their range or
	 * relates them to the time Strings.
	 */
	private int theMin;
	private int theSecend;
	/**
	 * Stored apart from the lines and from actualAmount; the setter does not recompute anything
	 * from details or priceInfo.
	 */
	private double totalAmount;
	/**
	 * An int starting at 0; the setter takes any value and nothing here increments it.
	 */
	private int versions;

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccount() {
		return account;
	}

	public void setActId(String actId) {
		this.actId = actId;
	}

	public String getActId() {
		return actId;
	}

	public void setActualAmount(double actualAmount) {
		this.actualAmount = actualAmount;
	}

	public double getActualAmount() {
		return actualAmount;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}

	public String getAddressId() {
		return addressId;
	}

	public void setAuditTime(String auditTime) {
		this.auditTime = auditTime;
	}

	public String getAuditTime() {
		return auditTime;
	}

	public void setAuditUserId(String auditUserId) {
		this.auditUserId = auditUserId;
	}

	public String getAuditUserId() {
		return auditUserId;
	}

	public void setBusinessReceiveStatus(String businessReceiveStatus) {
		this.businessReceiveStatus = businessReceiveStatus;
	}

	public String getBusinessReceiveStatus() {
		return businessReceiveStatus;
	}

	public void setBusinessReceiveTime(String businessReceiveTime) {
		this.businessReceiveTime = businessReceiveTime;
	}

	public String getBusinessReceiveTime() {
		return businessReceiveTime;
	}

	public void setBusinessReceiver(String businessReceiver) {
		this.businessReceiver = businessReceiver;
	}

	public String getBusinessReceiver() {
		return businessReceiver;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getBusinessType() {
		return businessType;
	}

	/**
	 * Named to match getCOUNTS, so both accessors resolve to the same COUNTS property.
	 */
	public void setCOUNTS(String cOUNTS) {
		this.cOUNTS = cOUNTS;
	}

	public String getCOUNTS() {
		return cOUNTS;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCity() {
		return city;
	}

	/**
	 * Accepts null, which puts the field back into its unset state.
	 */
	public void setCouponAmount(Double couponAmount) {
		this.couponAmount = couponAmount;
	}

	public Double getCouponAmount() {
		return couponAmount;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreater(String creater) {
		this.creater = creater;
	}

	public String getCreater() {
		return creater;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCustCouId(String custCouId) {
		this.custCouId = custCouId;
	}

	public String getCustCouId() {
		return custCouId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setDeliveryActualTime(String deliveryActualTime) {
		this.deliveryActualTime = deliveryActualTime;
	}

	public String getDeliveryActualTime() {
		return deliveryActualTime;
	}

	public void setDeliveryStartTime(String deliveryStartTime) {
		this.deliveryStartTime = deliveryStartTime;
	}

	public String getDeliveryStartTime() {
		return deliveryStartTime;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryUserId(String deliveryUserId) {
		this.deliveryUserId = deliveryUserId;
	}

	public String getDeliveryUserId() {
		return deliveryUserId;
	}

	public void setDeliveryUserMobile(String deliveryUserMobile) {
		this.deliveryUserMobile = deliveryUserMobile;
	}

	public String getDeliveryUserMobile() {
		return deliveryUserMobile;
	}

	public void setDeliveryUserName(String deliveryUserName) {
		this.deliveryUserName = deliveryUserName;
	}

	public String getDeliveryUserName() {
		return deliveryUserName;
	}

	public void setDetailAddr(String detailAddr) {
		this.detailAddr = detailAddr;
	}

	public String getDetailAddr() {
		return detailAddr;
	}

	/**
	 * Stores the caller's reference rather than a copy, so later changes to that list show up
	 * here; passing null makes getDetails return null.
	 */
	public void setDetails(List<Details> details) {
		this.details = details;
	}

	/**
	 * Returns the field itself, so a caller that adds Details to the result changes this order.
	 */
	public List<Details> getDetails() {
		return details;
	}

	public void setExOrderId(String exOrderId) {
		this.exOrderId = exOrderId;
	}

	public String getExOrderId() {
		return exOrderId;
	}

	public void setExchangeStatus(String exchangeStatus) {
		this.exchangeStatus = exchangeStatus;
	}

	public String getExchangeStatus() {
		return exchangeStatus;
	}

	public void setIsExchange(String isExchange) {
		this.isExchange = isExchange;
	}

	public String getIsExchange() {
		return isExchange;
	}

	public void setIsPass(String isPass) {
		this.isPass = isPass;
	}

	public String getIsPass() {
		return isPass;
	}

	public void setIsPrint(String isPrint) {
		this.isPrint = isPrint;
	}

	public String getIsPrint() {
		return isPrint;
	}

	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}

	public String getIsReturn() {
		return isReturn;
	}

	public void setModifier(String modifier) {
		this.modifier = modifier;
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setOnlineAmount(int onlineAmount) {
		this.onlineAmount = onlineAmount;
	}

	public int getOnlineAmount() {
		return onlineAmount;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOriginalOrderId(String originalOrderId) {
		this.originalOrderId = originalOrderId;
	}

	public String getOriginalOrderId() {
		return originalOrderId;
	}

	public void setPassUserId(String passUserId) {
		this.passUserId = passUserId;
	}

	public String getPassUserId() {
		return passUserId;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPlatformNo(int platformNo) {
		this.platformNo = platformNo;
	}

	public int getPlatformNo() {
		return platformNo;
	}

	public void setReceivePhone(String receivePhone) {
		this.receivePhone = receivePhone;
	}

	public String getReceivePhone() {
		return receivePhone;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

	public String getReturnStatus() {
		return returnStatus;
	}

	public void setReturnTime(String returnTime) {
		this.returnTime = returnTime;
	}

	public String getReturnTime() {
		return returnTime;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public int getShareType() {
		return shareType;
	}

	public void setStatusType(String statusType) {
		this.statusType = statusType;
	}

	public String getStatusType() {
		return statusType;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setSysDeleter(String sysDeleter) {
		this.sysDeleter = sysDeleter;
	}

	public String getSysDeleter() {
		return sysDeleter;
	}

	public void setSysStatus(String sysStatus) {
		this.sysStatus = sysStatus;
	}

	public String getSysStatus() {
		return sysStatus;
	}

	public void setTheMin(int theMin) {
		this.theMin = theMin;
	}

	public int getTheMin() {
		return theMin;
	}

	public void setTheSecend(int theSecend) {
		this.theSecend = theSecend;
	}

	public int getTheSecend() {
		return theSecend;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setVersions(int versions) {
		this.versions = versions;
	}

	public int getVersions() {
		return versions;
	}

}
