/*
 * Wraps one list of goods whose entries reuse the shopping-cart item type unchanged.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 展位商品列表（exhibit 接口返回数组中的一项）
 */
public class ActivityGoodsListResult extends BaseEntity {

    private List<ItemListBean> itemList;

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Adds no members, so an entry carries exactly the fields of the cart item it extends.
     */
    public static class ItemListBean extends ShoppingCartResult.ResultBean.AppCartListBean {
    }
}
