/*
 * Wraps the list of StoreInfo objects that belong to one area.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;

/**
 * 某个区域下的门店列表
 */
public class AreaWithStore extends BaseEntity {

    /**
     * Starts as an empty list, so a new instance returns size 0, not null; setStoreList replaces
     * the reference without copying it and accepts null.
     */
    private ArrayList<StoreInfo> storeList = new ArrayList<StoreInfo>();

    public ArrayList<StoreInfo> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<StoreInfo> storeList) {
        this.storeList = storeList;
    }

    @Override
    public String toString() {
        return "AreaWithStore{" +
                "storeList=" + storeList +
                '}';
    }
}
