/*
 * Base fragment that inflates the subclass layout, binds its views with ButterKnife, and sends
 * every Result it receives through a Handler into httpResultHandler, which splits them into
 * onRequestSuccess and onRequestFail. Results arrive either by a direct onResult call or from the
 * shared RxBus. The loading, toast, snackbar and preference helpers act on the host activity and
 * do nothing, or return null, once the fragment is detached. The bus subscription opens in
 * onCreate and is released in onDestroy, so bus results only arrive between those two calls.
 */
package com.pelvelix.baselib.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelvelix.callback.DialogCallback;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.baselib.activity.BasicBaseActivity;
import com.pelvelix.baselib.activity.BlurController;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.pelvelix.baselib.util.RxBus;
import com.tornerio.pelvelix.base.Utils.ToastUtil;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.Result;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BaseFragment extends Fragment implements ResultCallback, DialogCallback {

    private final String mPageName = getClass().getSimpleName();

    public final String TAG = getClass().getSimpleName();

    /**
     * Created in onCreate on the thread running the lifecycle, so handleMessage runs on that
     * thread's looper whichever thread called onResult.
     */
    private Handler handler;

    private Subscription rxSubscription;

    /**
     * 生命周期方法们
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onInject runs before the bus subscription and the handler exist, so injected state is
        // ready before any result can arrive.
        onInject();
        initRxBus();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Every message on this handler comes from onResult, so obj is always a Result.
                Result result = (Result) msg.obj;
                // request code 2 leaves the loading state untouched
                if (result.getRequestCode() != 2) {
                    hideLoading();
                }
                httpResultHandler(result);
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logInfo(TAG, "onCreateView()");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, v);
        // Runs after binding, so subclasses can already use their ButterKnife fields here.
        onViewCreate(inflater, v);
        return v;
    }

    protected void onViewCreate(LayoutInflater inflater, View v) {
    }

    protected abstract int getLayoutId();

    @Override
    public final void onResult(Result result) {
        // handler exists only after onCreate, so this must not be called before it.
        Message msg = handler.obtainMessage();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    /**
     * 显示等待动画
     */
    public final void showLoading(String text, boolean canBack) {
        FragmentActivity mActivity = getActivity();
        // The host must implement BlurController, or the cast throws ClassCastException.
        if (mActivity != null) {
            ((BlurController) mActivity).showLoading(text, canBack);
        }
    }

    public final void showLoading(String text) {
        showLoading(text, false);
    }

    /**
     * 隐藏
     */
    public final void hideLoading() {
        FragmentActivity mActivity = getActivity();
        if (mActivity != null) {
            ((BlurController) mActivity).hideLoading();
        }
    }

    protected void showBlurringView(boolean showLoading) {
        ((BasicBaseActivity) getActivity()).showBlurringView(showLoading);
    }

    /**
     * 弹Toast
     */
    public final void toast(String toastStr) {
        FragmentActivity mActivity = getActivity();
        if (mActivity != null && !TextUtils.isEmpty(toastStr)) {
            ToastUtil.toast(mActivity, toastStr);
        }
    }

    public final void snack(String str) {
        FragmentActivity mActivity = getActivity();
        // Hosts that are not a BaseActivity get a toast instead; empty text shows nothing either
        // way.
        if (mActivity instanceof BaseActivity) {
            if (!TextUtils.isEmpty(str)) {
                ((BaseActivity) (mActivity)).snack(str);
            }
        } else {
            if (!TextUtils.isEmpty(str)) {
                toast(str);
            }
        }
    }

    /**
     * 保存信息到SharedPreference中
     */
    public final void saveToSP(String key, String value) {
        SPHelper.saveData(getActivity(), key, value);
    }

    /**
     * 从SharedPreference中读取信息
     */
    public final String readFromSP(String key) {
        // Returns null when detached or while the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            return SPHelper.getData(getActivity(), key);
        }
        return null;
    }

    /**
     * 所有http请求的回调函数，处理失败成功
     */
    public void httpResultHandler(Result result) {
        if (result.getCode() == 200) {
            // An exception thrown by a subclass's success handling becomes a failure carrying a
            // fixed internal-error message, so onRequestFail still runs.
            try {
                onRequestSuccess(result);
            } catch (Exception e) {
                result.setMsg("系统内部异常");
                onRequestFail(result);
            }
        } else {
            onRequestFail(result);
        }
    }

    protected void onRequestSuccess(Result result) {

    }

    /**
     * Default failure handling toasts the server message; an empty message shows nothing.
     */
    public void onRequestFail(Result result) {
        toast(result.getMsg());
    }

    protected void onInject() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing before super.onDestroy keeps bus events from reaching a destroyed
        // fragment.
        if (rxSubscription != null && !rxSubscription.isUnsubscribed()) {
            rxSubscription.unsubscribe();
        }
        rxSubscription = null;
        super.onDestroy();
    }

    private void initRxBus() {
        rxSubscription = RxBus.getInstance().toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Non-Result events are ignored; Results posted by any sender, this fragment's own
                // postRXEvent included, reach onResult.
                if (o instanceof Result) {
                    onResult((Result) o);
                    LogUtils.logInfo(TAG, "RX EVENT GET!!" + o.toString());
                }
            }
        });
    }

    public void postRXEvent(Result result) {
        RxBus.getInstance().post(result);
    }

    public void postRXEvent(int requestCode) {
        // Only the request code is set, so receivers must tell such events apart by that code
        // alone.
        Result result = new Result();
        result.setRequestCode(requestCode);
        RxBus.getInstance().post(result);
    }

    public void postRXEvent(int requestCode, Object o) {
        Result result = new Result();
        result.setRequestCode(requestCode);
        result.setObj(o);
        RxBus.getInstance().post(result);
    }
}
