/*
 * Pairs a list of OrderListResult entries with a long nowtime value, and both are read and written
 * through plain accessors.
 */
package com.pelvelix.result;

import com.pelvelix.base.BaseEntity;

import java.util.List;

public class OrderResult extends BaseEntity {
    /**
     * A long, so values beyond the int range are kept; it defaults to 0 when unset.
     */
    private long nowtime;

    public long getNowtime() {
        return nowtime;
    }

    public void setNowtime(long nowtime) {
        this.nowtime = nowtime;
    }

    public List<OrderListResult> getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(List<OrderListResult> orderlist) {
        this.orderlist = orderlist;
    }

    private List<OrderListResult> orderlist;

}
