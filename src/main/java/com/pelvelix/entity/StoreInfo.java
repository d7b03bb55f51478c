/*
 * Holds one store's id, name, address and opening and closing times, all Strings, with plain
 * accessors and a toString.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 门店信息
 */
public class StoreInfo extends BaseEntity {

    /**
     * store_id and store_name keep their underscores, so their accessors are named getStore_id and
     * setStore_id, and the same goes for store_name; renaming a field means renaming its accessors
     * too.
     */
    private String store_id;
    private String store_name;
    private String storeAddress;
    private String openTime;
    private String closeTime;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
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

    /**
     * Quotes every field and prints a null field as 'null'. A store with only its id set to 3
     * gives StoreInfo{store_id='3', store_name='null', storeAddress='null', openTime='null',
     * closeTime='null'}, and AreaWithStore's toString reuses this output for each entry in its
     * list.
     */
    @Override
    public String toString() {
        return "StoreInfo{" +
                "store_id='" + store_id + '\'' +
                ", store_name='" + store_name + '\'' +
                ", storeAddress='" + storeAddress + '\'' +
                ", openTime='" + openTime + '\'' +
                ", closeTime='" + closeTime + '\'' +
                '}';
    }
}
