/*
 * Describes stores as a three-level tree. The result list has one entry per city, each city lists
 * its areas, and each area lists its stores. Reaching a store means walking getResult, then
 * getAreasList, then getStoreList, and any of these may be null if it was never set. Nothing here
 * sorts, groups or checks the entries, so the grouping is exactly as the lists were filled.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 按城市、区域分组的全部门店
 */
public class AllStoreResult extends BaseEntity {

    private int code;
    private String msg;
    /**
     * Top-level list, with one ResultBean per city group.
     */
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

        /**
         * City name of this group; nothing ties it to the city field that each store below also
         * carries.
         */
        private String city;
        private List<AreasListBean> areasList;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<AreasListBean> getAreasList() {
            return areasList;
        }

        public void setAreasList(List<AreasListBean> areasList) {
            this.areasList = areasList;
        }

        public static class AreasListBean extends BaseEntity {

            /**
             * Area name of this group; each store repeats an areaName of its own, and the two are
             * never compared here.
             */
            private String areaName;
            private List<StoreListBean> storeList;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public List<StoreListBean> getStoreList() {
                return storeList;
            }

            public void setStoreList(List<StoreListBean> storeList) {
                this.storeList = storeList;
            }

            public static class StoreListBean extends BaseEntity {

                /**
                 * Field names mix underscores (store_id, store_name) with camel case. The getters
                 * and setters keep each name as written, so renaming a field also renames its
                 * accessors.
                 */
                private String store_id;
                private String store_name;
                private String storeAddress;
                private String areaName;
                private String city;
                /**
                 * Opening and closing times are kept as raw strings; this class neither parses nor
                 * compares them.
                 */
                private String openTime;
                private String closeTime;

                public String getStore_id() {
                    return store_id;
                }

                public void setStore_id(String store_id) {
                    this.store_id = store_id;
                }

                public String getStore_name() {
                    return store_name;
                }

                public void setStore_name(String store_name) {
                    this.store_name = store_name;
                }

                public String getStoreAddress() {
                    return storeAddress;
                }

                public void setStoreAddress(String storeAddress) {
                    this.storeAddress = storeAddress;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getOpenTime() {
                    return openTime;
                }

                public void setOpenTime(String openTime) {
                    this.openTime = openTime;
                }

                public String getCloseTime() {
                    return closeTime;
                }

                public void setCloseTime(String closeTime) {
                    this.closeTime = closeTime;
                }
            }
        }
    }
}
