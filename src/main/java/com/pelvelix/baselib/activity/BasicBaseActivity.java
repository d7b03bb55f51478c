/*
 * Base activity that sets up the shared screen chrome and routes request results.
 * onActivityCreated hides the action bar, binds the title, back button and blur overlay, builds a
 * Handler and subscribes to the RxBus, and only then hands over to the subclass's onActivityCreate
 * hooks. Results arrive through onResult, postResult or bus events and are queued on the handler,
 * which hides the loading dialog and calls onRequestSuccess for code 200 or onRequestFail for any
 * other code. Bus events also raise notification dialogs, but only while the activity is resumed,
 * which currentState tracks. Result delivery, delayed bus posts and the blur fade-out all share
 * the handler, so each of them needs onActivityCreated to have run.
 */
package com.pelvelix.baselib.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.baselib.R;
import com.pelvelix.baselib.dialog.LoadingDialogUtil;
import com.pelvelix.baselib.dialog.MessageDialog;
import com.pelvelix.baselib.util.ResultDialogListener;
import com.pelvelix.baselib.util.RxBus;
import com.pelvelix.callback.DialogCallback;
import com.pelvelix.callback.RequestCallback;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.LogUtils;
import com.tornerio.pelvelix.base.Utils.ToastUtil;
import com.fivehundredpx.android.blur.BlurringView;

import rx.Subscription;
import rx.functions.Action1;

