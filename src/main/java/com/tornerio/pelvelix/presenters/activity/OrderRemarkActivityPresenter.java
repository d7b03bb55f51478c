/*
 * Loads and saves the user's order remark for the remark screen. queryOrderRemark posts with code
 * 1001 and addOrderRemark posts with code 1002. onRequestSuccess requires both the transport code
 * and the body code to be 200 before it passes a Remark to the view or confirms the save. Every
 * other outcome goes to onRequestFail, which calls addFail only for the save request.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IOrderRemarkActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IOrderRemarkActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.Remark;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class OrderRemarkActivityPresenter extends BasePresenter<IOrderRemarkActivity> implements IOrderRemarkActivityPresenter {

    public OrderRemarkActivityPresenter(IOrderRemarkActivity iView) {
        super(iView);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        int code = result.getRequestCode();
        // The body is parsed before the switch, so a response that is not JSON throws before
        // either branch runs.
        JsonNode root = JsonUtils.getMapper().readTree(result.getResponse());

        switch (code) {

            case 1001:

                if (result.getCode() == 200) {
                    if (root.get("code").asInt() == 200) {


                        // Only the "result" node is mapped to Remark.
                        Remark sr = JsonUtils.parseObject(root.get("result").traverse(), Remark.class);
                        iView.queryRemarkSucc(sr);

                    } else {
                        // 操作失败
                        onRequestFail(result);
                    }
                } else {
                    // 操作失败
                    onRequestFail(result);
                }


                break;

            case 1002:
                if (result.getCode() == 200) {
                    if (root.get("code").asInt() == 200) {

                        // The save is confirmed without reading any field from "result".
                        iView.addRemarkSucc();

                    } else {
                        // 操作失败
                        onRequestFail(result);
                    }

                } else {
                    // 操作失败
                    onRequestFail(result);
                }

                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        // A failed query (1001) gets only the base handling, with no view callback.
        switch (result.getRequestCode()) {

            case 1002:
                iView.addFail();
                break;
        }
    }

    /**
     * 获取备注
     */
    @Override
    public void queryOrderRemark() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // Only the token is sent, so the remark is looked up per user rather than per order.
        HttpRequests.postJsonWithCode(1001, "/app/order/queryOrderRemark.do", params, this);
    }

    /**
     * 添加备注
     */
    @Override
    public void addOrderRemark(String orderRemark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("orderRemark", orderRemark);
        // The remark text is sent under "orderRemark", and the reply is handled as 1002.
        HttpRequests.postJsonWithCode(1002, "/app/order/saveOrderRemark.do", params, this);
    }
}
