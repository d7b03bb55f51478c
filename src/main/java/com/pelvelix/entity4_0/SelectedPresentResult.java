/*
 * Wraps a response whose payload is a map from a string key to a list of ItemBean entries; the
 * class only stores and returns that map.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

import java.util.HashMap;
import java.util.List;

/**
 * 已选赠品，按规则 id 分组
 */
public class SelectedPresentResult extends BaseEntity {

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
         * Declared as HashMap rather than Map, so the setter accepts only a HashMap, and iterating
         * it gives keys in no fixed order.
         */
        private HashMap<String, List<ItemBean>> presentMap;

        public HashMap<String, List<ItemBean>> getPresentMap() {
            return presentMap;
        }

        public void setPresentMap(HashMap<String, List<ItemBean>> presentMap) {
            this.presentMap = presentMap;
        }

        /**
         * Declares no fields, so each entry carries only what it inherits from BaseEntity.
         */
        public static class ItemBean extends BaseEntity {
        }
    }
}
