/*
 * Base for presenters: it holds the view, turns network and background results into calls on the
 * handler's thread, and supplies request helpers. Requests take the presenter as their callback,
 * and onResult posts each Result to a Handler. The handler hides the loading indicator, then calls
 * onRequestSuccess when the transport code is 200 and onRequestFail otherwise, or when success
 * handling throws. Subclasses override those two methods and switch on the request code.
 * onDestroy, or a finished view seen by the handler, clears the queue and nulls the handler and
 * view, so later results are dropped.
 */
package com.tornerio.pelvelix.presenters.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.business.http.DeviceInfo;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.OfflineDialogManager;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.HashMap;

/**
 * Presenter基类
 */
public class BasePresenter<T extends IBaseView> implements IBasePresenter {

    /**
     * Set to null by onDestroy or when the handler finds the view finished, so code that runs
     * afterwards must check it before use.
     */
    protected T iView;

    /**
     * Uses the runtime subclass name, so log lines name the concrete presenter.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Request parameter key; CarDialogPresenter sends the login token under it.
     */
    protected final String TOKEN = "token";
    protected final String STORE_ID = "storeId";

    /**
     * Created in the constructor without a Looper argument, so it is bound to the constructing
     * thread, which must have a Looper; every callback below runs on that thread.
     */
    protected Handler mHandler;

