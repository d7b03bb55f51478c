/*
 * Loads the gift items of an activity for the current store with a GET under code 1001 and passes
 * the first rule's store items to the view.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.parts.IPresentViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IPresentView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.present.ActivityRuleList;
import com.pelvelix.entity.present.PresentRoot;
import com.pelvelix.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;

public class PresentViewPresenter extends BasePresenter<IPresentView> implements IPresentViewPresenter {

    public PresentViewPresenter(IPresentView iView) {
        super(iView);
    }

    @Override
    public void queryPresentList(String id) {
        HashMap<String,Object> params = new HashMap<>();
        // activityId is sent only when it is non-empty; storeId is always sent.
        if(!TextUtils.isEmpty(id)){
            params.put("activityId",id);
        }
        params.put("storeId",getStoreId());
        requestGet(1001, "/app/cust/open/queryActDetailPresent.do", params, PresentViewPresenter.this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            case 1001:
                PresentRoot root = JsonUtils.convertNode(JsonUtils.getMapper().readTree(result.getResponse()),
                        PresentRoot.class);
                // A body code other than 200 goes to the base failure handler, since this class
                // does not override onRequestFail.
                if(root.getCode()==200){
                    List<ActivityRuleList> list = root.getResult().getActivityRuleList();
                    // Only the first rule's items are shown, and an empty rule list gives no
                    // callback.
                    if(list.size()>0){
                        List<ItemList> lists= list.get(0).getStoreItemList();
                        iView.onPresentListGet(lists);
                    }
                }else{
                    onRequestFail(result);
                }
                break;
        }
    }
}
