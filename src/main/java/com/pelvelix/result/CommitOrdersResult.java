/*
 * Wraps a list of PayOnlineResult entries, and toString prints that list through each element's
 * own toString.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

import java.util.List;

public class CommitOrdersResult extends BaseEntity {

    /**
     * Null until setResult is called; the setter keeps the given list reference rather than a
     * copy.
     */
    private List<PayOnlineResult> result;

    public List<PayOnlineResult> getResult() {
        return result;
    }

    public void setResult(List<PayOnlineResult> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CommitOrdersResult{" +
                "result=" + result +
                '}';
    }
}
