/*
 * View contract for the order detail screen. Most callbacks are no-argument success signals. The
 * ones that carry data pass the loaded OrderRoot, a payment result for repaying, a list of
 * borrowResult for anotherOrderSuccess, or an OrderReason.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.borrowResult;
import com.pelvelix.entity.orderDetail.OrderRoot;
import com.pelvelix.result.OrderReason;

import java.util.List;

/**
 * 描述 新版本订单详情界面的接口视图
 */

public interface IOrderDetailNewActivity extends IBaseActivity{

    void onOrderDetailGet(OrderRoot orderRoot);

    void onOrderDetailGetFail();

    void cancelOrderSuccess();

    void rePayAliSuccess(AliOrderResult result);

    void rePayWXSuccess(WXOrderResult result);


    void returnOrderSuccess();

    void reminderOrderSuccess();

    void customerSuccess();

    void anotherOrderSuccess(List<borrowResult> result);

    /**
     * This is the only callback here that carries an OrderReason, and it is not named as a success
     * or failure signal.
     */
    void returnReason(OrderReason orderReason);
}
