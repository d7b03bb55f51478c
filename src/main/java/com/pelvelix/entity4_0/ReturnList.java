/*
 * Holds one rule block under result: an ActivityRule, the ifArrive string, the cart items under
 * the rule and the present items. Both item lists reuse the shopping-cart item type, so their
 * entries carry the same fields as cart rows. Everything is plain storage with accessors and no
 * checks.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.firstPage.ActivityRule;

import java.util.List;

/**
 * 购物车中一个满赠/换购规则及其商品
 */
public class ReturnList extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean extends BaseEntity {

        private ActivityRule rule;
        /**
         * A string rather than a boolean; this class defines none of its values.
         */
        private String ifArrive;
        private List<ShoppingCartResult.ResultBean.AppCartListBean> actAppCartList;
        /**
         * Spelled persentList; its accessors follow that spelling, so renaming the field changes
         * the getter and setter names as well.
         */
        private List<ShoppingCartResult.ResultBean.AppCartListBean> persentList;

        public ActivityRule getRule() {
            return rule;
        }

        public void setRule(ActivityRule rule) {
            this.rule = rule;
        }

        public String getIfArrive() {
            return ifArrive;
        }

        public void setIfArrive(String ifArrive) {
            this.ifArrive = ifArrive;
        }

        public List<ShoppingCartResult.ResultBean.AppCartListBean> getActAppCartList() {
            return actAppCartList;
        }

        public void setActAppCartList(List<ShoppingCartResult.ResultBean.AppCartListBean> actAppCartList) {
            this.actAppCartList = actAppCartList;
        }

        public List<ShoppingCartResult.ResultBean.AppCartListBean> getPersentList() {
            return persentList;
        }

        public void setPersentList(List<ShoppingCartResult.ResultBean.AppCartListBean> persentList) {
            this.persentList = persentList;
        }
    }
}
