/*
 * Aggregates everything for one first-page response: notices, store name and info, categories,
 * items, activity groups and two maps. Every collection starts empty, so a fresh or partly filled
 * result returns empty collections rather than null. Each setter replaces the whole reference
 * without copying, and can store null. The store info has no initializer and reads null until set.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页接口
 */
public class FirstPageResult extends BaseEntity {
    private List<NoticeList> noticeList = new ArrayList<NoticeList>();

    public void setNoticeList(List<NoticeList> noticeList) {
        this.noticeList = noticeList;
    }

    public List<NoticeList> getNoticeList() {
        return this.noticeList;
    }

    private String storeName;

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return this.storeName;
    }

    /**
     * 门店信息
     */
    private StoreInfo storeInfo;

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public StoreInfo getStoreInfo() {
        return this.storeInfo;
    }

    private List<CategoryList> categoryList = new ArrayList<CategoryList>();

    public void setCategoryList(List<CategoryList> categoryList) {
        this.categoryList = categoryList;
    }

    public List<CategoryList> getCategoryList() {
        return this.categoryList;
    }

    /**
     * Items are held as ItemListOutLet elements. The list starts empty, so callers can iterate it
     * without a null check unless it is replaced.
     */
    private List<ItemListOutLet> itemList = new ArrayList<ItemListOutLet>();

    public void setItemList(List<ItemListOutLet> itemList) {
        this.itemList = itemList;
    }

    public List<ItemListOutLet> getItemList() {
        return this.itemList;
    }


    /**
     * Activity groups are held as ActivityListOutLet elements, each carrying its own list of
     * ActivityList records.
     */
    private List<ActivityListOutLet> activityList = new ArrayList<ActivityListOutLet>();

    public void setActivityList(List<ActivityListOutLet> activityList) {
        this.activityList = activityList;
    }

    public List<ActivityListOutLet> getActivityList() {
        return this.activityList;
    }

    /**
     * The outer map uses string keys that point to inner maps of string to GoodsTopic. The
     * declared type is HashMap rather than Map, so the setter only accepts a HashMap, and
     * iteration order is not defined.
     */
    private HashMap<String, HashMap<String, GoodsTopic>> paixu = new HashMap<>();

    public HashMap<String, HashMap<String, GoodsTopic>> getPaixu() {
        return paixu;
    }

    public void setPaixu(HashMap<String, HashMap<String, GoodsTopic>> paixu) {
        this.paixu = paixu;
    }

    /**
     * A string-to-string map that starts empty. This class does not interpret its keys or values.
     */
    private HashMap<String, String> isStoreInActive = new HashMap<>();

    public HashMap<String, String> getIsStoreInActive() {
        return isStoreInActive;
    }

    public void setIsStoreInActive(HashMap<String, String> isStoreInActive) {
        this.isStoreInActive = isStoreInActive;
    }
}
