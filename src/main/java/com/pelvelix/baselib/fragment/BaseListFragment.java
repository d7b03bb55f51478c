/*
 * ListFragment base that reports analytics page start and end by class name and listens on the
 * shared RxBus from onCreate until onDestroy. Each Result from the bus goes straight to onResult
 * inside the bus callback, without the handler hop BaseFragment uses. onResult splits it by code
 * 200 into onRequestSuccess or onRequestFail, both empty by default. postRXEvent builds and posts
 * Results, which also reach this fragment's own subscription.
 */
package com.pelvelix.baselib.fragment;

import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.util.RxBus;
import com.tornerio.pelvelix.base.Utils.ToastUtil;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.Result;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.functions.Action1;

public class BaseListFragment extends ListFragment implements ResultCallback {

    private final String TAG = getClass().getSimpleName();
    private final String mPageName = getClass().getSimpleName();
    private Subscription mRxSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRxBus();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
    }

    @Override
    public void onDestroy() {
        // Releasing the subscription keeps bus events from reaching a destroyed fragment.
        if (mRxSubscription != null && !mRxSubscription.isUnsubscribed()) {
            mRxSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public final void toast(String toastStr) {
        ToastUtil.toast(getActivity(), toastStr);
    }

    private void initRxBus() {
        mRxSubscription = RxBus.getInstance().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof Result) {
                    onResult((Result) o);
                    LogUtils.logInfo(TAG, "RX EVENT GET!!" + o.toString());
                }
            }
        });
    }

    @Override
    public void onResult(Result result) {
        // Only code 200 counts as success, and unlike BaseFragment, exceptions from
        // onRequestSuccess are not caught here.
        if (result.getCode() == 200) {
            onRequestSuccess(result);
        } else {
            onRequestFail(result);
        }
    }

    /**
     * Failures are dropped silently unless a subclass overrides this.
     */
    protected void onRequestFail(Result result) {

    }

    protected void onRequestSuccess(Result result) {

    }

    public void postRXEvent(Result result) {
        RxBus.getInstance().post(result);
    }

    public void postRXEvent(int requestCode) {
        Result result = new Result();
        result.setRequestCode(requestCode);
        RxBus.getInstance().post(result);
    }

    /**
     * obj carries any payload, and receivers must know its type from the request code.
     */
    public void postRXEvent(int requestCode, Object o) {
        Result result = new Result();
        result.setRequestCode(requestCode);
        result.setObj(o);
        RxBus.getInstance().post(result);
    }
}
