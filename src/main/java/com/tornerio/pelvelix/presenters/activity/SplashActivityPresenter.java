/*
 * Backs the splash screen with two independent requests. queryAdData fetches the launch ad for an
 * area under code 1001, and hands a FlashADResult to the view, or calls onAdDataGetFail on
 * failure. checkToUploadErrorLog sends a stored crash message under code 1002. A 200 reply clears
 * that stored message, so the same log is not sent again on the next launch.
 */
package com.tornerio.pelvelix.presenters.activity;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.activity.ISplashActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ISplashActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.FlashADResult;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.Md5Util;
import com.pelvelix.utils.PhoneUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;

public class SplashActivityPresenter extends BasePresenter<ISplashActivity> implements ISplashActivityPresenter {

    public SplashActivityPresenter(ISplashActivity iView) {
        super(iView);
    }

    /**
     * 开机广告
     *
     * @param areaName
     */
    @Override
    public void queryAdData(String areaName) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("areaName", areaName);

        // The request code and params are set on a Result by hand and passed to requestGet.
        Result result = new Result();
        result.setRequestCode(1001);
        result.setRequestParams(hashMap);
        requestGet(result, "/mainStore/ad/open/get.do", this);
    }

    @Override
    public void checkToUploadErrorLog() {
        String errorMsg = iView.readFromSP("ERROR_MSG");
        // Nothing is sent while the stored message is empty.
        if (!TextUtils.isEmpty(errorMsg)) {
            HashMap<String, Object> params = new HashMap<>();
            long timestamp = System.currentTimeMillis();
            String appVersion = PhoneUtils.getAppVersion(iView.getContext());
            params.put("type", "0");
            params.put("errorVersion", appVersion);
            params.put("timestamp", timestamp + "");
            // The phone field is added only when the user is logged in and saved login info
            // exists.
            if (iView.isLogin()) {
                LoginResult loginInfo = iView.getLoginInfoFromSp();
                if (loginInfo != null) {
                    params.put("phone", loginInfo.getAccount());
                }
            }
            params.put("message", errorMsg);

            // The sign is the lowercase MD5 of the type "0", the app version, the same timestamp
            // sent above and a fixed suffix. The version and timestamp used here must match the
            // fields sent.
            String sign = Md5Util.md5("0" + appVersion + timestamp + "YOUR_SIGN_SALT").toLowerCase();
            params.put("sign", sign);
            requestPost(1002, "/app/logger/open/crashLogSink.do", params, this);
        }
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
        switch (result.getRequestCode()) {
            case 1001:
                JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
                FlashADResult flashADResult = JsonUtils.fromJson(jsonNode, FlashADResult.class);
                // Only the body code is checked here. A null bind or a non-200 code goes to
                // onAdDataGetFail.
                if (flashADResult != null && flashADResult.getCode() == 200) {
                    iView.onAdDataGet(flashADResult);
                } else {
                    onRequestFail(result);
                }
                break;

            case 1002:
                JsonNode logNode = JsonUtils.getMapper().readTree(result.getResponse());
                // path, unlike get, returns a missing node instead of null when code is absent,
                // and asInt reads that as 0.
                if (logNode != null && logNode.path("code").asInt() == 200) {
                    // Saving an empty string makes the empty check in checkToUploadErrorLog skip
                    // the upload next time.
                    iView.saveToSP("ERROR_MSG", "");
                }
                break;
        }
    }

    /**
     * 返回结果错误时解析的方法
     *
     * @param result
     */
    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        // A failed log upload has no case here, so the message stays stored for a later try.
        switch (result.getRequestCode()) {
            case 1001:
                iView.onAdDataGetFail(result);
                break;
        }

    }


}
