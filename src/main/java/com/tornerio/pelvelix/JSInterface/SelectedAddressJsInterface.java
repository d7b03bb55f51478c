/*
 * Lets an address-selection page hand its choice back to the screen that opened it.
 * navigateToOrder parses the JSON payload into AwardsShowDialogData on the UI thread. It stores
 * that object as the "data" extra with RESULT_OK and finishes the activity. The caller receives
 * the result only if it started this screen for a result. Empty input shows an "empty data" toast
 * and parse failures show a "parse failed" toast; in both cases the screen stays open.
 */
package com.tornerio.pelvelix.JSInterface;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.entity4_0.AwardsShowDialogData;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;

/**
 * 选择地址的js接口
 */
public class SelectedAddressJsInterface extends BaseJSInterface {
    public SelectedAddressJsInterface(BaseActivity activity) {
        super(activity);
    }

    /**
     * 解析选中的数据，作为结果返回并关闭界面
     *
     * @param selectedAddress json 实体
     */
    @JavascriptInterface
    public void navigateToOrder(final String selectedAddress) {
        LogUtils.logInfo(TAG, selectedAddress);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 判断返回的data参数
                if (TextUtils.isEmpty(selectedAddress)) {
                    mActivity.toast("服务器内部错误：返回数据为空！");
                } else {
                    //开始解析json
                    try {
                        AwardsShowDialogData data = JsonUtils.fromJson(JsonUtils.getMapper().readTree(selectedAddress),
                                AwardsShowDialogData.class);

                        // If parsing yields null, nothing happens: no result is set and the
                        // activity stays open.
                        if (data != null) {

                            Intent intent = new Intent();
                            // putExtra with an object compiles only because AwardsShowDialogData
                            // is Serializable or Parcelable.
                            intent.putExtra("data", data);
                            mActivity.setResult(Activity.RESULT_OK, intent);
                            mActivity.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mActivity.toast("数据解析失败！");
                    }
                }
            }
        });
    }
}
