/*
 * Describes one item as stocked in a store: identifiers, names and category, several price and
 * margin figures, stock and sales counts, audit fields, a collect id and a selection flag. It
 * extends BaseEntity and adds only fields with getter and setter pairs, so every value is exactly
 * what a caller stored and none is computed from another. The prices mix one float with several
 * doubles, and the counts are ints with no link between them.
 */
package com.pelvelix.entity.present;

import com.pelvelix.base.BaseEntity;

public class StoreItemList extends BaseEntity {

    private String collectId;

    /**
     * Set to false explicitly, which matches Java's default for a boolean. Bean introspection
     * reads isSelected() and setSelected as a property named selected, while code that reads
     * fields directly sees isSelected, so the two views use different names.
     */
    private boolean isSelected = false;

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    private double appGrossMargin;
    /**
     * appPrice is the only float among the prices; when it is widened to double for arithmetic
     * with the others, 9.9f becomes 9.899999618530273, so sums that mix it with storePrice or
     * retailPrice can show stray digits.
     */
    private float appPrice;
    /**
     * available, stocks, safeStocks, totals and damageNumber are independent ints; no setter keeps
     * available within stocks or flags stocks that fall below safeStocks.
     */
    private int available;
    private String barCode;
    private String categoryId;
    private String categoryName;

    /**
     * createTime and modifyTime are Strings here, as in PresentActivitys, but ActivityRuleList
     * holds them as ints.
     */
    private String createTime;

    private String creater;

    private int damageNumber;

    /**
     * damageRate and grossMargin are stored as given, not derived from damageNumber, the prices or
     * the totals, so changing a count or a price leaves them stale until they are set again.
     */
    private double damageRate;

    private double grossMargin;
    private String imageUrl;

    /**
     * isPromotion is an int and isReturn is a String even though both names start with "is"; their
     * accessors are getIsPromotion and getIsReturn, so their bean property names keep the "is"
     * prefix, unlike selected.
     */
    private int isPromotion;
    private String isReturn;
    private String itemId;

    private String itemName;
    private String itemNo;

    private String itemSize;
    private String itemType;
    private String itemUnit;
    private String modifier;
    private String modifyTime;
    private int monthlySale;

    private String origin;
    /**
     * originalPrice, retailPrice, storePrice and tradePrice are separate doubles; nothing orders
     * them or checks one against another, and because of double rounding 0.1 + 0.2 gives
     * 0.30000000000000004, so compare sums with a tolerance.
     */
    private double originalPrice;
    private String remarks;
    private double retailPrice;
    private int safeStocks;
    private int stocks;
    private String storeId;
    /**
     * storeItemId, itemId and storeId are separate String ids that are set independently; nothing
     * here checks that storeId and storeName describe the same store.
     */
    private String storeItemId;

    private String storeName;

    private double storePrice;
    private int totals;

    private double tradePrice;

    public void setAppGrossMargin(double appGrossMargin) {
        this.appGrossMargin = appGrossMargin;
    }

    public double getAppGrossMargin() {
        return appGrossMargin;
    }

    public void setAppPrice(float appPrice) {
        this.appPrice = appPrice;
    }

    public float getAppPrice() {
        return appPrice;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getAvailable() {
        return available;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreater() {
        return creater;
    }

    public void setDamageNumber(int damageNumber) {
        this.damageNumber = damageNumber;
    }

    public int getDamageNumber() {
        return damageNumber;
    }

    public void setDamageRate(double damageRate) {
        this.damageRate = damageRate;
    }

    public double getDamageRate() {
        return damageRate;
    }

    public void setGrossMargin(double grossMargin) {
        this.grossMargin = grossMargin;
    }

    public double getGrossMargin() {
        return grossMargin;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getIsReturn() {
        return isReturn;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemSize(String itemSize) {
        this.itemSize = itemSize;
    }

    public String getItemSize() {
        return itemSize;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setMonthlySale(int monthlySale) {
        this.monthlySale = monthlySale;
    }

    public int getMonthlySale() {
        return monthlySale;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setSafeStocks(int safeStocks) {
        this.safeStocks = safeStocks;
    }

    public int getSafeStocks() {
        return safeStocks;
    }

    public void setStocks(int stocks) {
        this.stocks = stocks;
    }

    public int getStocks() {
        return stocks;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreItemId(String storeItemId) {
        this.storeItemId = storeItemId;
    }

    public String getStoreItemId() {
        return storeItemId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStorePrice(double storePrice) {
        this.storePrice = storePrice;
    }

    public double getStorePrice() {
        return storePrice;
    }

    public void setTotals(int totals) {
        this.totals = totals;
    }

    public int getTotals() {
        return totals;
    }

    public void setTradePrice(double tradePrice) {
        this.tradePrice = tradePrice;
    }

    public double getTradePrice() {
        return tradePrice;
    }

}
