/*
 * View contract for order outcomes. It has a callback for the CrashOrderResult type and paired
 * create and on callbacks for each of the AliOrderResult and WXOrderResult types. There is one
 * failure callback, which takes no arguments.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.CrashOrderResult;
import com.pelvelix.entity.WXOrderResult;

public interface IOrderActivity extends IBaseActivity {
    void onOrderSucc(CrashOrderResult crashOrders);

    void createAlipayOrderSucc(AliOrderResult alipayOrders);

    void createWeixinOrdersSucc(WXOrderResult wxSign);

    void onAlipayOrderSucc(AliOrderResult alipayOrders);

    void onWeixinOrderSucc(WXOrderResult wxSign);

    void createOrderFail();
}
