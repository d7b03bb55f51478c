/*
 * Pairs a coupon list with a list of OrderViewGoodsResult entries, and unlike the other result
 * classes it does not extend BaseEntity.
 */
package com.pelvelix.result;

import java.util.List;

public class OrderViewResult {
    private List<CouponResult> coupons;

    public List<CouponResult> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponResult> coupons) {
        this.coupons = coupons;
    }

    public List<OrderViewGoodsResult> getResults() {
        return results;
    }

    public void setResults(List<OrderViewGoodsResult> results) {
        this.results = results;
    }

    /**
     * Declared after its accessors and null until setResults is called.
     */
    private List<OrderViewGoodsResult>results;
}
