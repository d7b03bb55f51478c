package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 搜索到的免费借用物品
 */
public class SearchFreeServiceEntity extends BaseEntity {

    private int code;
    private String msg;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean extends BaseEntity {

        private String itemId;
        private String itemName;
        private String imageUrl;
        private double appPrice;
        private int available;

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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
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
    }
}
