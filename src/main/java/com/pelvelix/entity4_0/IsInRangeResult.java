/*
 * Wraps a response whose payload names one store by id, name, address, city and area, all stored
 * as strings. The class makes no range decision itself; it only holds what the response carried,
 * through plain accessors.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

/**
 * 当前位置是否在门店配送范围内；result 为配送门店
 */
public class IsInRangeResult extends BaseEntity {

    private int code;
    private String msg;
    /**
     * There is no separate in-range flag. What is held is the code, the message and this store,
     * which is null when the response had none.
     */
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
         * All five store fields are unchecked strings, and any the response left out stays null.
         */
        private String storeId;
        private String name;
        private String address;
        private String city;
        private String area;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
