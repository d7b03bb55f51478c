/*
 * Reuses a shopping-cart entry type as a category item and overrides the middle-image accessors,
 * so that value is kept in this class's own field.
 */
package com.pelvelix.entity.categoryData;

import com.pelvelix.entity4_0.ShoppingCartResult;

public class CategoryItemList extends ShoppingCartResult.ResultBean.AppCartListBean {

    /**
     * This field hides any same-named field in the superclass. Both overridden accessors here read
     * and write this one.
     */
    private String imageMiddleUrl;

    @Override
    public String getImageMiddleUrl() {
        return imageMiddleUrl;
    }

    @Override
    public void setImageMiddleUrl(String imageMiddleUrl) {
        this.imageMiddleUrl = imageMiddleUrl;
    }

}
