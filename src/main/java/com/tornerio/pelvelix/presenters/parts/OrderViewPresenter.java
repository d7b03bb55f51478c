/*
 * Asks the server for a presale price calculation for the given items, coupon, payment way and
 * store, posted as a form under code 1001. A reply whose HTTP code and body code are both 200 has
 * its result node bound to OrderViewResult and passed to querySuccess. Other replies go to
 * onRequestFail.
 */
package com.tornerio.pelvelix.presenters.parts;

import com.tornerio.pelvelix.ipresenter.parts.IOrderViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IOrderView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.result.OrderViewResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class OrderViewPresenter extends BasePresenter<IOrderView> implements IOrderViewPresenter {
    public OrderViewPresenter(IOrderView iView) {
        super(iView);
    }

    /**
     * 查询预售价格
     */

    @Override
    public void queryPreSale(String couponId, String items, String pay,final String storeId) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("token", getToken());
        params.put("couponId", couponId);
        // items is forwarded as a single string prepared by the caller.
        params.put("items",items);
        params.put("storeId", storeId);
        params.put("payWay", pay);
        HttpRequests.postFormWithCode(1001,
                "/app/cart/presalePrice.do",params,OrderViewPresenter.this);
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        int code = result.getCode();
        // Only a Result whose getCode() is -478 reaches queryFail. Every failure passes through
        // the base handler first, and other codes get no view callback here.
        if (code==-478){
            iView.queryFail();
        }
    }

    /**
     * 商品计算
     */
    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int requestCode = result.getRequestCode();
        // Parsing happens before the request-code check, so a non-JSON body throws out of this
        // method.
        JsonNode node = JsonUtils.getMapper().readTree(result.getResponse());
        switch (requestCode) {
            case 1001:
                if (result.getCode() == 200) {
                    int code = node.get("code").asInt();
                    if (code == 200) {
                        OrderViewResult orderViewResult = JsonUtils.readValue(
                                node.get("result").traverse(), OrderViewResult.class);
                        iView.querySuccess(orderViewResult);
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
        }

    }
}
