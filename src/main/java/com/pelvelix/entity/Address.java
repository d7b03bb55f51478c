/*
 * Holds one delivery address record as private String fields, each with a plain getter and setter
 * and no logic, so a value reads back exactly as it was set and an unset field reads as null.
 * Besides the receiver and the place, the record carries the id and name of a store and that
 * store's opening and closing times, all kept as text.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 收货地址
 */
public class Address extends BaseEntity {

    private String custAddrId;
    private String receiver;
    private String receivePhone;
    private String city;
    private String detailAddr;
    /**
     * storeId and storeName are two independent fields, so setting one never updates the other; a
     * caller that changes the store must set both.
     */
    private String storeId;
    private String storeName;
    /** 是否默认地址："1" 是，"0" 否 */
    private String isDefault;
    private String label;
    /**
     * openTime and closeTime are stored as text without parsing, so any comparison against the
     * clock has to convert them first.
     */
    private String openTime;
    private String closeTime;
    private String createTime;

    public String getCustAddrId() {
        return custAddrId;
    }

    public void setCustAddrId(String custAddrId) {
        this.custAddrId = custAddrId;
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

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
