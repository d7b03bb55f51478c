/*
 * Extends the inherited cart item type with an activity price, a String marker about that price
 * and four boolean flags, all with plain accessors and no logic.
 */
package com.pelvelix.entity;

import com.pelvelix.entity4_0.ShoppingCartResult;

/**
 * 收藏的商品
 */
public class CollectionQuery extends ShoppingCartResult.ResultBean.AppCartListBean {

    /**
     * activityPrice is a float that defaults to 0.0f, so a zero cannot by itself tell whether an
     * activity price exists; ifHasActivityPrice is a separate String that is not derived from it.
     */
    private float activityPrice;
    private String ifHasActivityPrice;
    /**
     * All four flags start false and are each set on their own; nothing here keeps check and
     * noCheck opposite.
     */
    private boolean check;
    private boolean noCheck;
    private boolean editFlag;
    private boolean cancleFlag;

    public float getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(float activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getIfHasActivityPrice() {
        return ifHasActivityPrice;
    }

    public void setIfHasActivityPrice(String ifHasActivityPrice) {
        this.ifHasActivityPrice = ifHasActivityPrice;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isNoCheck() {
        return noCheck;
    }

    public void setNoCheck(boolean noCheck) {
        this.noCheck = noCheck;
    }

    public boolean isEditFlag() {
        return editFlag;
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    public boolean isCancleFlag() {
        return cancleFlag;
    }

    public void setCancleFlag(boolean cancleFlag) {
        this.cancleFlag = cancleFlag;
    }
}