public abstract class BasicBaseActivity extends com.tornerio.pelvelix.base.activity.BaseActivity implements IBaseActivity, ResultCallback, RequestCallback, DialogCallback, BlurController {
    protected final String TAG = this.getClass().getSimpleName();
    private ViewGroup mViewGroup;
    private AlertDialog mAlertDialog;
    private Dialog mLoadingDialog;
    private TextView mTvTitle;
    private ImageView mIvBack;
    private Handler handler;
    private BlurringView mBlurringView;
    /**
     * True whenever the activity is not resumed: set in the constructor and in onPause, cleared in
     * onResume. dealWithResult shows dialogs only while it is false.
     */
    private boolean currentState;
    private View mTitleLayout;
    private Subscription mRxSubscription;
    /**
     * Hides the blur overlay once its 300 ms fade-out has ended; showBlurringView posts and
     * cancels it through the handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mBlurringView != null){
                mBlurringView.setVisibility(View.GONE);
            }
        }
    };

    public BasicBaseActivity() {
        currentState = true;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onInject();
        initRxBus();
        mViewGroup = (ViewGroup) findViewById(R.id.layout_base_content);
        mBlurringView = (BlurringView) findViewById(R.id.blurring_view);
        mTitleLayout = findViewById(R.id.rl_title_layout);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        if (mIvBack != null) {
            mIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackBtnClick();
                }
            });
        }
        // Created on the thread that runs onActivityCreated, the main thread for lifecycle
        // callbacks, so every queued Result is handled there: first the loading dialog is hidden,
        // then httpResultHandler picks success or failure.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Result result = (Result) msg.obj;
                hideLoading();
                httpResultHandler(result);
            }
        };
        onActivityCreate(savedInstanceState);
    }

    @Override
    protected void onBackBtnClick() {
        this.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes an open alert, such as a permission rationale, when the activity leaves the
        // screen, so no dialog is left attached to it.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Stops bus delivery before teardown, so no event reaches this activity after it is
        // destroyed.
        if (mRxSubscription != null && !mRxSubscription.isUnsubscribed()) {
            mRxSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected void onInject() {
    }

    @Override
    public final void onResult(Result result) {
        // Queues the result on the handler instead of dispatching it directly, so results from the
        // bus or other threads are processed on the handler's thread. This requires
        // onActivityCreated to have built the handler.
        Message msg = handler.obtainMessage();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public final void showLoading(String message, boolean cancelable) {
        // Dismisses any dialog still showing before creating a new one, so mLoadingDialog always
        // tracks the only loading dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = LoadingDialogUtil.createLoadingDialog(this, cancelable);
        mLoadingDialog.show();
    }

    @Override
    public final void showLoading(String message) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = LoadingDialogUtil.createLoadingDialog(this, false);
        mLoadingDialog.show();
    }

    @Override
    public final void hideLoading() {
        // Does nothing while the activity is finishing or when no dialog is showing; it runs from
        // onPause and before every handled result.
        if (!isFinishing() && mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void snack(String msg) {
        // Anchors on the layout_base_content container found in onActivityCreated.
        Snackbar.make(mViewGroup, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void toast(final String msg) {
        // A null or empty message produces no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toast(this, msg);
        }
    }

    @Override
    public final void setTitle(String title) {
        // An empty title leaves the current text as it is, and nothing happens when the layout has
        // no title view.
        if (!TextUtils.isEmpty(title) && mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A loading dialog does not outlive leaving the screen; when a result arrives later,
        // hideLoading runs again and does nothing.
        hideLoading();
        currentState = true;
    }

    protected void onRequestFail(Result result) {
        // By default a failure shows the result's message as a snackbar over the content
        // container.
        snack(result.getMsg());
    }

    protected void onRequestSuccess(Result result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentState = false;
    }

    protected void httpResultHandler(Result result) {
        // Only code 200 counts as success; every other code goes to onRequestFail.
        if (result.getCode() == 200) {
            onRequestSuccess(result);
        } else {
            onRequestFail(result);
        }
    }

    public void postResult(Result result) {
        Message msg = handler.obtainMessage();
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public void postResultDelay(Result result, long delay) {
        Message msg = handler.obtainMessage();
        msg.obj = result;
        // The delay is in milliseconds and runs on the handler, so the result is handled later on
        // the handler's thread.
        handler.sendMessageDelayed(msg, delay);
    }

    @Override
    public void showBlurringView(boolean show) {
        if (mBlurringView == null) {
            return;
        }
        // Cancels any pending hide from an earlier fade-out, so a show within 300 ms of a hide is
        // not undone by that timer.
        handler.removeCallbacks(runnable);
        if (show) {
            if (mBlurringView.getVisibility() != View.VISIBLE) {
                mBlurringView.setVisibility(View.VISIBLE);
                // The overlay blurs the content container, attached each time the overlay becomes
                // visible.
                mBlurringView.setBlurredView(mViewGroup);
                mBlurringView.clearAnimation();
                mBlurringView.startAnimation(getAlphaAnimation(0, 1));
            }

        } else if (mBlurringView.getVisibility() != View.GONE) {
            mBlurringView.clearAnimation();
            mBlurringView.startAnimation(getAlphaAnimation(1, 0));
            // The hide is delayed by the same 300 ms as the fade, so the view goes GONE just as it
            // reaches full transparency.
            handler.postDelayed(runnable, 300);
        }
    }

    @Override
    public boolean isBlurringViewNull() {
        return mBlurringView == null;
    }

    protected AnimationSet getAlphaAnimation(int from, int to) {
        AnimationSet animationSet = new AnimationSet(true);
        // The int arguments become alpha values, where 0 is fully transparent and 1 fully opaque.
        AlphaAnimation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setDuration(300);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void setTitleBarColor(int color) {
        setColorToTitleBar(color);
        // Coloring the status bar needs API 21; on older versions only the title layout is
        // colored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //修改状态栏颜色，5.0+才可使用
            Window window = getWindow();
            //清除透明状态栏标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor takes effect only with the translucent flag cleared and this flag
            // set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
            View parentView = contentFrameLayout.getChildAt(0);
            if (parentView != null) {
                // Makes the root content view fit system windows, so it is laid out below the now
                // opaque status bar.
                ViewCompat.setFitsSystemWindows(parentView, true);
            }
        }
    }

    protected void setColorToTitleBar(int color) {
        if (mTitleLayout != null) {
            mTitleLayout.setBackgroundColor(color);
        }
    }

    protected boolean isHasTitleBar() {
        return true;
    }

    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        // When a rationale is due, the request waits for the positive button; the negative button,
        // or the dialog being closed by onStop, sends no request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showAlertDialog("需要您授权", rationale, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(BasicBaseActivity.this, new String[]{permission}, requestCode);
                }
            }, "确定", null, "取消");
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }

    }


    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener btnOkClick, String positiveText, DialogInterface.OnClickListener btnCancelClick, String negativeText) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle(title);
        mBuilder.setMessage(message);
        mBuilder.setPositiveButton(positiveText, btnOkClick);
        mBuilder.setNegativeButton(negativeText, btnCancelClick);
        // Kept so onStop can dismiss the dialog; each new dialog replaces the reference.
        mAlertDialog = mBuilder.show();
    }

    private void initRxBus() {
        // Each Result on the bus is passed to onResult, which queues it on the handler, and then
        // to dealWithResult for a possible notification dialog; objects of any other type are
        // ignored.
        mRxSubscription = RxBus.getInstance().toObservable()
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object object) {
                        if (object instanceof Result) {
                            BasicBaseActivity.this.onResult((Result) object);
                            dealWithResult((Result) object);
                            LogUtils.logInfo(TAG,"RX EVENT GET!!"+object.toString());
                        }
                    }
                });
    }


    private void dealWithResult(Result result) {
        // Works only while resumed. Codes 130 to 134 each pick one text shown with one pair of
        // button labels, code 261 picks a different text and labels, and any other code shows
        // nothing. For example, request code 132 sets str and leaves update empty, so exactly one
        // dialog appears. Each dialog gets a ResultDialogListener holding this activity and the
        // result.
        if(!currentState){
            String str = "";
            String update = "";
            switch (result.getRequestCode()){
                case 130:
                    str = "您有新活动";
                    break;
                case 131:
                    str = "您的红包有新动态";
                    break;
                case 132:
                    str = "您的订单有更新";
                    break;
                case 133:
                    str = "您有新的商品上架";
                    break;
                case 134:
                    str = "您的商品正在配送";
                    break;
                case 261:
                    update = "亲，您的示例商城APP更新啦，快来体验吧！~";
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(str)) {
                MessageDialog messageDialog = new MessageDialog(this, new ResultDialogListener(this,result));
                messageDialog.setContent(str).setConfirmText("查看").setCancelText("确定");
                messageDialog.show();
            }
            if (!TextUtils.isEmpty(update)) {
                MessageDialog messageDialog = new MessageDialog(this, new ResultDialogListener(this,result));
                messageDialog.setContent(update).setConfirmText(" 去更新").setCancelText("知道了");
                messageDialog.show();
            }
        }
    }

    public void postRXEvent(Result result) {
        RxBus.getInstance().post(result);
    }

    public void postRXEvent(int requestCode) {
        // Only the request code is set here, so the status code is whatever Result starts with,
        // and that value decides success or failure in httpResultHandler.
        Result result = new Result();
        result.setRequestCode(requestCode);
        postRXEvent(result);
    }

    public void postRXEvent(int requestCode, Object object) {
        Result result = new Result();
        result.setRequestCode(requestCode);
        result.setObj(object);
        postRXEvent(result);
    }

    public void postRXEventDelay(final Result result, long delayMilloseconds) {
        // The bus post runs on the handler after the delay, so this also requires
        // onActivityCreated to have built the handler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post(result);
            }
        },delayMilloseconds);
    }

    public void postRXEventDelay(int requestCode, long delayMilloseconds) {
        Result result = new Result();
        result.setRequestCode(requestCode);
        postRXEventDelay(result,delayMilloseconds);
    }

    public void postRXEventDelay(int requestCode, Object object, long delayMilloseconds) {
        Result result = new Result();
        result.setRequestCode(requestCode);
        result.setObj(object);
        postRXEventDelay(result,delayMilloseconds);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // an interrupted request delivers empty result arrays
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Result result = new Result();
            result.setRequestCode(requestCode);
            onResult(result);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    protected void onActivityCreate() {
    }

    /**
     * onActivityCreated calls this Bundle variant; the no-argument hook runs only if a subclass
     * override of this method still calls super.
     */
    public void onActivityCreate(Bundle savedInstanceState) {
        onActivityCreate();
    }
}
