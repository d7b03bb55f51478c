/*
 * Requests the user's coupon list for the current store under code 1001. A decoded result with
 * code 200 goes to the view; any other body code goes to the base failure handler.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.parts.IRedBagViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IRedBagView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.RedBagResult;

import java.util.HashMap;

public class RedBagViewPresenter extends BasePresenter<IRedBagView> implements IRedBagViewPresenter {
    public RedBagViewPresenter(IRedBagView iView) {
        super(iView);
    }

    @Override
    public void queryRedBag() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("token",getToken());
        // When no store is selected, a fixed literal string is sent as storeId, so the parameter
        // is never empty.
        if(TextUtils.isEmpty(getStoreId())){
            params.put("storeId","asdasdsadasdsa");
        }else{
            params.put("storeId",getStoreId());
        }
        HttpRequests.postFormWithCode(1001,"/app/coupon/list.do",params,RedBagViewPresenter.this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        if(null != result){
            String response = result.getResponse();
           switch (result.getRequestCode()){
               case 1001:
                   // decodeJson comes from the base presenter and binds the whole body to
                   // RedBagResult.
                   RedBagResult redBagResult = decodeJson(response, RedBagResult.class);
                   if(redBagResult.getCode() == 200) {
                       iView.onRedBagListGet(redBagResult.getResult());
                   }else{
                       onRequestFail(result);
                   }
                   break;
           }
        }
    }
}
