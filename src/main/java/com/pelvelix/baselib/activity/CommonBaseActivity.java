/*
 * Minimal base activity that subscribes to the RxBus in onCreate and passes each Result event to
 * onRequestSuccess for code 200 or to onRequestFail for any other code. Both hooks are empty and
 * left for subclasses to fill. It also reports page start, page end and session time to the Umeng
 * MobclickAgent in onResume and onPause, and it unsubscribes from the bus in onDestroy.
 */
package com.pelvelix.baselib.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelvelix.baselib.util.RxBus;
import com.tornerio.pelvelix.base.Utils.ToastUtil;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Description：页面基类
 */
public class CommonBaseActivity extends AppCompatActivity implements ResultCallback {

    private final String TAG = this.getClass().getSimpleName();

    private Subscription rxSubscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logInfo(TAG, "onCreate（）");
        initRxBus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every subclass reports the same fixed page name, so these page statistics do not tell
        // subclasses apart.
        MobclickAgent.onPageStart("SplashScreen"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashScreen");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Unlike BasicBaseActivity.toast, this passes empty messages through as well.
     */
    public final void toast(final String msg) {
        ToastUtil.toast(this, msg);
    }

    protected void onRequestFail(Result result) {

    }

    protected void onRequestSuccess(Result result) {

    }

    /**
     * 提供RX事件提交
     *
     * @param result 请求结果
     */
    public void postRXEvent(Result result) {
        RxBus.getInstance().post(result);
    }


    private void initRxBus() {
        rxSubscription = RxBus.getInstance().toObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof Result) {
                            // No Handler is involved, so onResult runs on whatever thread the bus
                            // delivers events on.
                            CommonBaseActivity.this.onResult((Result) object);
                            LogUtils.logInfo(TAG,"RX EVENT GET!!"+object.toString());
                        }
                    }
                });
    }

    @Override
    public final void onResult(Result result) {
        // Only code 200 counts as success; every other code goes to onRequestFail.
        if(result.getCode()==200){
            onRequestSuccess(result);
        }else {
            onRequestFail(result);
        }
    }
}
