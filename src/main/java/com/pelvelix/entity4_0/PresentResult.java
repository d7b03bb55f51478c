/*
 * Nests the rule's goods the same way ActivityResult does, but its ResultBean also carries the
 * ActivityRule that applies to them. The path to the goods is result, then storeItemList, then a
 * list of ItemList entries, while the rule sits beside storeItemList. Every level is a plain
 * holder, so any unset level is null.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.ItemList;

import java.util.List;

/**
 * 赠品/换购规则商品接口的完整返回
 */
public class PresentResult extends BaseEntity {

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
         * Uses its own nested StoreItemList type, separate from ActivityResult's type of the same
         * name, though both hold the same list shape.
         */
        private StoreItemList storeItemList;
        private ActivityRule activityRule;

        public StoreItemList getStoreItemList() {
            return storeItemList;
        }

        public void setStoreItemList(StoreItemList storeItemList) {
            this.storeItemList = storeItemList;
        }

        public ActivityRule getActivityRule() {
            return activityRule;
        }

        public void setActivityRule(ActivityRule activityRule) {
            this.activityRule = activityRule;
        }

        public static class StoreItemList extends BaseEntity {

            private List<ItemList> list;

            public List<ItemList> getList() {
                return list;
            }

            public void setList(List<ItemList> list) {
                this.list = list;
            }
        }
    }
}