    public BasePresenter(T iView) {
        this.iView = iView;
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if (iView != null) {

                    // A finished view stops all delivery: pending messages are cleared and both
                    // references nulled, so onResult does nothing from then on.
                    if (iView.isViewFinished()) {
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }

                        mHandler = null;
                        BasePresenter.this.iView = null;
                    } else {
                        if (iView != null) {
                            iView.dismissLoading();
                        }

                        Result obj = (Result) msg.obj;
                        LogUtils.logInfo("HttpUtils", "url:" + obj.getUrl());
                        LogUtils.logInfo("HttpUtils", "requestCode:" + obj.getRequestCode() + ",response:" + obj.getResponse());

                        // Checks the transport status only; subclasses still check the code field
                        // inside the JSON body. An exception thrown by a success handler, such as
                        // a parse error, is handled as a failure.
                        if (obj.getCode() == 200) {
                            try {
                                onRequestSuccess(obj);
                            } catch (Exception e) {
                                e.printStackTrace();
                                onRequestFail(obj);
                            }
                        } else {
                            onRequestFail(obj);
                        }
                    }

                }
            }
        };

        if (iView != null) {
            iView.addPresenter(this);
        }
    }

    /**
     * 网络请求失败
     *
     * @param result
     */
    protected void onRequestFail(Result result) {
        // Acts only while a view is attached. An empty response shows nothing, and a body that is
        // not JSON or lacks msg or code throws and is swallowed below.
        if (iView != null) {
            try {
                if (!TextUtils.isEmpty(result.getResponse())) {
                    JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
                    final String msg = jsonNode.get("msg").asText();

                    int code = jsonNode.get("code").asInt();
                    // For these two server codes, an offline dialog on the current activity
                    // replaces the toast; it appears only if an activity is registered there.
                    if (code == 40008 || code == 40014) {
                        if (OfflineDialogManager.currentActivity != null) {
                            OfflineDialogManager.currentActivity.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    OfflineDialogManager.showOfflineDialog(msg, new OfflineDialogManager.LogoutListener() {

                                        @Override
                                        public void logout() {
                                            try {

                                                // Logout clears the in-memory login and the stored
                                                // copy, then opens the login screen by class name; a
                                                // failure to load or start that screen is ignored.
                                                LoginResultHolder.loginResult = null;

                                                if (iView != null) {
                                                    iView.updateLoginInfoToSp(null);
                                                }

                                                OfflineDialogManager.currentActivity.runOnUiThread(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Intent i = new Intent(OfflineDialogManager.currentActivity, Class.forName("com.tornerio.pelvelix.activities.LoginActivity"));
                                                            OfflineDialogManager.currentActivity.startActivity(i);
                                                        } catch (Exception e) {
                                                        }

                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).show();
                                }
                            });
                        }
                    } else {
                        iView.toast(msg);
                    }
                    if (TextUtils.isEmpty(msg)) {

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 网络请求成功
     *
     * @param result
     * @throws Exception
     */
    protected void onRequestSuccess(Result result) throws Exception {

    }

    @Override
    public final void onResult(Result obj) {
        // Read once into a local, so an onDestroy that nulls the field between the check and the
        // send cannot break it; any thread may call this, and the message is handled on the
        // handler's thread.
        Handler handler = mHandler;
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = obj;
            handler.sendMessage(message);
        }
    }

    @Override
    public void onDestroy() {
        //cancel old request
        LogUtils.logInfo(TAG, "onDestroy()");
        if (mHandler != null) {
            // Removing with a null token drops every pending result, so replies still in flight
            // never reach this presenter.
            mHandler.removeCallbacksAndMessages(null);
        }

        mHandler = null;
        iView = null;
    }

    /**
     * 异步执行一些耗时的操作(如获取数据库数据)
     *
     * @param doIt
     */
    public void doDoSomethingAsync(final IDoSomething doIt) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Runs on a new background thread. A null result delivers nothing; otherwise code
                // 200 makes the handler treat it as a success under whatever request code
                // doSomething set.
                Result result = doIt.doSomething();
                if (result != null) {
                    result.setCode(200); //本地模拟请求结果

                    onResult(result);
                }
            }
        }).start();
    }

    @Override
    public boolean isNetworkConnected() {

        // Casts the view's activity to a Context, so the view must still be attached. Returns
        // false when there is no context or no active network.
        Context context = (Context) iView.getBaseActivity();

        if (context != null) {

            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null) {
                return info.isAvailable();
            }
        }

        return false;
    }

    /**
     * Wifi是否连接
     *
     * @return true连接中, false未连接
     */
    @Override
    public boolean isWifiConnected() {
        // Same lookup as isNetworkConnected, but restricted to the Wi-Fi network type.
        Context context = (Context) iView.getBaseActivity();

        if (context != null) {
            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null) {
                return info.isAvailable();
            }
        }

        return false;
    }

    /**
     * 运营商网络是否连接
     *
     * @return true连接中, false未连接
     */
    @Override
    public boolean isMobileConnected() {
        // Same lookup, restricted to the mobile network type.
        Context context = (Context) iView.getBaseActivity();

        if (context != null) {
            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null) {
                return info.isAvailable();
            }
        }

        return false;
    }

    /**
     * 获取错误信息
     */
    protected String getMsg(JsonNode jsonNode) {
        // Uses the errorMsg field when it is present and non-empty; a null node, a missing field
        // or an empty value all give the fixed fallback text.
        return null != jsonNode && null != jsonNode.get("errorMsg") && !TextUtils.isEmpty(jsonNode.get("errorMsg").asText()) ? jsonNode.get("errorMsg").asText() : "请求失败！";
    }

    /**
     * 获取token
     *
     * @return
     */
    protected String getToken() {
        // Returns an empty string when the view is detached or no login is stored.
        return iView == null ? "" : iView.getLoginInfoFromSp() != null ? iView.getLoginInfoFromSp().getToken() : "";
    }

    /**
     * 获取当前店铺ID
     *
     * @return
     */
    protected String getStoreId() {
        // Returns an empty string when the view is detached or there is no current store.
        return iView == null ? "" : iView.getCurrentStoreInfo() != null ? iView.getCurrentStoreInfo().getStoreId() : "";
    }

    /**
     * 解析服务端返回的json字符串
     *
     * @param jsonString
     * @param clazz
     * @param <E>
     * @return
     * @throws IOException
     */
    protected <E> E decodeJson(String jsonString, Class<E> clazz) throws IOException {
        // Parses the text into a tree first, then maps it to clazz; malformed JSON throws
        // IOException to the caller.
        return JsonUtils.toObject(JsonUtils.getMapper().readTree(jsonString), clazz);
    }

    /**
     * 判断请求是否成功
     *
     * @param result
     * @return
     */
    protected boolean isRequestSuccess(Result result) {
        // True only when the body parses and its code field is 200; a null result, bad JSON or a
        // missing code all give false.
        if (result != null) {
            try {
                return JsonUtils.getMapper().readTree(result.getResponse()).get("code").asInt() == 200;
            } catch (Exception ignored) {
            }
        }

        return false;
    }

    /**
     * POST请求(json)
     *
     * @param reqCode
     * @param url
     * @param data
     * @param callback
     * @param obj
     */

    protected void requestPost(int reqCode, String url, HashMap<String, Object> data,
                               ResultCallback callback, Object... obj) {
        // Adds plat (the platform prefixed with andr_) and version as a string to the caller's own
        // map, replacing keys of the same name, then posts the map as JSON under reqCode.
        String plat = DeviceInfo.getPlatform(iView.getContext());
        int version = DeviceInfo.getVersionCode(iView.getContext());
        data.put("plat", "andr_" + plat);
        data.put("version", version + "");
        HttpRequests.postJsonWithCode(reqCode, url, data, callback, obj);
    }

    /**
     * GET请求(form-data)
     *
     * @param reqCode
     * @param url
     * @param data
     * @param callback
     * @param obj
     */

    protected void requestGet(int reqCode, String url, HashMap<String, Object> data,
                              ResultCallback callback, Object... obj) {
        String plat = DeviceInfo.getPlatform(iView.getContext());
        int version = DeviceInfo.getVersionCode(iView.getContext());
        data.put("plat", "andr_" + plat);
        data.put("version", version + "");
        // Sends the same stamped map as a form through postFormWithCode.
        HttpRequests.postFormWithCode(reqCode, url, data, callback, obj);
    }

    /**
     * POST请求(json)
     *
     * @param result
     * @param url
     * @param callback
     * @param obj
     */
    protected void requestPost(Result result, String url,
                               ResultCallback callback, Object... obj) {
        // Stamps the params already stored in the Result; when it has none, the request goes out
        // without plat and version.
        HashMap<String, Object> data = result.getRequestParams();
        if (data != null) {
            String plat = DeviceInfo.getPlatform(iView.getContext());
            int version = DeviceInfo.getVersionCode(iView.getContext());
            data.put("plat", "andr_" + plat);
            data.put("version", version + "");
        }
        HttpRequests.postJson(result, url, callback, obj);
    }

    /**
     * GET请求(form-data)
     *
     * @param result
     * @param url
     * @param callback
     * @param obj
     */
    protected void requestGet(Result result, String url,
                              ResultCallback callback, Object... obj) {
        // Same stamping as above, then sent as a form through postForm.
        HashMap<String, Object> data = result.getRequestParams();
        if (data != null) {
            String plat = DeviceInfo.getPlatform(iView.getContext());
            int version = DeviceInfo.getVersionCode(iView.getContext());
            data.put("plat", "andr_" + plat);
            data.put("version", version + "");
        }
        HttpRequests.postForm(result, url, callback, obj);
    }

    /**
     * Work passed to doDoSomethingAsync; returning null means no result is delivered.
     */
    public interface IDoSomething {
        Result doSomething();
    }
}
