/*
 * Bean for a user's points. It holds shopping points, total points, level name, next level name
 * and its starting score, the monthly sign-in count and today's sign-in value. Int fields default
 * to 0 and String fields to null until set, and no accessor converts or checks a value.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;

/**
 * 用户积分
 */
public class Integral extends BaseEntity{

    /**
     * 购物积分
     */
    private int buyScore;
    /**
     * 总积分
     */
    private int integral;

    private String levelName;

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public int getNextLevelStartScore() {
        return nextLevelStartScore;
    }

    public void setNextLevelStartScore(int nextLevelStartScore) {
        this.nextLevelStartScore = nextLevelStartScore;
    }

    private String nextLevelName;
    /**
     * Stored as given; nothing here compares it with integral or derives the level from it.
     */
    private int nextLevelStartScore;

    public int getMonthSignInCounts() {
        return monthSignInCounts;
    }

    public void setMonthSignInCounts(int monthSignInCounts) {
        this.monthSignInCounts = monthSignInCounts;
    }

    private int monthSignInCounts;

    /**
     * 等级名称
     */
    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * An int rather than a boolean, so its value passes through as a number.
     */
    private int todaysignin;

    public int getTodaysignin() {
        return todaysignin;
    }

    public void setTodaysignin(int todaysignin) {
        this.todaysignin = todaysignin;
    }

    public int getBuyScore() {
        return buyScore;
    }

    public void setBuyScore(int buyScore) {
        this.buyScore = buyScore;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
