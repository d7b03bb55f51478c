/*
 * Gathers everything one dialog shows into a single flat holder. It covers activity text and
 * images, a name, phone and address, a score, tips, a list of numbers and several counters. Each
 * field is set and read through its own getter and setter, with no checks and no derived values.
 * The int fields start at 0 and all others at null, so a reader sees those defaults for anything
 * the sender left out.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 积分活动页传来的弹层数据
 */
public class AwardsShowDialogData extends BaseEntity {

    /**
     * A plain int whose values this class does not define; callers decide what each value means.
     */
    private int type;
    private String recordId;
    private String activityIcon;
    private String activityImg;
    private String activityName;
    private String activityTitle;
    private String address;
    private String name;
    private String phone;
    private int score;
    private String tips;
    /**
     * The numbers are kept as strings, so any formatting in them survives unchanged.
     */
    private List<String> numList;
    /**
     * rewardnum and geathernum are strings, unlike the int counters below, so doing arithmetic on
     * them needs parsing first.
     */
    private String rewardnum;
    private String geathernum;
    /**
     * joinedtimes and jointimes are separate ints; nothing here keeps one at or below the other.
     */
    private int joinedtimes;
    private int jointimes;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getActivityIcon() {
        return activityIcon;
    }

    public void setActivityIcon(String activityIcon) {
        this.activityIcon = activityIcon;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public List<String> getNumList() {
        return numList;
    }

    public void setNumList(List<String> numList) {
        this.numList = numList;
    }

    public String getRewardnum() {
        return rewardnum;
    }

    public void setRewardnum(String rewardnum) {
        this.rewardnum = rewardnum;
    }

    public String getGeathernum() {
        return geathernum;
    }

    public void setGeathernum(String geathernum) {
        this.geathernum = geathernum;
    }

    public int getJoinedtimes() {
        return joinedtimes;
    }

    public void setJoinedtimes(int joinedtimes) {
        this.joinedtimes = joinedtimes;
    }

    public int getJointimes() {
        return jointimes;
    }

    public void setJointimes(int jointimes) {
        this.jointimes = jointimes;
    }
}
