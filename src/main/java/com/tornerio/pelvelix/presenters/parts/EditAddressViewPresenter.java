/*
 * Saves and deletes a delivery address for the address edit control. editAddress posts the address
 * fields as JSON under code 1001. deleteAddress sends a GET to ApiConfig.addressDelPath under code
 * 1002. onRequestSuccess calls the matching view method when isRequestSuccess holds, and otherwise
 * calls onRequestFail.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.parts.IEditAddressViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IEditAddressView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.ApiConfig;

import java.util.HashMap;

/**
 * 新增、编辑地址控件P层
 */

@SuppressWarnings("unchecked")
public class EditAddressViewPresenter extends BasePresenter<IEditAddressView> implements
        IEditAddressViewPresenter {

    public EditAddressViewPresenter(IEditAddressView iView) {
        super(iView);
    }

    @Override
    public void editAddress(Address address) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", getToken());
        // The same custAddrId identifies the address here and under addressId in deleteAddress.
        // Keys such as receviePhone are sent exactly as written.
        params.put("custAddrId", address.getCustAddrId());
        params.put("receiver", address.getReceiver());
        params.put("receviePhone", address.getReceivePhone());
        params.put("city", address.getCity());
        params.put("detailAddr", address.getDetailAddr());
        params.put("storeId", address.getStoreId());
        params.put("isDefault", address.getIsDefault());

        // label is sent only when it is non-empty; otherwise the key is left out.
        if(!TextUtils.isEmpty(address.getLabel())){
            params.put("label", address.getLabel());
        }
        HttpRequests.postJsonWithCode(1001, "/app/addr/reset.do", params, this);
    }

    @Override
    public void deleteAddress(Address address) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", getToken());
        params.put("addressId", address.getCustAddrId());
        // Delete is a GET tagged 1002 through requestGet, not a JSON post like the edit.
        requestGet(1002, ApiConfig.addressDelPath, params, this);
    }

    /**
     * Each branch needs isRequestSuccess to pass; any other reply goes to the base onRequestFail,
     * since this class does not override it.
     */
    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            case 1001:
                if (isRequestSuccess(result)) {
                    iView.onAddressEditSuccess();
                } else {
                    onRequestFail(result);
                }
                break;
            case 1002:
                if (isRequestSuccess(result)) {
                    iView.deleteAddressSuccess();
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

}
