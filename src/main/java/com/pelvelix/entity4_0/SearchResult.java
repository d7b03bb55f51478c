/*
 * Holds one search response whose payload combines a list of goods with two int fields, consult
 * and borrow. Each goods entry is a shopping-cart item with an extra cartNum, so code written for
 * cart items can read these entries too.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 商品搜索结果
 */
public class SearchResult extends BaseEntity {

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

        private List<ItemListBean> itemList;
        /**
         * consult and borrow are plain ints that default to 0; this class gives them no meaning
         * beyond storage.
         */
        private int consult;
        private int borrow;

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        public int getConsult() {
            return consult;
        }

        public void setConsult(int consult) {
            this.consult = consult;
        }

        public int getBorrow() {
            return borrow;
        }

        public void setBorrow(int borrow) {
            this.borrow = borrow;
        }

        public static class ItemListBean extends ShoppingCartResult.ResultBean.AppCartListBean {

            /**
             * Stored apart from whatever the parent cart-item type holds; nothing here keeps the
             * two in step.
             */
            private int cartNum;

            public int getCartNum() {
                return cartNum;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }
        }
    }
}
