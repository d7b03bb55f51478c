/*
 * Adds several gift items to the cart in one request. batchShoppingCart turns each cart entry into
 * a CommitBean and serializes the list as JSON under collects. It sends that with the token, store
 * and activity rule through requestPost, tagged 1001. A reply that passes isRequestSuccess calls
 * onBatchSuccess; every failure ends in onBatchFail.
 */
package com.tornerio.pelvelix.presenters.parts;

import com.tornerio.pelvelix.ipresenter.parts.IBatchShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IBatchShoppingCartView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.CommitBean;
import com.pelvelix.entity4_0.ShoppingCartResult;
import com.pelvelix.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：
 * 实现添加赠送购物的功能
 */

public class BatchShoppingCartViewPresenter extends BasePresenter<IBatchShoppingCartView> implements IBatchShoppingCartViewPresenter {
    private static final int REQ_BATCH_ADD_ITEM_TO_CART = 1001;

    public BatchShoppingCartViewPresenter(IBatchShoppingCartView iView) {
        super(iView);
    }

    @Override
    public void batchShoppingCart(List<ShoppingCartResult.ResultBean.AppCartListBean> list,String actRuleId,String reachPrice) {
        // A null or empty list returns at once, with no request and no view callback.
        if(list==null || list.size()<=0){
            return ;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("actRuleId",actRuleId);
        params.put("storeId",getStoreId());
        List<CommitBean> beanList=new ArrayList<>();
        // Each cart entry becomes a CommitBean carrying its total, itemName and itemId. Every bean
        // gets the same reachPrice as its presentType.
        for(int i=0;i<list.size();i++){
            CommitBean bean=new CommitBean();
            bean.setTotal(list.get(i).getTotal());
            bean.setPresentType(reachPrice);
            bean.setItemName(list.get(i).getItemName());
            bean.setItemId(list.get(i).getItemId());
            beanList.add(bean);
        }
        if(beanList.size()>0){
            // The whole bean list goes as one JSON string under collects, next to token, actRuleId
            // and storeId.
            params.put("collects", JsonUtils.toJson(beanList));
            requestPost(REQ_BATCH_ADD_ITEM_TO_CART,"/app/cart/batchcartadd.do", params, this);
        }

    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            case REQ_BATCH_ADD_ITEM_TO_CART:
                // Success only when the body's code is 200 too; else it fails like a transport error.
                if (isRequestSuccess(result)) {
                    iView.onBatchSuccess();
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }
    /**
     * Every failure calls onBatchFail, whatever its request code, including the failures passed on
     * from onRequestSuccess.
     */
    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        //数据获取失败
        iView.onBatchFail();
    }
}
