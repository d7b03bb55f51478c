/*
 * One return reason with a check flag; check starts false, and isCheck/setCheck follow the bean
 * naming for a boolean.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

/**
 * 退单原因（可勾选）
 */
public class RejectReason extends BaseEntity {

    private String reason;
    private boolean check;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
