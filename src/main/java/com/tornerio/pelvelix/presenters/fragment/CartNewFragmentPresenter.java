/*
 * Loads the cart for the store id saved in preferences and passes the parsed result to the cart
 * view. queryCartData sends the request, and the base presenter routes the reply into
 * onRequestSuccess. That method parses the reply and either calls onCartDataGet or takes the
 * failure path.
 */
package com.tornerio.pelvelix.presenters.fragment;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.fragment.ICartNewFragmentPresenter;
import com.tornerio.pelvelix.iviews.fragment.ICartNewFragment;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.business.RequestSender;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.shoppingCart.CartRoot;

import java.util.HashMap;

public class CartNewFragmentPresenter extends BasePresenter<ICartNewFragment> implements ICartNewFragmentPresenter {

    /**
     * Request code tagging the cart-list request so onRequestSuccess can recognise its reply.
     */
    private final int REQ_UPDATE_VIEWS = 1001;


    public CartNewFragmentPresenter(ICartNewFragment iView) {
        super(iView);
    }

    @Override
    public void queryCartData() {
        if (iView != null) {
            String storeID = iView.readFromSP("storeId");
            // No saved store id means there is nothing to ask for, so the view gets null instead
            // of a network call.
            if (TextUtils.isEmpty(storeID)) {
                iView.onCartDataGet(null);
            } else {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("storeId", storeID);
                RequestSender.sendRequest(REQ_UPDATE_VIEWS, "/app/cart/listVersion2.do", params, this);
            }
        }
    }


    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        String response = result.getResponse();
        switch (result.getRequestCode()) {

            case REQ_UPDATE_VIEWS://重新加载购物车页面
                // An empty body produces no view callback at all, neither data nor failure.
                if (!TextUtils.isEmpty(response)) {
                    CartRoot cartRoot = JsonUtils.convertNode(JsonUtils.getMapper().readTree(response), CartRoot.class);
                    // A body code other than 200, for example 500, goes to onRequestFail with the
                    // original Result.
                    if (cartRoot.getCode() == 200) {
                        iView.onCartDataGet(cartRoot.getResult());
                    } else {
                        onRequestFail(result);
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
    }
}
