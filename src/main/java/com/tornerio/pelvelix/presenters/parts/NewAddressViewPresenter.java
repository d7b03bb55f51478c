/*
 * Submits a new delivery address as a JSON post under request code 1001 and reports the outcome to
 * the view. Success is decided by the base isRequestSuccess. A negative result is routed through
 * onRequestFail, which runs the base handler and then gives the view the whole Result.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.parts.INewAddressViewPresenter;
import com.tornerio.pelvelix.iviews.parts.INewAddressView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.NewAddressParams;

import java.util.HashMap;

public class NewAddressViewPresenter extends BasePresenter<INewAddressView> implements INewAddressViewPresenter {
    public NewAddressViewPresenter(INewAddressView iView) {
        super(iView);
    }

    /**
     * 新增地址
     */
    @Override
    public void newAddress(NewAddressParams newAddressParams) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("receiver", newAddressParams.getReceiver());
        params.put("receivePhone", newAddressParams.getReceivePhone());
        params.put("city", newAddressParams.getCity());
        params.put("detailAddr", newAddressParams.getDetailAddr());
        params.put("storeId", newAddressParams.getStoreId());
        params.put("isDefault", newAddressParams.getIsDefault());
        // label is optional and is left out of the body when it is empty or null. Every other
        // field is put into the map even when its value is null.
        if (!TextUtils.isEmpty(newAddressParams.getLabel())) {
            params.put("label", newAddressParams.getLabel());
        }
        HttpRequests.postJsonWithCode(1001, "/app/addr/add.do", params, NewAddressViewPresenter.this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            case 1001:
                if (isRequestSuccess(result)) {
                    iView.onAddressAddSuccess();
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        // Only request code 1001 reaches the view; other codes stop at the base handler.
        switch (result.getRequestCode()) {
            case 1001:
                iView.onAddressAddFail(result);
                break;
        }
    }
}
