/*
 * Carries a cart response: four lists of AppCartList entries plus activity details, namely id,
 * name, type, a least amount, the current amount, a difference and a String arrive flag. The class
 * only stores these values; nothing here computes or checks difference against leastAmount and
 * nowAmount. Each list starts empty and its getter returns the list object itself, so changes to
 * it show up in this result.
 */
package com.pelvelix.entity.shoppingCart;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class CartResult extends BaseEntity {

    private String activityId;
    /**
     * Set directly by callers: with leastAmount 100 and nowAmount 80, difference still holds
     * whatever was last passed to setDifference, not 20.
     */
    private double difference;
    /**
     * Each list starts as an empty ArrayList, so a new result can be iterated without null checks
     * until a setter is passed null.
     */
    private List<AppCartList> actAppCartList = new ArrayList<AppCartList>();
    private List<AppCartList> persentList = new ArrayList<AppCartList>();
    private List<AppCartList> appCartList = new ArrayList<AppCartList>();
    private List<AppCartList> unAvailableList = new ArrayList<AppCartList>();
    private double leastAmount;
    /**
     * A String, not a boolean; this class defines no accepted values for it.
     */
    private String ifArrive;
    private String type;
    private String activityName;
    private double nowAmount;

    public List<AppCartList> getUnAvailableList() {
        return unAvailableList;
    }

    public void setUnAvailableList(List<AppCartList> unAvailableList) {
        this.unAvailableList = unAvailableList;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setDifference(double difference) {
        this.difference = difference;
    }

    public double getDifference() {
        return difference;
    }

    public void setActAppCartList(List<AppCartList> actAppCartList) {
        this.actAppCartList = actAppCartList;
    }

    public List<AppCartList> getActAppCartList() {
        return actAppCartList;
    }

    public void setLeastAmount(double leastAmount) {
        this.leastAmount = leastAmount;
    }

    public double getLeastAmount() {
        return leastAmount;
    }

    public void setIfArrive(String ifArrive) {
        this.ifArrive = ifArrive;
    }

    public String getIfArrive() {
        return ifArrive;
    }

    public void setAppCartList(List<AppCartList> appCartList) {
        this.appCartList = appCartList;
    }

    public List<AppCartList> getAppCartList() {
        return appCartList;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setNowAmount(double nowAmount) {
        this.nowAmount = nowAmount;
    }

    public double getNowAmount() {
        return nowAmount;
    }

    public void setPersentList(List<AppCartList> persentList) {
        this.persentList = persentList;
    }

    public List<AppCartList> getPersentList() {
        return persentList;
    }

    @Override
    public String toString() {
        // Lists print through their own toString and each entry through AppCartList.toString,
        // giving text such as appCartList=[AppCartList{...}, AppCartList{...}]; an empty default
        // list prints as [].
        return "CartResult{" +
                "activityId='" + activityId + '\'' +
                ", difference=" + difference +
                ", actAppCartList=" + actAppCartList +
                ", persentList=" + persentList +
                ", appCartList=" + appCartList +
                ", unAvailableList=" + unAvailableList +
                ", leastAmount=" + leastAmount +
                ", ifArrive='" + ifArrive + '\'' +
                ", type='" + type + '\'' +
                ", activityName='" + activityName + '\'' +
                ", nowAmount=" + nowAmount +
                '}';
    }
}
