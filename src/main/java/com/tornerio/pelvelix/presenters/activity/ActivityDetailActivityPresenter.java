/*
 * Adds one unit of an item to the cart through CartApi and reports the outcome on the view.
 * addItemToCart tags the request with REQ_ADD_ITEM_TO_CART, and onRequestSuccess uses that code to
 * pick the response apart. A snack with the item name appears only when both the transport code
 * and the code inside the JSON body are 200. Every other outcome shows the Result message as a
 * toast.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IActivityDetailActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IActivityDetailActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.CartApi;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class ActivityDetailActivityPresenter extends BasePresenter<IActivityDetailActivity> implements IActivityDetailActivityPresenter {
    /**
     * Links the add-to-cart response back to its request in onRequestSuccess.
     */
    private static final int REQ_ADD_ITEM_TO_CART=1001;
    public ActivityDetailActivityPresenter(IActivityDetailActivity view) {
        super(view);
    }
    @Override
    public void addItemToCart(ItemList itemList) {
        // A null item sends nothing and gives the view no callback.
        if(itemList!=null){
            CartApi api=new CartApi();
            HashMap<String,Object> params=new HashMap<>();
            params.put("itemId",itemList.getItemId());
            // The quantity is always one, sent as the string "1".
            params.put("total","1");
            params.put("itemName",itemList.getItemName());
            // Reads the token when the call is made, so a login result must already be held in
            // LoginResultHolder.
            params.put("token", LoginResultHolder.loginResult.getToken());
            api.requestConfigured(REQ_ADD_ITEM_TO_CART,params,this);
        }
    }


    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        switch(result.getRequestCode()){
            case REQ_ADD_ITEM_TO_CART:
                if(result.getCode()==200){
                    // The body carries its own code, which is checked apart from the transport
                    // code above.
                    JsonNode msgNode=JsonUtils.getObjectMapper().readTree(result.getResponse());
                    if(msgNode.get("code").asInt()==200){
                        // The item name is read back from the request params stored on the Result,
                        // so the snack names the item that was sent.
                        iView.snack(result.getRequestParams().get("itemName").toString()+"-加入购物车成功");
                    }else{
                        iView.toast(result.getMsg());
                    }
                }else{
                    iView.toast(result.getMsg());
                }
                break;
        }
    }
}
