/*
 * Asks the server which store serves a given location and always answers the view through
 * onInRangeStoreInfoGet, passing either the store info or null. A store counts as found only when
 * three things hold: the body code is 200, the result object is present, and its storeId is
 * non-empty.
 */
package com.tornerio.pelvelix.presenters.parts;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.parts.IIsInRangeViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IIsInRangeView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.utils.JsonUtils;

import java.util.HashMap;

public class IsInRangeViewPresenter extends BasePresenter<IIsInRangeView> implements IIsInRangeViewPresenter {

    public IsInRangeViewPresenter(IIsInRangeView iView) {
        super(iView);
    }

    /**
     * 获取当前地址所在范围内的商家信息
     * @param center
     */
    @Override
    public void searchStoreByLocation(String center) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("center", center);
        // Request code 1 is the only code either callback handles. The center value is forwarded
        // exactly as the caller formatted it.
        HttpRequests.postFormWithCode(1,
                "/app/location/open/isInRange.do", params, IsInRangeViewPresenter.this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        final String response = result.getResponse();
        switch (result.getRequestCode()) {
            case 1:
                // A null binding is treated the same as a reply whose code is not 200.
                IsInRangeResult roots = JsonUtils.convertNode(JsonUtils.getMapper().readTree(response), IsInRangeResult.class);
                if(null != roots && roots.getCode() == 200){
                    IsInRangeResult.ResultBean storeInfo = roots.getResult();
                    if(null != storeInfo && !TextUtils.isEmpty(storeInfo.getStoreId())){
                        iView.onInRangeStoreInfoGet(storeInfo);
                    }else{
                        iView.onInRangeStoreInfoGet(null);
                    }
                }else{
                    iView.onInRangeStoreInfoGet(null);
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        // This override does not call the base failure handler. A failed code-1 request reaches
        // the view as null, the same answer as when no store is in range.
        switch (result.getRequestCode()) {
            case 1:
                iView.onInRangeStoreInfoGet(null);
                break;
        }
    }
}
