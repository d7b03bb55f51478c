/*
 * Holds one property record of an activity as plain mutable fields, each reached through a
 * matching setter and getter with no validation or derived logic. An instance is filled field by
 * field after the no-argument constructor runs; until then the strings are null and the int fields
 * are 0. ActivityRuleList keeps a list of these, so each record sits under a rule inside the
 * result tree.
 */
package com.pelvelix.entity.present;

public class ActivityPropertyList {
    private String actId;
    private String actProId;
    /**
     * createTime is an int while modifyTime is a String, so the two times cannot be compared
     * directly; code reading both must convert one of them first.
     */
    private int createTime;
    private String creater;
    private String modifier;
    private String modifyTime;
    private String proData;
    private String proType;
    private String remarks;
    private String sysDeleter;
    private String sysStatus;
    /**
     * versions starts at 0 and the setter never increments or checks it, so any change must come
     * from the caller.
     */
    private int versions;

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActId() {
        return actId;
    }

    public void setActProId(String actProId) {
        this.actProId = actProId;
    }

    public String getActProId() {
        return actProId;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCreater() {
        return creater;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setProData(String proData) {
        this.proData = proData;
    }

    public String getProData() {
        return proData;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public String getProType() {
        return proType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setSysDeleter(String sysDeleter) {
        this.sysDeleter = sysDeleter;
    }

    public String getSysDeleter() {
        return sysDeleter;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public void setVersions(int versions) {
        this.versions = versions;
    }

    public int getVersions() {
        return versions;
    }

}
