/*
 * Describes one line of an order: the item, its quantity and sale price, the order and exhibit ids
 * it belongs to, a gift type and size, and audit and status fields. It is a plain mutable holder
 * whose setters assign without checks, and OrderResult gathers instances of it in its details
 * list. Reference fields start null and numeric fields start at zero.
 */
package com.pelvelix.entity.orderDetail;

import com.pelvelix.base.BaseEntity;

/**
 * @ClassName: Details
 * 
 */
public class Details extends BaseEntity {

	private String createTime;
	private String creater;
	private String exhibitId;
	private String imageUrl;
	private String itemId;
	private String itemName;
	private String itemType;
	private String modifier;
	private String modifyTime;
	/**
	 * An int starting at 0; nothing ties it to salePrice, so any line total such as nums times
	 * salePrice is left to callers.
	 */
	private int nums;
	private String ordDetId;
	/**
	 * Links the line to an order by id only; it is not checked against the OrderResult whose list
	 * holds it.
	 */
	private String orderId;
	private String remarks;
	/**
	 * Stored as a double, so sums of several prices follow floating-point rounding, e.g. 0.1 + 0.2
	 * yields 0.30000000000000004 in Java.
	 */
	private double salePrice;
	private String sysDeleter;
	private String sysStatus;
	/**
	 * An int starting at 0; the setter takes any value and nothing here increments it.
	 */
	private int versions;
	private String presentType; //赠品类型
	private String itemSize;

	public String getItemSize() {
		return itemSize;
	}

	public void setItemSize(String itemSize) {
		this.itemSize = itemSize;
	}

	public String getPresentType() {
		return presentType;
	}

	public void setPresentType(String presentType) {
		this.presentType = presentType;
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

	public void setExhibitId(String exhibitId) {
		this.exhibitId = exhibitId;
	}

	public String getExhibitId() {
		return exhibitId;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getItemType() {
		return itemType;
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

	public void setNums(int nums) {
		this.nums = nums;
	}

	public int getNums() {
		return nums;
	}

	public void setOrdDetId(String ordDetId) {
		this.ordDetId = ordDetId;
	}

	public String getOrdDetId() {
		return ordDetId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public double getSalePrice() {
		return salePrice;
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

	public void setVersions(int versions) {
		this.versions = versions;
	}

	public int getVersions() {
		return versions;
	}

}
