/*
 * Groups one category's id with its list of category names and its item list, both of which start
 * empty.
 */
package com.pelvelix.entity.categoryData;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class CategoryResult extends BaseEntity {
    /**
     * Because the list starts empty, a fresh result returns an empty list rather than null.
     * setCategoryList stores the caller's reference without copying it, and it will also store
     * null.
     */
    private List<CategoryNameList> categoryList = new ArrayList<CategoryNameList>();


    public List<CategoryNameList> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryNameList> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Also starts empty. setItemList replaces the whole reference, so later changes to the
     * caller's list show up here.
     */
    private List<CategoryItemList> itemList = new ArrayList<>();

    public List<CategoryItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<CategoryItemList> itemList) {
        this.itemList = itemList;
    }

    /**
     * categoryId has no initial value and reads null until it is set.
     */
    private String categoryId;
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
