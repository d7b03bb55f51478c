/*
 * Holds a list of strings in orderRemark with a plain getter and setter; the list is stored and
 * returned as given.
 */
package com.pelvelix.utils;

import com.pelvelix.base.BaseEntity;

import java.util.List;

public class Remark extends BaseEntity {

    private List<String> orderRemark;

    public List<String> getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(List<String> orderRemark) {
        this.orderRemark = orderRemark;
    }
}
