/*
 * Generic paged view over any BaseEntity type. It adds one callback that delivers the list of
 * category names to display.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.categoryData.CategoryNameList;

import java.util.List;

public interface ICategoryActivity<T extends BaseEntity> extends IPagedView<T>{
    void displayCategory(List<CategoryNameList> categoryNameLists);
}
