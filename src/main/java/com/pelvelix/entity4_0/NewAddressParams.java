/*
 * Gathers the fields for a new address into one holder: receiver, phone, city, detailed address,
 * store id, a default marker and a label. All are strings with plain accessors and no validation,
 * so anything the caller leaves unset stays null when the object is used.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

/**
 * 新增收货地址的参数
 */
public class NewAddressParams extends BaseEntity {

    private String receiver;
    private String receivePhone;
    private String city;
    private String detailAddr;
    private String storeId;
    /**
     * A string, not a boolean; this class defines none of its values, so callers must agree on the
     * form outside it.
     */
    private String isDefault;
    /**
     * Free text; nothing here limits its content or length.
     */
    private String label;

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
}
