/*
 * Nests the activity's goods two levels deep. The response holds a ResultBean, which holds a
 * StoreItemList, whose list carries ItemList entries from the first-page entity package. Every
 * level is a plain holder with one getter and one setter, so any level that was never set is null
 * and must be checked before reaching the list.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.firstPage.ItemList;

import java.util.List;

/**
 * 满减活动详情接口的完整返回
 */
public class ActivityResult extends BaseEntity {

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
         * The only member of ResultBean, so the goods are the whole payload.
         */
        private StoreItemList storeItemList;

        public StoreItemList getStoreItemList() {
            return storeItemList;
        }

        public void setStoreItemList(StoreItemList storeItemList) {
            this.storeItemList = storeItemList;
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
