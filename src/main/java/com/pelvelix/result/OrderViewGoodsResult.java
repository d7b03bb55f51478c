/*
 * One group of goods in an order preview: three lists of OrderViewItemResult, the group's
 * discounts and prices from the placeOrder package, and a double amount. The getters return the
 * stored lists and objects themselves, so changes made through them show up in this object; all
 * stay null until set.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.placeOrder.Discounts;
import com.pelvelix.entity.placeOrder.Prices;

import java.util.List;

/**
 * 下单预览中的一组商品
 */
public class OrderViewGoodsResult extends BaseEntity {

    private List<OrderViewItemResult> items;
    private List<OrderViewItemResult> actAppCarts;
    /**
     * persentList uses the same item type as items and actAppCarts; nothing here keeps an item
     * from appearing in more than one list.
     */
    private List<OrderViewItemResult> persentList;
    private List<Discounts> discounts;
    private Prices prices;
    private double amount;

    public List<OrderViewItemResult> getItems() {
        return items;
    }

    public void setItems(List<OrderViewItemResult> items) {
        this.items = items;
    }

    public List<OrderViewItemResult> getActAppCarts() {
        return actAppCarts;
    }

    public void setActAppCarts(List<OrderViewItemResult> actAppCarts) {
        this.actAppCarts = actAppCarts;
    }

    public List<OrderViewItemResult> getPersentList() {
        return persentList;
    }

    public void setPersentList(List<OrderViewItemResult> persentList) {
        this.persentList = persentList;
    }

    public List<Discounts> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discounts> discounts) {
        this.discounts = discounts;
    }

    public Prices getPrices() {
        return prices;
    }

    public void setPrices(Prices prices) {
        this.prices = prices;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
