/*
 * Carries a chosen location as four String fields with plain getters and setters; a field that was
 * never set reads as null.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 选中的网点（地址区域）
 */
public class AddressArea extends BaseEntity {

    private String addNo;
    private String address;
    private String branchName;
    /**
     * from is stored as given, and this class neither reads it nor limits which values it may
     * take.
     */
    private String from;

    public String getAddNo() {
        return addNo;
    }

    public void setAddNo(String addNo) {
        this.addNo = addNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
