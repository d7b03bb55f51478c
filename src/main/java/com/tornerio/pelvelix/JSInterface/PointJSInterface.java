/*
 * Adds the points and awards page calls to the base bridge. Calls that carry JSON payloads parse
 * them on the UI thread into AwardsShowDialogData, then either show a dialog chosen by its type or
 * open PointExchangeActivity. An empty payload shows an "empty data" toast, and any exception
 * while parsing or acting shows a "format error" toast. navigateToOrder and navigateToRedeem run
 * identical steps. chooseAddress and navigateToRedpack start other screens; only chooseAddress
 * forwards a URL.
 */
package com.tornerio.pelvelix.JSInterface;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tornerio.pelvelix.activities.NewAddressActivity;
import com.tornerio.pelvelix.activities.PointExchangeActivity;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.DialogActivityAbort;
import com.tornerio.pelvelix.dialog.DialogAwardsGet;
import com.tornerio.pelvelix.dialog.DialogJoinActivitySuccess;
import com.pelvelix.entity4_0.AwardsShowDialogData;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;

public class PointJSInterface extends BaseJSInterface {
    public PointJSInterface(BaseActivity activity) {
        super(activity);
    }

    /**
     * Starts NewAddressActivity straight from the bridge thread, without runOnUiThread, and passes
     * the page-supplied URL as the "url" extra.
     */
    @JavascriptInterface
    public void chooseAddress(String url) {
        //跳转到选择地址界面
        Intent intent = new Intent(mActivity, NewAddressActivity.class);
        intent.putExtra("url", url);
        mActivity.startActivity(intent);
    }

    /**
     * 根据类型显示弹层
     *
     * @param customData json 实体
     */
    @JavascriptInterface
    public void showDialog(final String customData) {
        LogUtils.logInfo(TAG, customData);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 判断返回的data参数
                if (TextUtils.isEmpty(customData)) {
                    mActivity.toast("服务器内部错误：返回数据为空！");
                } else {

                    //开始解析json，并且显示弹层
                    try {
                        final AwardsShowDialogData awardsShowDialogData = JsonUtils.fromJson(JsonUtils.getMapper().readTree(customData),
                                AwardsShowDialogData.class);

                        // Type 0 shows DialogActivityAbort and 1 shows DialogJoinActivitySuccess.
                        // Types 2 and 3 both show DialogAwardsGet. Any other value falls through
                        // the switch and shows nothing, with no toast.
                        switch (awardsShowDialogData.getType()) {
                            case 0:
                                new DialogActivityAbort(mActivity, awardsShowDialogData).show();
                                break;
                            case 1:
                                // This is the only dialog that receives the WebView, which is null
                                // unless the host is a pull-to-refresh WebView activity.
                                new DialogJoinActivitySuccess(mActivity, awardsShowDialogData, webView).show();
                                break;
                            case 2:
                                new DialogAwardsGet(mActivity, awardsShowDialogData).show();
                                break;
                            case 3:
                                new DialogAwardsGet(mActivity, awardsShowDialogData).show();
                                break;

                        }


                    } catch (Exception e) {
                        // This catch covers JSON parse failures and also exceptions thrown while
                        // building or showing a dialog. Both end in the same format-error toast.
                        e.printStackTrace();
                        mActivity.toast("服务器内部错误：返回数据格式错误！");
                    }
                }

            }
        });
    }

    /**
     * 转到积分兑换详情界面
     *
     * @param point json 实体
     */
    @JavascriptInterface
    public void navigateToOrder(final String point) {
        LogUtils.logInfo(TAG, point);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 判断返回的data参数
                if (TextUtils.isEmpty(point)) {
                    mActivity.toast("服务器内部错误：返回数据为空！");
                } else {
                    //开始解析json
                    try {
                        // Same parsing as showDialog; the parsed data is passed whole to
                        // PointExchangeActivity.startPointExchangeActivity.
                        AwardsShowDialogData data = JsonUtils.fromJson(JsonUtils.getMapper().readTree(point),
                                AwardsShowDialogData.class);

                        //跳转到积分兑换界面
                        PointExchangeActivity.startPointExchangeActivity(mActivity, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mActivity.toast("服务器内部错误：返回数据格式错误！");
                    }
                }
            }
        });
    }

    /**
     * 转到积分兑换详情界面
     *
     * @param point json 实体
     */
    @JavascriptInterface
    public void navigateToRedeem(final String point) {
        LogUtils.logInfo(TAG, point);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 判断返回的data参数
                if (TextUtils.isEmpty(point)) {
                    mActivity.toast("服务器内部错误：返回数据为空！");
                } else {
                    //开始解析json
                    try {
                        // Same steps as navigateToOrder, so either JavaScript name opens the same
                        // exchange screen with the same data.
                        AwardsShowDialogData data = JsonUtils.fromJson(JsonUtils.getMapper().readTree(point),
                                AwardsShowDialogData.class);

                        //跳转到积分兑换界面
                        PointExchangeActivity.startPointExchangeActivity(mActivity, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mActivity.toast("服务器内部错误：返回数据格式错误！");
                    }
                }
            }
        });
    }

    /**
     * 转到我的红包界面
     */
    @JavascriptInterface
    public void navigateToRedpack() {
        // Posted to the UI thread, unlike chooseAddress. It takes no payload and simply opens
        // RedBagActivity.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //跳转到我的红包界面
                Intent intent = new Intent(mActivity, RedBagActivity.class);
                mActivity.startActivity(intent);
            }
        });
    }
}
