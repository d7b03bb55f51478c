/*
 * Submits the delivery details for a won prize and reports the result to the point-exchange view.
 * commitAwardOrder sends the prize record id together with the receiver's name, phone and address
 * as request 1001. onRequestSuccess passes that request's outcome to one of two view callbacks.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IPointExchangeActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IPointExchangeActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.AwardsShowDialogData;

import java.util.HashMap;

/**
 * 描述：积分兑换业务逻辑
 */
public class PointExchangeActivityPresenter extends BasePresenter<IPointExchangeActivity> implements IPointExchangeActivityPresenter {
    public PointExchangeActivityPresenter(IPointExchangeActivity iView) {
        super(iView);
    }

    /**
     * 提交中奖订单
     */
    @Override
    public void commitAwardOrder(Address address, AwardsShowDialogData currentData) {
        // If either argument is null, nothing is sent and the view gets no callback.
        if (address == null || currentData == null)
            return;
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("integralActRecordId", currentData.getRecordId());
        params.put("receiver", address.getReceiver());
        params.put("receivePhone", address.getReceivePhone());
        // The address's detail text is sent under the key "receiveDetailAddress".
        params.put("receiveDetailAddress", address.getDetailAddr());
        requestGet(1001, "/app/integral/activity/duobaoExchange.do", params, this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        switch (result.getRequestCode()) {
            //兑换提交中奖信息
            case 1001:
                // On failure the whole Result is passed to the view rather than just a message.
                if (isRequestSuccess(result)) {
                    iView.onAwardExchangeOrderSuccess();
                } else {
                    iView.onAwardExchangeOrderFail(result);
                }
                break;
        }
    }
}
