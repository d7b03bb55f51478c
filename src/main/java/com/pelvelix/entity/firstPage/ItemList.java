/*
 * Adds a unit, a taste and a remarks string to the inherited cart item fields, with plain
 * accessors and no logic.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.entity4_0.ShoppingCartResult;

/**
 * 首页/活动页的商品。它也是购物车商品，可以直接交给购物车 presenter 加减数量。
 */
public class ItemList extends ShoppingCartResult.ResultBean.AppCartListBean {

    /**
     * The three added fields read as null until set; this class leaves the inherited cart fields
     * alone.
     */
    private String itemUnit;
    private String taste;
    private String remarks;

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getTaste() {
        return taste;
    }

    public void setTaste(String taste) {
        this.taste = taste;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
