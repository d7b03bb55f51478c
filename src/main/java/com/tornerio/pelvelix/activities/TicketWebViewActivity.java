/*
 * Coupon page shown in a web view, whose script calls back into this activity through the
 * JavaScript interface methods. The page URL depends on the "type" extra. In select mode, entered
 * with SELECT_TICKET_MODE, a chosen coupon is checked against the TOTAL_PRICE extra and returned
 * to the caller as the activity result. getAppSettings hands the page the store id and, when
 * logged in, the token.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.pelvelix.baselib.activity.BasePullToRefreshWebViewActivity;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.common.AppConstants;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.entity.Coupon;
import com.pelvelix.entity.Result;
import com.umeng.analytics.MobclickAgent;

/**
 *
 * 选择优惠券
 */
public class TicketWebViewActivity extends BasePullToRefreshWebViewActivity {

    private boolean isSelectMode;
    private float total;
    private int type;

    @Override
    protected void onActivityCreate() {
        super.onActivityCreate();
        setTitle("红包");
        isSelectMode = getIntent().getBooleanExtra("SELECT_TICKET_MODE", false);
        total = getIntent().getFloatExtra("TOTAL_PRICE", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("红包"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("红包");
        MobclickAgent.onPause(this);
    }

    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected void onRequestSuccess(Result result) {

    }

    @Override
    protected Object getJavaScriptInterface() {
        return this;
    }

    @Override
    protected String getInitUrl() {
        // type is read here rather than in onActivityCreate; type 1 loads the coupon page under
        // ApiConfig.domain, any other value the TICKET_URL constant.
        type = getIntent().getIntExtra("type", 0);
        LogUtils.logInfo(TAG, "type:" + type);
        if (type == 1) {
            return ApiConfig.domain + "/html5v1/coupon/?type=1";
        }
        return AppConstants.TICKET_URL;
    }


    @JavascriptInterface
    public void unSeleceted() {
        // Records the unselect under the key "unSeleceted" in shared storage, then closes without
        // setting a result.
        saveToSP("unSeleceted", "unSeleceted");
        finish();
    }


    @JavascriptInterface
    public void selected(String json) {

        // Outside select mode, or with null or empty json, the call does nothing.
        if (isSelectMode && !TextUtils.isEmpty(json)) {
            try {
                Coupon c = JsonUtils.fromJson(json, Coupon.class);
                LogUtils.logInfo(TAG, "c:" + c.toString());
                double limit = Double.parseDouble(c.getUseLimit());
                // E.g. a useLimit of "50" with total 39.9 only shows a snack, while total 60
                // returns the coupon serialized under "SERIALIZABLE" in the "BUNDLE" extra with
                // RESULT_OK.
                if (limit > total) {
                    snack("满" + limit + "元才能使用该代金券哦！当前总价:" + total + "元");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SERIALIZABLE", c);
                    intent.putExtra("BUNDLE", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
                // Any failure, such as bad JSON or a useLimit that is not a number, shows the
                // server error snack and keeps the page open.
                snack("哎呀~服务器发生了内部错误！~");
            }

        }
    }

    @JavascriptInterface
    public String getAppSettings() {
        // Builds the JSON by hand; storeId is the saved value or empty, and the token key appears
        // only when logged in.
        if (LoginResultHolder.loginResult != null) {
            return "{"
                    + "\"storeId\":\""
                    + (TextUtils.isEmpty(readFromSP("storeId")) ? "" : readFromSP("storeId"))
                    + "\",\"token\":\"" + LoginResultHolder.loginResult.getToken() + "\"}";
        } else {
            return "{"
                    + "\"storeId\":\""
                    + (TextUtils.isEmpty(readFromSP("storeId")) ? "" : readFromSP("storeId"))
                    + "\"}";
        }
    }

}
