/*
 * Holds one response whose payload is a single ad with an id, an image URL, a target URL and a
 * display duration. All fields are plain and unchecked, so a reader goes through getResult first
 * and then reads the ad's getters.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

/**
 * 启动广告接口的完整返回；result 为广告，没有广告时为 null
 */
public class FlashADResult extends BaseEntity {

    private int code;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean extends BaseEntity {

        /**
         * The ids and both URLs are stored exactly as given; nothing here validates or resolves
         * them.
         */
        private String adId;
        private String imageUrl;
        private String targetUrl;
        /**
         * 展示秒数
         */
        private int showTime;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        /**
         * Returns the stored value as is, which is 0 when it was never set.
         */
        public int getShowTime() {
            return showTime;
        }

        public void setShowTime(int showTime) {
            this.showTime = showTime;
        }
    }
}
