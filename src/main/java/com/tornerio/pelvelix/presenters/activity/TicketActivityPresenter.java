/*
 * Lists the user's tickets for a store. queryTicket passes the token and store id to
 * CouponApi.listCoupons, and onRequestSuccess binds the result array to TicketResult objects for
 * the view.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.ITicketActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ITicketActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.CouponApi;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.ticket.TicketResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;

public class TicketActivityPresenter extends BasePresenter<ITicketActivity> implements ITicketActivityPresenter {
    public TicketActivityPresenter(ITicketActivity iView) {
        super(iView);
    }

    @Override
    public void queryTicket(String token, String storeId) {
        HashMap<String, Object> reqParams = new HashMap<>();
        reqParams.put("token", token);
        reqParams.put("storeId", storeId);
        // 0xff01 is the request code attached to this call, and onRequestSuccess does not check
        // it.
        new CouponApi().listCoupons(0xff01, reqParams, this);
    }

    /**
     * 返回结果正确解析的方法
     *
     * @param result
     * @throws Exception
     */
    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        // The view gets a list only when the transport code and the body code are both 200.
        // Otherwise no view callback runs here.
        if (result.getCode() == 200) {
            JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
            if (jsonNode.get("code").asInt() == 200) {
                JsonNode jsonResult = jsonNode.get("result");
                ArrayList<TicketResult> bean = JsonUtils.fromJson(jsonResult.traverse(), new TypeReference<ArrayList<TicketResult>>() {});
                iView.queryTicket(bean);
            }
        }
    }
}
