/*
 * Deletes cart entries for a cart dialog and reports the outcome to its view. removeItem refuses
 * with a toast when nobody is logged in; otherwise it sends the ids and token through CartApi
 * under REQ_REMOVE_ITEM. The base handler then calls onRequestSuccess, which tells the view to
 * remove the item only when the parsed body's code is 200.
 */
package com.tornerio.pelvelix.presenters.dialog;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.dialog.ICarDialogPresenter;
import com.tornerio.pelvelix.iviews.dialog.ICarDialog;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.CartApi;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.shoppingCart.CartRoot;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;

import java.util.HashMap;

/**
 * 购物车弹窗Presenter
 */
public class CarDialogPresenter extends BasePresenter<ICarDialog> implements ICarDialogPresenter {

    private final int REQ_REMOVE_ITEM = 1002;
    private final int REQ_REMOVE_ALL = 1001;

    public CarDialogPresenter(ICarDialog iView) {
        super(iView);
    }

    @Override
    public void removeItem(String carIds) {
        // Login is required because the token below is read from the same holder.
        if (LoginResultHolder.loginResult == null) {
            iView.toast("请先登录!");
            return;
        }

        HashMap<String, String> hashMap = new HashMap<String, String>();
        // carIds is sent unchanged, as one string under collectIds.
        hashMap.put("collectIds", carIds);

        CartApi cartApi = new CartApi();
        hashMap.put(TOKEN, LoginResultHolder.loginResult.getToken());
        cartApi.delVersion(REQ_REMOVE_ITEM, hashMap, this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        String response = result.getResponse();

        switch (result.getRequestCode()) {
            case REQ_REMOVE_ITEM:
                // An empty body for this request does nothing: neither success nor failure is
                // reported.
                if (!TextUtils.isEmpty(response)) {
                    CartRoot carRoot = JsonUtils.toObject(JsonUtils.getMapper().readTree(response), CartRoot.class);

                    if (carRoot.getCode() == 200) {
                        iView.clickRemoveItem();
                        break;
                    }
                    // A body code other than 200 falls to the base failure handling, which shows
                    // the message or the offline dialog.
                    onRequestFail(result);
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result obj) {
        super.onRequestFail(obj);
    }

}
