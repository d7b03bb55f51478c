/*
 * Holds one activity rule: ids linking it to an activity, an icon and rule name, int amount and
 * count fields, audit fields and status strings. Every member is a plain accessor over one field,
 * so the amounts are not checked against each other here. For example, a leastReliefAmount of 50
 * with a mostReliefAmount of 10 is stored as given. Nothing computes a discount or relief from
 * these values in this class.
 */
package com.pelvelix.entity.firstPage;

import com.pelvelix.base.BaseEntity;

public class ActivityRule extends BaseEntity  {

    private String activityIcon;

    public String getActivityIcon() {
        return activityIcon;
    }

    public void setActivityIcon(String activityIcon) {
        this.activityIcon = activityIcon;
    }

    /**
     * The ruleName accessors appear before the field's declaration further down, which Java
     * allows.
     */
    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * Fields from here on have no initializers, so Strings read null and numbers read 0 until they
     * are set.
     */
    private String ruleName;
    private String actId;
    private String actRuleId;
    /**
     * Amounts and counts are ints. They read 0 when absent, so an unset value looks the same as an
     * explicit zero.
     */
    private int addAmount;
    /**
     * createTime is a long while modifyTime is a String. The two time fields therefore take
     * different value kinds: a number for one and text for the other.
     */
    private long createTime;
    private String creater;
    /**
     * discount is an int. Its scale is not defined or checked in this class.
     */
    private int discount;
    private int giveNums;
    private int itemNums;
    private int leastAmount;
    private int leastReliefAmount;
    private String modifier;
    private String modifyTime;
    private int mostReliefAmount;
    private int reliefAmount;
    private String remarks;
    private String ruleType;
    private String sysDeleter;
    /**
     * sysStatus and ruleType are free text, and no value is validated here.
     */
    private String sysStatus;
    /**
     * versions is an int that reads 0 until set, and nothing here increments or compares it.
     */
    private int versions;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActRuleId() {
        return actRuleId;
    }

    public void setActRuleId(String actRuleId) {
        this.actRuleId = actRuleId;
    }

    public int getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(int addAmount) {
        this.addAmount = addAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getGiveNums() {
        return giveNums;
    }

    public void setGiveNums(int giveNums) {
        this.giveNums = giveNums;
    }

    public int getItemNums() {
        return itemNums;
    }

    public void setItemNums(int itemNums) {
        this.itemNums = itemNums;
    }

    public int getLeastAmount() {
        return leastAmount;
    }

    public void setLeastAmount(int leastAmount) {
        this.leastAmount = leastAmount;
    }

    public int getLeastReliefAmount() {
        return leastReliefAmount;
    }

    public void setLeastReliefAmount(int leastReliefAmount) {
        this.leastReliefAmount = leastReliefAmount;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getMostReliefAmount() {
        return mostReliefAmount;
    }

    public void setMostReliefAmount(int mostReliefAmount) {
        this.mostReliefAmount = mostReliefAmount;
    }

    public int getReliefAmount() {
        return reliefAmount;
    }

    public void setReliefAmount(int reliefAmount) {
        this.reliefAmount = reliefAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getSysDeleter() {
        return sysDeleter;
    }

    public void setSysDeleter(String sysDeleter) {
        this.sysDeleter = sysDeleter;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    public int getVersions() {
        return versions;
    }

    public void setVersions(int versions) {
        this.versions = versions;
    }
}
