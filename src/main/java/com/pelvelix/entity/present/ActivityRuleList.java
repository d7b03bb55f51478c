/*
 * Describes one rule of an activity: its identifiers, amount thresholds and caps, discount and
 * gift counts, audit fields, and two child lists holding the activity's property records and the
 * store items the rule covers. PresentResult holds a list of these beside the activity itself.
 * Every member is a bare field behind a getter and setter. Nothing here computes a rule outcome or
 * checks that the values agree with one another.
 */
package com.pelvelix.entity.present;

import com.pelvelix.entity.firstPage.ItemList;

import java.util.ArrayList;
import java.util.List;


public class ActivityRuleList {
    private String actId;
    private String actRuleId;
    /**
     * Starts as an empty ArrayList, so the getter returns a non-null list until the setter is
     * passed null. The setter stores the reference it is given and the getter hands back that same
     * list, so adding to the returned list changes this rule.
     */
    private List<ActivityPropertyList> activityPropertyList = new ArrayList<ActivityPropertyList>();
    private int addAmount;
    private int createTime;
    private String creater;
    /**
     * Held as an int, so the field stores whole numbers only; a caller holding 8.5 must round or
     * scale it before calling the setter.
     */
    private int discount;
    private int giveNums;
    private int itemNums;
    /**
     * leastAmount is a double while the relief fields are int or float, so comparisons between
     * them widen to double; nothing here checks that leastReliefAmount stays at or below
     * mostReliefAmount.
     */
    private double leastAmount;
    private int leastReliefAmount;
    private String modifier;
    private int modifyTime;
    private int mostReliefAmount;
    /**
     * A float keeps about seven significant digits: 0.1f widens to 0.10000000149011612 as a
     * double, so compare relief values with a tolerance rather than with exact equality.
     */
    private float reliefAmount;
    private String remarks;
    private String ruleType;
    /**
     * Elements are ItemList from the firstPage package, not this package's StoreItemList; like the
     * property list, it starts empty and is shared by reference through its getter and setter.
     */
    private List<ItemList> storeItemList = new ArrayList<ItemList>();
    private String sysDeleter;
    private String sysStatus;
    private int versions;

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActId() {
        return actId;
    }

    public void setActRuleId(String actRuleId) {
        this.actRuleId = actRuleId;
    }

    public String getActRuleId() {
        return actRuleId;
    }

    public void setActivityPropertyList(List<ActivityPropertyList> activityPropertyList) {
        this.activityPropertyList = activityPropertyList;
    }

    public List<ActivityPropertyList> getActivityPropertyList() {
        return activityPropertyList;
    }

    public void setAddAmount(int addAmount) {
        this.addAmount = addAmount;
    }

    public int getAddAmount() {
        return addAmount;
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

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getDiscount() {
        return discount;
    }

    public void setGiveNums(int giveNums) {
        this.giveNums = giveNums;
    }

    public int getGiveNums() {
        return giveNums;
    }

    public void setItemNums(int itemNums) {
        this.itemNums = itemNums;
    }

    public int getItemNums() {
        return itemNums;
    }

    public void setLeastAmount(double leastAmount) {
        this.leastAmount = leastAmount;
    }

    public double getLeastAmount() {
        return leastAmount;
    }

    public void setLeastReliefAmount(int leastReliefAmount) {
        this.leastReliefAmount = leastReliefAmount;
    }

    public int getLeastReliefAmount() {
        return leastReliefAmount;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public String getModifier() {
        return modifier;
    }

    public void setModifyTime(int modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getModifyTime() {
        return modifyTime;
    }

    public void setMostReliefAmount(int mostReliefAmount) {
        this.mostReliefAmount = mostReliefAmount;
    }

    public int getMostReliefAmount() {
        return mostReliefAmount;
    }

    public void setReliefAmount(float reliefAmount) {
        this.reliefAmount = reliefAmount;
    }

    public float getReliefAmount() {
        return reliefAmount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setStoreItemList(List<ItemList> storeItemList) {
        this.storeItemList = storeItemList;
    }

    public List<ItemList> getStoreItemList() {
        return storeItemList;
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
