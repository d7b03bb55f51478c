/*
 * Holds one app patch record: alert text for the user, patch message, remarks, id, version name
 * and code, storage URL, patch version, type and MD5 checksum. Four string setters trim their
 * input, while the other setters store values as given.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * APP补丁
 */
public class AppPatch extends BaseEntity {

    private String alertUser;// 提示文字

    private String patchMessage;// 补丁描述

    private String remarks;// 备注

    private String patchId;

    private String versionName;// 版本名称

    /**
     * Integer rather than int, so a missing value reads as null, not 0.
     */
    private Integer versionCode;// 版本代码

    private String patchUrl;// 补丁存放地址

    private Integer patchVersion;// 补丁版本

    private Integer patchType;// 类型

    private String patchMd5;// 文件校验

    public String getAlertUser() {
        return alertUser;
    }

    public void setAlertUser(String alertUser) {
        this.alertUser = alertUser;
    }

    public String getPatchMessage() {
        return patchMessage;
    }

    public void setPatchMessage(String patchMessage) {
        this.patchMessage = patchMessage;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPatchId() {
        return patchId;
    }

    public void setPatchId(String patchId) {
        // Trimming strips surrounding whitespace, so " p01 " is stored as "p01"; a null value
        // stays null instead of throwing.
        this.patchId = patchId == null ? null : patchId.trim();
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName == null ? null : versionName.trim();
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getPatchUrl() {
        return patchUrl;
    }

    public void setPatchUrl(String patchUrl) {
        // Trimmed so that stray spaces around the address are not kept.
        this.patchUrl = patchUrl == null ? null : patchUrl.trim();
    }

    public Integer getPatchVersion() {
        return patchVersion;
    }

    public void setPatchVersion(Integer patchVersion) {
        this.patchVersion = patchVersion;
    }

    public Integer getPatchType() {
        return patchType;
    }

    public void setPatchType(Integer patchType) {
        this.patchType = patchType;
    }

    public String getPatchMd5() {
        return patchMd5;
    }

    public void setPatchMd5(String patchMd5) {
        // Trimmed so that a checksum read as " abc " is stored as "abc" and matches a computed
        // value.
        this.patchMd5 = patchMd5 == null ? null : patchMd5.trim();
    }
}
