/*
 * Holds the home page data up to the floor section: notices, extension modules, the category list,
 * store info and store name. The three lists start empty, so readers can iterate them before any
 * data is set. storeInfo and storeName start as null.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;

/**
 * 首页中的包括楼层栏 以内的数据
 */
public class FirstPageData extends BaseEntity{


    //通告列表
    private ArrayList<AppNotice> noticeList = new ArrayList<>();

    private  MainPageStoreInfo storeInfo;

    private String storeName;

    /**
     * These accessors come before the field they use. setAppExModules can replace the list with
     * null.
     */
    public ArrayList<AppExModule> getAppExModules() {
        return appExModules;
    }

    public void setAppExModules(ArrayList<AppExModule> appExModules) {
        this.appExModules = appExModules;
    }

    //扩展模块
    private ArrayList<AppExModule> appExModules = new ArrayList<>();


    public ArrayList<AppNotice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(ArrayList<AppNotice> noticeList) {
        this.noticeList = noticeList;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public MainPageStoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(MainPageStoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }



    private ArrayList<Category> categoryList = new ArrayList<Category>();

    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<Category> categoryList) {
        this.categoryList = categoryList;
    }



}
