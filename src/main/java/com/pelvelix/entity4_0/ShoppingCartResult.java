/*
 * Models a shopping cart response: a numeric code, a message, and a ResultBean payload holding
 * counts, prices, activity settings and four lists of cart lines. ResultBean starts those lists
 * empty, and two of its getters derive their values from actAppCartList instead of returning what
 * was last set. AppCartListBean describes one cart line and serves both as a Jackson target, with
 * two capitalized JSON keys, and as the ORMLite row type of the cart cache table. Its activity
 * amount and activity flag each live in a pair of fields, one filled from JSON and one persisted,
 * and its getters choose between them.
 */
package com.pelvelix.entity4_0;

import android.text.TextUtils;

import com.pelvelix.base.BaseEntity;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.table.DatabaseTable;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartResult extends BaseEntity{

    private int code;
    private String msg;
    /**
     * Stays null until setResult is called, so callers of getResult must handle a missing payload.
     */
    private ResultBean result;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Cart summary and activity settings, mostly plain fields read back exactly as set; only
     * getActItemsTotalCount and getActivityicon compute their results from actAppCartList.
     */
    public static class ResultBean extends BaseEntity{

        private int itemNums;
        private double price;
        private String activityId;
        private String activityType;
        private String activityicon;
        private double difference;
        private double leastAmount;
        private String ifArrive;
        private String backGroundUrl;
        private String type;
        private String overBackGorundUrl;
        private String activityName;
        private double nowAmount;
        /**
         * Holds only the last computed sum: getActItemsTotalCount overwrites it on every read, so
         * a value passed to setActItemsTotalCount is lost the next time the getter runs.
         */
        private int actItemsTotalCount;
        /**
         * persentList, itemList and actAppCartList all hold AppCartListBean lines, but only
         * actAppCartList feeds the derived getters.
         */
        private List<AppCartListBean> persentList;
        private List<AppCartListBean> itemList;
        private List<ReturnList> returnList;
        private List<AppCartListBean> actAppCartList;

        /**
         * Starts every list empty so the getters return non-null lists until a setter replaces
         * one; setters accept null, which the derived getters check for but the plain list getters
         * return as is.
         */
        public ResultBean(){
            returnList = new ArrayList<>();
            actAppCartList = new ArrayList<>();
            persentList = new ArrayList<>();
            itemList = new ArrayList<>();
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean.
         */
        public List<ShoppingCartResult.ResultBean.AppCartListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<AppCartListBean> itemList) {
            this.itemList = itemList;
        }
        public List<ReturnList> getReturnList() {
            return returnList;
        }

        public void setReturnList(List<ReturnList> returnList) {
            this.returnList = returnList;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getItemNums() {
            return itemNums;
        }

        public void setItemNums(int itemNums) {
            this.itemNums = itemNums;
        }

        // Recomputed on each call as the sum of the activity items' totals
        public int getActItemsTotalCount() {
            // Reset before summing so repeated calls do not accumulate; for example, activity
            // lines with totals 2 and 3 give 5 on every call, and a null or empty list gives 0.
            actItemsTotalCount = 0;
            if(actAppCartList != null && actAppCartList.size() > 0){
                for (AppCartListBean actAppCart :
                        actAppCartList) {
                    actItemsTotalCount += actAppCart.getTotal();
                }
            }
            return actItemsTotalCount;
        }

        public void setActItemsTotalCount(int actItemsTotalCount) {
            this.actItemsTotalCount = actItemsTotalCount;
        }

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        /**
         * Takes the icon from the first activity line whenever that list has entries, overwriting
         * the stored field; only when the list is null or empty does the value from
         * setActivityicon come back.
         */
        public String getActivityicon() {
            if(actAppCartList != null && actAppCartList.size() > 0){
                activityicon = actAppCartList.get(0).getActivityicon();
            }
            return activityicon;
        }

        public void setActivityicon(String activityicon) {
            this.activityicon = activityicon;
        }

        public List<AppCartListBean> getPersentList() {
            return persentList;
        }

        public void setPersentList(List<AppCartListBean> persentList) {
            this.persentList = persentList;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setDifference(double difference) {
            this.difference = difference;
        }

        public void setLeastAmount(double leastAmount) {
            this.leastAmount = leastAmount;
        }

        public void setIfArrive(String ifArrive) {
            this.ifArrive = ifArrive;
        }

        public void setBackGroundUrl(String backGroundUrl) {
            this.backGroundUrl = backGroundUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setOverBackGorundUrl(String overBackGorundUrl) {
            this.overBackGorundUrl = overBackGorundUrl;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setNowAmount(double nowAmount) {
            this.nowAmount = nowAmount;
        }

        /**
         * Replacing this list changes what getActItemsTotalCount and getActivityicon report on
         * their next call.
         */
        public void setActAppCartList(List<AppCartListBean> actAppCartList) {
            this.actAppCartList = actAppCartList;
        }

        public String getActivityId() {
            return activityId;
        }

        public double getDifference() {
            return difference;
        }

        public double getLeastAmount() {
            return leastAmount;
        }

        public String getIfArrive() {
            return ifArrive;
        }

        public String getBackGroundUrl() {
            return backGroundUrl;
        }

        public String getType() {
            return type;
        }

        public String getOverBackGorundUrl() {
            return overBackGorundUrl;
        }

        public String getActivityName() {
            return activityName;
        }

        public double getNowAmount() {
            return nowAmount;
        }

        public List<AppCartListBean> getActAppCartList() {
            return actAppCartList;
        }

        @DatabaseTable(tableName = "t_app_cart_cache")
        public static class AppCartListBean extends BaseEntity {
            /**
             * Jackson fills this from the capitalized JSON key; getIfHasActivityAmount prefers it
             * over the persisted ifHasActivityAmount whenever it is non-empty.
             */
            @JsonProperty("IfHasActivityAmount")
            private String IfHasActivityAmount;
            /**
             * Text form of the amount under the capitalized JSON key, consulted by
             * getActivityAmount only when the numeric field is 0.
             */
            @JsonProperty("ActivityAmount")
            private String ActivityAmount;
            @DatabaseField
            private String exhibitType;
            @DatabaseField
            private String itemId;
            /**
             * ORMLite generates this key when the row is created, so it is null on beans that have
             * not been stored yet.
             */
            @DatabaseField(generatedId = true)
            private Integer id;
            @DatabaseField
            private String imageUrl;
            private String imageMiddleUrl;
            @DatabaseField
            private String itemName;
            @DatabaseField
            private double retailPrice;
            @DatabaseField
            private int total;
            @DatabaseField
            private String isFav;
            @DatabaseField
            private String itemSize;
            @DatabaseField
            private int clickable;
            @DatabaseField
            private int available;
            @DatabaseField
            private String collectId;
            @DatabaseField
            private String activityName;
            @DatabaseField
            private String activityicon;
            @DatabaseField
            private String logoUrl;
            @DatabaseField
            private String isHadLogo;
            /**
             * Persisted numeric amount; getActivityAmount treats 0 as unset and then falls back to
             * the string copy.
             */
            @DatabaseField
            private double activityAmount;
            @DatabaseField
            private String presentType;
            @DatabaseField
            private double originalPrice;

            @DatabaseField
            private double appPrice;

            @DatabaseField
            private double tradePrice;

            @DatabaseField
            private int cacheType;
            @DatabaseField
            private int isSelected;
            @DatabaseField
            private int commitStatus;
            @DatabaseField
            private int isCollected;
            /**
             * Persisted counterpart of IfHasActivityAmount, written together with it by
             * setIfHasActivityAmount.
             */
            @DatabaseField
            private String ifHasActivityAmount;

            public int getCommitStatus() {
                return commitStatus;
            }

            public void setCommitStatus(int commitStatus) {
                this.commitStatus = commitStatus;
            }

            public String getIsFav() {
                return isFav;
            }

            public void setIsFav(String isFav) {
                this.isFav = isFav;
            }


            public int getClickable() {
                return clickable;
            }

            public void setClickable(int clickable) {
                this.clickable = clickable;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getActivityicon() {
                return activityicon;
            }

            public void setActivityicon(String activityicon) {
                this.activityicon = activityicon;
            }

            public int getIsCollected() {
                return isCollected;
            }

            public void setIsCollected(int isCollected) {
                this.isCollected = isCollected;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            // Falls back to the capitalized string field when the numeric one is unset
            public double getActivityAmount() {
                // Example: with activityAmount 0 and ActivityAmount "7.5" the result is 7.5; with
                // both unset it stays 0.0.
                double activityMoney = 0.0;
                if (activityAmount!= 0.0) {
                    activityMoney = activityAmount;
                } else if (activityAmount == 0.0 && !TextUtils.isEmpty(ActivityAmount)) {
                    activityMoney = Double.parseDouble(ActivityAmount);
                }
                return activityMoney;
            }

            /**
             * Accepts any object and stores its toString() in both forms; for example, 12.5 or
             * "12.5" sets ActivityAmount to "12.5" and activityAmount to 12.5. Null or empty text
             * leaves both fields unchanged.
             */
            public void setActivityAmount(Object amount) {
                if (amount != null && !TextUtils.isEmpty(amount.toString())) {
                    // The string is assigned before parsing, so for text such as "abc" the catch
                    // must overwrite it as well, leaving the pair at "0" and 0 and not holding the
                    // unparsable text.
                    try {
                        this.ActivityAmount = amount.toString();
                        this.activityAmount = Double.parseDouble(amount.toString());
                    } catch (Exception e) {
                        this.ActivityAmount = "0";
                        this.activityAmount = 0;
                    }
                }

            }

            public double getAppPrice() {
                return appPrice;
            }

            public void setAppPrice(double appPrice) {
                this.appPrice = appPrice;
            }

            public int getAvailable() {
                return available;
            }

            public void setAvailable(int available) {
                this.available = available;
            }

            public String getCollectId() {
                return collectId;
            }

            public void setCollectId(String collectId) {
                this.collectId = collectId;
            }

            public String getExhibitType() {
                return exhibitType;
            }

            public void setExhibitType(String exhibitType) {
                this.exhibitType = exhibitType;
            }

            public String getIfHasActivityAmount() {
                // Prefers the JSON-filled capitalized field; on a row read from the table that
                // field is unset, so the persisted lowercase copy is returned instead.
                return !TextUtils.isEmpty(IfHasActivityAmount) ? IfHasActivityAmount : ifHasActivityAmount;
            }

            /**
             * Writes both copies so the getter and the stored column agree whichever one it ends
             * up reading.
             */
            public void setIfHasActivityAmount(String ifHasActivityAmount) {
                this.ifHasActivityAmount = ifHasActivityAmount;
                this.IfHasActivityAmount = ifHasActivityAmount;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getImageMiddleUrl() {
                // Falls back to imageUrl when the middle image is null or empty, which includes
                // rows read from the table unless setImageMiddleUrl is called again, since this
                // field is not persisted.
                return TextUtils.isEmpty(imageMiddleUrl) ? imageUrl : imageMiddleUrl;
            }

            public void setImageMiddleUrl(String imageUrl) {
                this.imageMiddleUrl = imageUrl;
            }

            public String getIsHadLogo() {
                return isHadLogo;
            }

            public void setIsHadLogo(String isHadLogo) {
                this.isHadLogo = isHadLogo;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemSize() {
                return itemSize;
            }

            public void setItemSize(String itemSize) {
                this.itemSize = itemSize;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(double originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getPresentType() {
                return presentType;
            }

            public void setPresentType(String presentType) {
                this.presentType = presentType;
            }

            public double getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(double retailPrice) {
                this.retailPrice = retailPrice;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public double getTradePrice() {
                return tradePrice;
            }

            public void setTradePrice(double tradePrice) {
                this.tradePrice = tradePrice;
            }

            public int getCacheType() {
                return cacheType;
            }

            public void setCacheType(int cacheType) {
                this.cacheType = cacheType;
            }

            public int getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(int isSelected) {
                this.isSelected = isSelected;
            }

        }
    }


}
