/*
 * Sends a one-unit add-to-cart request for a store item and reports the outcome to the on-sale
 * view. addItemToCart builds the parameter map and hands it to CartApi, tagged with
 * REQ_ADD_ITEM_TO_CART and with this presenter as the callback. onRequestSuccess later matches
 * that code and checks both the transport code and the body's own "code". It reads the item name
 * back from the stored request parameters to build the success message.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IOnSaleActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IOnSaleActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.CartApi;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.present.StoreItemList;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

/**
 * 描述：零售逻辑处理
 */
public class OnSaleActivityPresenter extends BasePresenter<IOnSaleActivity> implements IOnSaleActivityPresenter {

    /**
     * Request code that links the cart request sent in addItemToCart to its branch in
     * onRequestSuccess.
     */
    private static final int REQ_ADD_ITEM_TO_CART = 1001;

    public OnSaleActivityPresenter(IOnSaleActivity iView) {
        super(iView);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        switch (result.getRequestCode()) {
            case REQ_ADD_ITEM_TO_CART:
                //添加到购物车
                if (result.getCode() == 200) {
                    // A transport code of 200 is not enough, because the JSON body carries its own
                    // "code". Only when both are 200 is the item reported as added; otherwise the
                    // result message is toasted.
                    JsonNode rootNode = JsonUtils.getMapper().readTree(result.getResponse());
                    if (rootNode.get("code").asInt() == 200) {
                        // The name comes from the request parameters carried by the result, so the
                        // map built in addItemToCart must keep the "itemName" key.
                        iView.snack(result.getRequestParams().get("itemName").toString() + "-加入购物车成功");
                    } else {
                        iView.toast(result.getMsg());
                    }
                } else {
                    iView.toast(result.getMsg());
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
    }

    /**
     * 加入购物车
     */
    @Override
    public void addItemToCart(StoreItemList data) {
        // A null item sends nothing and gives the view no feedback. "total" is fixed at "1", so
        // each call adds exactly one unit. The token is read from the shared login result.
        if (data != null) {
            CartApi cartApi = new CartApi();
            HashMap<String, Object> params = new HashMap<>();
            params.put("itemId", data.getItemId());
            params.put("total", "1");
            params.put("itemName", data.getItemName());
            params.put("token", LoginResultHolder.loginResult.getToken());
            cartApi.requestConfigured(REQ_ADD_ITEM_TO_CART, params, this);
        }
    }
}
