/*
 * Groups a settlement response into three lists: items, discounts and prices. Each list starts
 * empty, so a getter returns null only after its setter was given null. Getters return the list
 * object itself, so adding to it changes this result.
 */
package com.pelvelix.entity.settlementData;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;

/**
 * 返回的结算信息
 */
public class SettlementResult extends BaseEntity {

    private ArrayList<SettlementItem> items = new ArrayList<>();
    private ArrayList<SettlementDiscounts> discounts = new ArrayList<>();
    private ArrayList<SettlementPrices> prices = new ArrayList<>();

    public ArrayList<SettlementItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<SettlementItem> items) {
        this.items = items;
    }

    public ArrayList<SettlementDiscounts> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(ArrayList<SettlementDiscounts> discounts) {
        this.discounts = discounts;
    }

    public ArrayList<SettlementPrices> getPrices() {
        return prices;
    }

    public void setPrices(ArrayList<SettlementPrices> prices) {
        this.prices = prices;
    }

}
