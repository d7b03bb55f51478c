/*
 * Fetches the coupons usable for a store and a set of items, and reports them to the view.
 * queryUsableCoupon builds the request, and onRequestSuccess binds the result array to a Coupon
 * list. Failures end in the view's onCouponDataGetFail, including the case where no store id is
 * available and no request can be built.
 */
package com.tornerio.pelvelix.presenters.activity;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.activity.IRedBagActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IRedBagActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.DefaultApi;
import com.pelvelix.entity.Coupon;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;

public class RedBagActivityPresenter extends BasePresenter<IRedBagActivity> implements IRedBagActivityPresenter {

    private final int REQ_QUERY_COUPON = 1001;

    public RedBagActivityPresenter(IRedBagActivity iView) {
        super(iView);
    }

    @Override
    public void queryUsableCoupon(String storeId, String items) {
        String defaultStoreId = getStoreId();
        // A request needs some store id. The one passed in wins, otherwise the current store is
        // used; with neither, the view is told of failure without any request.
        if (!TextUtils.isEmpty(storeId) || !TextUtils.isEmpty(defaultStoreId)) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("token", getToken());
            if (!TextUtils.isEmpty(storeId)) {
                params.put("storeId", storeId);
            } else {
                params.put("storeId", defaultStoreId);
            }
            // A single page of up to 200 coupons is requested, and no further paging is done.
            params.put("pageNum", "1");
            params.put("pageSize", "200");
            // The items string is passed through unchanged.
            params.put("items", items);
            new DefaultApi().listDefault(REQ_QUERY_COUPON, params, this);
        } else if (iView != null) {
            iView.onCouponDataGetFail();
        }
    }

    /**
     * 返回结果正确解析的方法
     *
     * @param result
     * @throws Exception
     */
    @Override
    protected void onRequestSuccess(com.pelvelix.entity.Result result) throws Exception {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            case REQ_QUERY_COUPON:
                JsonNode couponJsonNode = JsonUtils.getMapper().readTree(result.getResponse());
                // Both the transport code and the body code must be 200 before result is read as
                // an array of Coupon.
                if (result.getCode() == 200 && couponJsonNode.get("code").asInt() == 200) {
                    JsonNode jsonResult = couponJsonNode.get("result");
                    ArrayList<Coupon> bean = JsonUtils.fromJson(jsonResult.traverse(), new TypeReference<ArrayList<Coupon>>() {});
                    iView.onCouponDataGet(bean);
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

    /**
     * 返回结果错误时解析的方法
     *
     * @param result
     */
    @Override
    protected void onRequestFail(com.pelvelix.entity.Result result) {
        // The inherited handling runs first, and then the view is told for the coupon request.
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case REQ_QUERY_COUPON:
                iView.onCouponDataGetFail();
                break;
        }
    }
}
