/*
 * Holds a store's id and name, its opening and closing times and a rest interval, all as Strings
 * set and read through plain accessors with no parsing or validation.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

/**
 * @ClassName: StoreInfo
 * @Description: 店铺信息
 */
public class StoreInfo extends BaseEntity {

	private String storeId;
	private String storeName;
	/**
	 * All four time fields are raw Strings; nothing here checks their format or that openTime
	 * comes before closeTime.
	 */
	private String closeTime;
	private String openTime;
	private String restBegintime;
	private String restEndtime;

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public void setCloseTime(String closeTime) {
		this.closeTime = closeTime;
	}

	public String getCloseTime() {
		return closeTime;
	}

	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}

	public String getOpenTime() {
		return openTime;
	}

	public void setRestBegintime(String restBegintime) {
		this.restBegintime = restBegintime;
	}

	public String getRestBegintime() {
		return restBegintime;
	}

	public void setRestEndtime(String restEndtime) {
		this.restEndtime = restEndtime;
	}

	public String getRestEndtime() {
		return restEndtime;
	}

	/**
	 * Lists all six fields, each wrapped in single quotes; an unset field prints as the word null
	 * inside the quotes, e.g. StoreInfo{closeTime='null', ...}.
	 */
	@Override
	public String toString() {
		return "StoreInfo{" +
				"closeTime='" + closeTime + '\'' +
				", openTime='" + openTime + '\'' +
				", restBegintime='" + restBegintime + '\'' +
				", restEndtime='" + restEndtime + '\'' +
				", storeId='" + storeId + '\'' +
				", storeName='" + storeName + '\'' +
				'}';
	}
}
