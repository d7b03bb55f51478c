/*
 * Base for dialogs that inflate a subclass layout into a Dialog using shareDialogStyle. After
 * inflating, it binds fields with ButterKnife and sizes the window through overridable hooks. It
 * implements IBaseDialog by forwarding loading indicators, messages, stored preferences, login and
 * store state to the host BaseActivity. When that activity has a blurring view, it is shown with
 * the dialog and hidden again on cancel or dismiss. Cancelling runs onDestroy, which destroys the
 * registered presenters and clears the activity, fragment and Dialog. A later show() then rebuilds
 * the dialog from the resumed activity.
 */
package com.tornerio.pelvelix.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.base.R;
import com.tornerio.pelvelix.base.Utils.AnnotationUtils;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.tornerio.pelvelix.iviews.base.IBaseDialog;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.ResumedActivityHolder;
import com.fivehundredpx.android.blur.BlurringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class DialogHelper implements DialogInterface.OnCancelListener, DialogInterface
.OnDismissListener, IBaseDialog {


    protected final String TAG = getClass().getSimpleName();

    protected abstract int getLayoutID();

    protected abstract boolean isCancelable();

    protected abstract void initViews(View view);

    protected BaseActivity activity;
    /**
     * Created lazily by addPresenter and set back to null by onDestroy, so presenters added after
     * teardown start a new list.
     */
    private List<IBasePresenter> presenters;

    @Override
    public final void addPresenter(IBasePresenter presenter) {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        presenters.add(presenter);
    }

    @Override
    public Context getContext() {
        return getBaseActivity();
    }

    /**
     * Reached through onCancel, for example after cancel(). Afterwards isViewFinished returns
     * true, and activity lookups go through ResumedActivityHolder.
     */
    @Override
    public void onDestroy() {
        LogUtils.logError(TAG, "onDestroy()");
        if (presenters != null && presenters.size() > 0) {
            for (IBasePresenter presenter : presenters) {
                presenter.onDestroy();
            }
        }
        dialog = null;
        activity = null;
        fragment = null;
        presenters = null;
        System.gc();
        isFinished = true;
    }

    /**
     * Cancels this dialog itself, not the activity's loading indicator.
     */
    @Override
    public void cancelLoading() {
        cancel();
    }

    @Override
    public Address getBeforeAddress() {
        return getBaseActivity().getBeforeAddress();
    }

    protected BaseFragment fragment;

    private boolean isFinished;

    public void setOnCancelListener(IOnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void updateBeforeAddress(Address beforeAddress) {
        getBaseActivity().updateBeforeAddress(beforeAddress);
    }

    private IOnCancelListener onCancelListener;

    @Override
    public boolean isViewFinished() {
        return isFinished;
    }

    @Override
    public BaseActivity getBaseActivity() {
        // Falls back to the currently resumed activity when none is held, and returns null if
        // there is none. A resumed activity that is not a BaseActivity makes the cast throw
        // ClassCastException.
        return activity != null ? activity : ResumedActivityHolder.getResumedActivity() != null ? (BaseActivity) ResumedActivityHolder
                .getResumedActivity() : null;
    }

    public interface IOnCancelListener {
        void onCancel();
    }

    public DialogHelper(BaseActivity activity) {
        this.activity = activity;

        AnnotationUtils.bind(this);
    }


    /**
     * 初始化一个带蒙层的Dailog
     *
     * @return 初始化好的Dialog
     */
    protected final Dialog initDialog() {
        // Uses the activity from the constructor, or the resumed one once onDestroy has cleared
        // it. If the layout has no blurring_view, the activity is handed null.
        if (activity == null) {
            activity = getBaseActivity();
        }
        BlurringView mBlurringView = (BlurringView) activity.findViewById(R.id.blurring_view);
        activity.setmBlurringView(mBlurringView);

        // Each call builds a new Dialog. Cancel and dismiss events are routed back to this
        // helper's onCancel and onDismiss.
        dialog = new Dialog(activity, R.style.shareDialogStyle);

        View layout = activity.getLayoutInflater().inflate(getLayoutID(), null);
        dialog.setContentView(layout);
        dialog.setCancelable(isCancelable());
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);

        if (dialog == null) {
            return null;
        }

        Window mWDialog = dialog.getWindow();
        WindowManager.LayoutParams lp = mWDialog.getAttributes();
        // Size, dim and gravity come from hooks: by default 300dp wide, content height, centred,
        // and dimmed unless a blurring view is present.
        lp.width = getWidth();
        lp.height = getHeight();
        lp.dimAmount = getDimAmount();
        lp.gravity = getDialogGravity();
        mWDialog.setAttributes(lp);

        // Binding comes before initViews so that annotated fields are already set when subclasses
        // use them there.
        ButterKnife.bind(this, layout);
        initViews(layout);

        return dialog;
    }

    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    protected Dialog dialog;

    /**
     * With a blurring view available the window itself is not dimmed; otherwise it dims to 0.4.
     */
    protected float getDimAmount() {
        return isBlurViewEnabled() ? 0 : 0.4f;
    }

    /**
     * 如果不用BlurringView 那么就用的Dialog自带的window
     */
    public void show() {
        // After cancel() has cleared the dialog, show() rebuilds it through initDialog. The
        // blurring view is shown before the dialog.
        if (dialog == null) {
            initDialog();
        }
        if (isBlurViewEnabled()) {
            getBaseActivity().showBlurringView(true);
        }

        if (dialog != null)
            dialog.show();
    }

    /**
     * Clearing the reference means isShowing reports false and the next show() creates a fresh
     * Dialog.
     */
    public void cancel() {
        if (dialog != null)
            dialog.cancel();
        dialog = null;
    }

    /**
     * Only a showing dialog is dismissed, and the reference is kept so show() can reuse it. If
     * dismiss throws, the helper falls back to cancel().
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    cancel();
                }

            }
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isShowing() {
        return dialog == null ? false : dialog.isShowing();
    }

    /**
     * Affects only the current Dialog; a rebuilt one takes its setting from isCancelable() again.
     */
    public void setCancelable(boolean cancelable) {
        if (dialog != null)
            dialog.setCancelable(cancelable);
    }

    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Converts 300dp to pixels, using the held activity for the density.
     */
    protected int getWidth() {
        return DensityUtil.dip2px(activity, 300);
    }

    /**
     * Hides the blur if allowed, notifies the listener and then tears the helper down. After this,
     * the activity, presenters and Dialog are gone.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

        if (isBlurViewEnabled() && isHideBlurringViewOnCancel()) {
            getBaseActivity().showBlurringView(false);
        }
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }

        onDestroy();
    }


    /**
     * Defaults to true. When false, both cancel and dismiss leave the activity's blurring view
     * shown.
     */
    private boolean isHideBlurringViewOnCancel = true;

    public void setHideBlurringViewOnCancel(boolean hideBlurringViewOnCancel) {
        isHideBlurringViewOnCancel = hideBlurringViewOnCancel;
    }

    public boolean isHideBlurringViewOnCancel() {
        return isHideBlurringViewOnCancel;
    }

    /**
     * These forwarding methods need an activity, either held or resumed. With neither,
     * getBaseActivity returns null and the call throws NullPointerException.
     */
    @Override
    public void showLoading(String msg, boolean cancelable) {
        getBaseActivity().showLoading(msg, cancelable);
    }

    @Override
    public void showLoading(String msg) {
        getBaseActivity().showLoading(msg);
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void dismissLoading() {
        getBaseActivity().dismissLoading();
    }

    @Override
    public void snack(String message) {
        // Empty or null messages are dropped instead of being forwarded.
        if (!TextUtils.isEmpty(message)) {
            getBaseActivity().snack(message);
        }
    }

    @Override
    public void toast(String message) {
        if (!TextUtils.isEmpty(message)) {
            getBaseActivity().toast(message);
        }
    }

    @Override
    public void saveToSP(String key, String value) {
        getBaseActivity().saveToSP(key, value);
    }

    @Override
    public String readFromSP(String key) {
        return getBaseActivity().readFromSP(key);
    }

    @Override
    public final boolean readBooleanFromSP(String key) {
        return getBaseActivity().readBooleanFromSP(key);
    }

    @Override
    public final void saveBooleanToSP(String key, boolean isAgree) {
        getBaseActivity().saveBooleanToSP(key, isAgree);
    }

    @Override
    public void alert(String msg) {
        getBaseActivity().alert(msg);
    }

    @Override
    public void alert(String msg, final DialogInterface.OnClickListener l) {
        getBaseActivity().alert(msg, l);
    }

    @Override
    public LoginResult getLoginInfoFromSp() {
        return getBaseActivity().getLoginInfoFromSp();
    }

    @Override
    public void updateLoginInfoToSp(LoginResult loginInfoToSp) {
        getBaseActivity().updateLoginInfoToSp(loginInfoToSp);
    }

    @Override
    public boolean isLogin() {
        return getBaseActivity().isLogin();
    }

    @Override
    public void toLoginActivity() {
        getBaseActivity().toLoginActivity();
    }

    /**
     * True only when an activity is found and it holds a blurring view, as registered through
     * setmBlurringView in initDialog.
     */
    protected boolean isBlurViewEnabled() {
        return getBaseActivity() != null && !getBaseActivity().isBlurringViewNull();
    }

    @Override
    public IsInRangeResult.ResultBean getCurrentStoreInfo() {
        return getBaseActivity().getCurrentStoreInfo();
    }

    @Override
    public void updateCurrentStoreInfo(IsInRangeResult.ResultBean currentStoreInfo) {
        getBaseActivity().updateCurrentStoreInfo(currentStoreInfo);
    }

    @Override
    public boolean isStoreSelected() {
        return getBaseActivity().isStoreSelected();
    }

    /**
     * Android's Dialog.cancel also dismisses, so after a cancel this runs as well as onCancel.
     * onCancelListener therefore also hears dismissals, but teardown happens only in onCancel.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (isBlurViewEnabled() && isHideBlurringViewOnCancel()) {
            getBaseActivity().showBlurringView(false);
        }

        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    @Override
    public void saveActivityListToCache(List<ActivityRule> dataList) {
        getBaseActivity().saveActivityListToCache(dataList);
    }

    @Override
    public List<ActivityRule> getActivityRulesFromCache() {
        return getBaseActivity().getActivityRulesFromCache();
    }

    @Override
    public GaoDeLocationResult getCachedLocation() {
        return getBaseActivity().getCachedLocation();
    }

    @Override
    public void savePaiXvToCache(HashMap<String, HashMap<String, GoodsTopic>> mPaiXvMap) {
        getBaseActivity().savePaiXvToCache(mPaiXvMap);
    }

    @Override
    public HashMap<String, HashMap<String, GoodsTopic>> getPaiXvFromCache() {
        return getBaseActivity().getPaiXvFromCache();
    }
}
