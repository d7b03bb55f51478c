/*
 * Fetches the user's address list with the session token, shows it, and writes it into the login
 * info the view keeps in storage. It also refreshes the view's previously chosen address from the
 * new list, replacing it with the server's copy or clearing it when its id is gone. A failed
 * request or a body code other than 200 ends in onGetAddressFail.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.parts.IUserAddressViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IUserAddressView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.AddressListResult;

import java.util.HashMap;
import java.util.List;

public class UserAddressViewPresenter extends BasePresenter<IUserAddressView> implements IUserAddressViewPresenter {

    private static final int REQ_ADDR_LIST = 1001;

    public UserAddressViewPresenter(IUserAddressView iView) {
        super(iView);
    }


    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        switch (result.getRequestCode()){
            case REQ_ADDR_LIST:
                iView.onGetAddressFail();
                break;
        }
    }

    @Override
    public void queryAddressList() {
        HashMap<String,Object> params = new HashMap<>();
        // The session token from the base presenter is sent as a form field.
        params.put("token", getToken());
        HttpRequests.postFormWithCode(REQ_ADDR_LIST, "/app/addr/list.do", params,this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        String response = result.getResponse();
        switch (result.getRequestCode()) {
            case REQ_ADDR_LIST:
                AddressListResult addressListResult = decodeJson(response, AddressListResult.class);
                if (addressListResult.getCode() == 200) {
                    iView.onAddressListGet(addressListResult.getResult());
                    // Order matters: the view is updated first, then the stored login info's
                    // address list is replaced, the chosen address is refreshed, and the login
                    // info is saved last with the new list.
                    LoginResult loginResult = iView.getLoginInfoFromSp();
                    loginResult.setAddrList(addressListResult.getResult());
                    updateBeforeAddressCache(addressListResult.getResult());
                    iView.updateLoginInfoToSp(loginResult);
                } else {
                    onRequestFail(result);
                }
        }
    }

    private void updateBeforeAddressCache(List<Address> addrList) {
        // An empty or missing list leaves the chosen address as it is instead of clearing it.
        if(addrList==null||addrList.size()==0){
            return;
        }
        Address beforeAddress = iView.getBeforeAddress();
        // Only a chosen address that has a non-empty custAddrId is checked against the list.
        if(beforeAddress!=null&&!TextUtils.isEmpty(beforeAddress.getCustAddrId())){
            if(beforeAddress!=null){
                boolean updateBefore = false;
                // Matching is by custAddrId. For example, a chosen address with id 7 that is found
                // in the list is replaced with the fresh entry; if no entry has id 7, the chosen
                // address is set to null.
                for (Address addr : addrList) {
                    if(beforeAddress.getCustAddrId().equals(addr.getCustAddrId())){
                        iView.updateBeforeAddress(addr);
                        updateBefore = true;
                        break;
                    }
                }
                if(!updateBefore){
                    iView.updateBeforeAddress(null);
                }
            }
        }

    }
}
