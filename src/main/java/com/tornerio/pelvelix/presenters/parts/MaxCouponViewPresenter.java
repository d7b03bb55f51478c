/*
 * Fetches coupons for a store, both posted as forms with the session token to paths from
 * ApiConfig. Code 1001 asks for the best coupon for a given amount and code 1002 for the coupon
 * list. A list is bound from the result node only when the HTTP code and the body's code field are
 * both 200; otherwise the base failure handler runs.
 */
package com.tornerio.pelvelix.presenters.parts;

import com.tornerio.pelvelix.ipresenter.parts.IMaxCouponViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IMaxCouponView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Coupon;
import com.pelvelix.entity.MaxCoupon;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

public class MaxCouponViewPresenter extends BasePresenter<IMaxCouponView> implements IMaxCouponViewPresenter {
    public MaxCouponViewPresenter(IMaxCouponView iView) {
        super(iView);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode = result.getRequestCode();
        // Parsing before the switch means a non-JSON body throws for either request code.
        JsonNode node = JsonUtils.getMapper().readTree(result.getResponse());
        switch (requestCode) {
            case 1001:
                if (result.getCode() == 200) {
                    int code = node.get("code").asInt();
                    if (code == 200) {
                        // A TypeReference keeps the element type, so Jackson builds MaxCoupon
                        // objects rather than plain maps.
                        List<MaxCoupon> maxCoupons = JsonUtils.readValueOfType(
                                node.get("result").traverse(), new TypeReference<List<MaxCoupon>>() {
                                });
                        iView.maxCouponSucc(maxCoupons);
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
            case 1002:
                if (result.getCode() == 200) {
                    int code = node.get("code").asInt();
                    if (code == 200) {
                        // This branch makes the same two checks as the best-coupon branch, binds
                        // Coupon elements and sends them to queryCouponSucc.
                        List<Coupon> coupons = JsonUtils.readValueOfType(
                                node.get("result").traverse(), new TypeReference<List<Coupon>>() {
                                });
                        iView.queryCouponSucc(coupons);
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        // This override adds nothing, so failures of both requests reach only the base handler and
        // the view gets no specific callback from this class.
        super.onRequestFail(result);
    }

    @Override
    public void maxCoupon(String price, String storeId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("storeId",storeId);
        // The amount goes out as the monetary field, unchanged from the caller's string.
        map.put("monetary", price);
        HttpRequests.postFormWithCode(1001, ApiConfig.couponMaxPath, map, MaxCouponViewPresenter.this);
    }

    @Override
    public void queryCoupon(String storeId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", getToken());
        map.put("storeId",storeId);
        // The page fields are fixed strings: pageNum "1" and pageSize "100".
        map.put("pageNum", String.valueOf(1));
        map.put("pageSize", String.valueOf(100));
        HttpRequests.postFormWithCode(1002, ApiConfig.couponListPath, map, MaxCouponViewPresenter.this);
    }
}
