/*
 * Serves an activity detail screen: code 1001 fetches paged store items for a full-rule activity
 * and code 1002 fetches the items of one gift rule. Responses are parsed on a new background
 * thread, and every view callback from that thread is posted through mHandler. A parse error and
 * any request failure both end in onDataGetFail.
 */
package com.tornerio.pelvelix.presenters.parts;

import com.tornerio.pelvelix.ipresenter.parts.IOnSaleViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IOnSaleView;
import com.tornerio.pelvelix.presenters.base.BasePagedPresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.ActivityResult;
import com.pelvelix.entity4_0.SelectedPresentResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;

public class OnSaleViewPresenter extends BasePagedPresenter<IOnSaleView> implements IOnSaleViewPresenter {
    public OnSaleViewPresenter(IOnSaleView iView) {
        super(iView);
    }

    /**
     * 活动详情中获取到的数据
     *
     * @param result
     */
    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        // Each successful response starts its own thread, so replies are not ordered relative to
        // each other. The base success handler is not called here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String response = result.getResponse();
                JsonNode jsonNode = null;
                try {
                    jsonNode = JsonUtils.getMapper().readTree(response);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A parse error is logged and reported to the view as onDataGetFail.
                if (jsonNode == null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            iView.onDataGetFail();
                        }
                    });
                    return;
                }
                switch (result.getRequestCode()) {
                    case 1001:
                        final ActivityResult root = JsonUtils.getMapper().convertValue(jsonNode, ActivityResult.class);
                        // A page reply whose body code is not 200 produces no callback at all,
                        // neither data nor failure.
                        if (root.getCode() == 200) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The page number is read back from the request's own
                                    // parameters, so it matches what getDataWithPage sent. For
                                    // example, pageNo 3 was stored as "3" and parses back to 3.
                                    iView.onDataGet(Integer.parseInt(result.getRequestParams().get("pageNum").toString()),
                                            root.getResult().getStoreItemList().getList());
                                }
                            });
                        }
                        break;
                    case 1002:
                        final SelectedPresentResult selectedPresentResult = JsonUtils.getMapper().convertValue(jsonNode, SelectedPresentResult.class);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Unlike the page branch, the code check for the gift list runs
                                // inside the posted runnable. A reply whose code is not 200 is
                                // dropped without a callback.
                                if (null != selectedPresentResult && selectedPresentResult.getCode() == 200) {
                                    iView.onSelectedPresentDataGet(selectedPresentResult);
                                }
                            }
                        });
                        break;
                }
            }
        }).start();
    }

    @Override
    protected void onRequestFail(Result result) {
        // Any failed request, whatever its code, is reported as a data failure, and the base
        // handler does not run.
        iView.onDataGetFail();
    }

    @Override
    public void getDataWithPage(int pageNo, HashMap<String, Object> params) {
        // A null parameter map means no request is made and no callback follows.
        if (null == params) {
            return;
        }

        //必传商店的ID
        params.put("storeId", getStoreId());
        /**必传参数，页码**/
        params.put("pageNum", "" + pageNo);
        /**必传参数，每页显示多少个对象**/
        params.put("pageSize", "" + iView.getPageSize());
        HttpRequests.postFormWithCode(1001, "/app/cust/open/queryFullRuleActivityDetail.do", params, OnSaleViewPresenter.this);
    }

    /**
     * 取满赠内的所有商品
     *
     * @param ruleId
     */
    @Override
    public void querySelectedPresentData(String ruleId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ruleId", ruleId);
        params.put("storeId", getStoreId());
        params.put("token", getToken());

        // The request code and parameters travel inside a prepared Result, which requestGet takes
        // so the reply comes back tagged with code 1002.
        Result result = new Result();
        result.setRequestCode(1002);
        result.setRequestParams(params);
        requestGet(result, "/app/collection/queryCustomerActivityItems.do", OnSaleViewPresenter.this);
    }
}
