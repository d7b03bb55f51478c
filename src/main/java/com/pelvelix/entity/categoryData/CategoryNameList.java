/*
 * Holds a category id and name plus a checked flag, with plain accessors.
 */
package com.pelvelix.entity.categoryData;

import com.pelvelix.base.BaseEntity;

/**
 * 二级分类名称
 */
public class CategoryNameList extends BaseEntity {

    private String categoryId;
    private String categoryName;
    /**
     * checked starts false and changes only through setChecked; nothing here clears it on other
     * entries when one entry is set.
     */
    private boolean checked;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
