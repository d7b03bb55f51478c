/*
 * Abstract fragment base that hands most view work (loading, toasts, alerts, shared preferences,
 * login, address, store and cache data) to the host BaseActivity found by getBaseActivity.
 * onCreateView is final: it inflates getLayoutId(), binds views and then calls the onViewCreate
 * hook, which subclasses override instead. Presenters registered through addPresenter are
 * destroyed in onDestroy, which also sets the flag behind isViewFinished. When setUmengName got a
 * non-empty name, onResume and onPause report page start and end to MobclickAgent.
 */
package com.tornerio.pelvelix.base.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.base.Utils.AnnotationUtils;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.tornerio.pelvelix.iviews.base.IBaseFragment;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.ResumedActivityHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseFragment extends Fragment implements IBaseFragment {

    /**
     * Set in onDestroy and never reset, so it stays true for the rest of this instance's life.
     */
    private boolean isFinished;

    /** 用以保存Presenter列表，在fragment销毁的时候，销毁P层。 */
    private List<IBasePresenter> presenters;

    /**
     * Replaced in onCreate by the concrete class's simple name, so log lines name the subclass.
     */
    protected String TAG = "BaseFragment";

    //用以统计点评fragment
    private String umengName;

    @Override
    public void cancelLoading() {
        if (getBaseActivity() != null) {
            getBaseActivity().cancelLoading();
        }
    }

    /**
     * Call before onResume for the page to be counted; a null or empty name turns tracking off.
     */
    protected void setUmengName(String umengName) {
        this.umengName = umengName;
    }

    /**
     * This and the other delegates without a null check require getBaseActivity() to return
     * non-null.
     */
    @Override
    public Address getBeforeAddress() {
        return getBaseActivity().getBeforeAddress();
    }

    @Override
    public void updateBeforeAddress(Address address) {
        getBaseActivity().updateBeforeAddress(address);
    }


    /**
     * Last store info seen, kept so getCurrentStoreInfo can still answer when no activity is
     * found.
     */
    private IsInRangeResult.ResultBean currentStoreInfo;

    /**
     * Parent container's context, captured in onCreateView as a fallback for getContext.
     */
    private Context context;

    @Override
    public Context getContext() {
        // Prefers the activity; the captured container context covers the case where none is
        // found, and it is null before onCreateView has run.
        Context context = getBaseActivity();
        if (context == null) {
            context = this.context;
        }
        return context;
    }

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        LogUtils.logInfo(TAG, "onCreate()");

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.logInfo(TAG, "onCreateView()");
        // Saved before inflation so getContext still has a value when no activity can be found.
        context = container.getContext();
        // AnnotationUtils.bind runs before inflation, while ButterKnife.bind needs the inflated
        // view and so comes after it.
        AnnotationUtils.bind(this);
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // The subclass hook runs after binding, so bound fields are ready inside it.
        onViewCreate(inflater, view);
        // Status and navigation bar views supplied by subclasses are made visible only on KITKAT
        // and above; on older versions they keep the visibility from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBarView = getStatusBarView();
            if (statusBarView != null) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            View navigateBarView = getNavigateBarView();
            if (navigateBarView != null) {
                navigateBarView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }



    protected void onViewCreate(LayoutInflater inflater, View rootView) {
    }

    /**
     * 某个自定义parent的statusbarview
     */
    protected View getStatusBarView() {
        return null;
    }

    /**
     * 某个自定义parent的navigateBar
     */
    protected View getNavigateBarView() {
        return null;
    }

    @Override
    public void addPresenter(IBasePresenter presenter) {
        // The list is created on first use; adding the same presenter twice gets it onDestroy
        // twice.
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        presenters.add(presenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases ButterKnife bindings with the view; a later onCreateView binds again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logInfo(TAG, "onDestroy()");
        isFinished = true;
        // Presenters are destroyed in the order they were added.
        if (presenters != null && presenters.size() > 0) {
            for (IBasePresenter presenter : presenters) {
                presenter.onDestroy();
            }
        }
    }

    @Override
    public boolean isViewFinished() {
        return this.isFinished;
    }

    @Override
    public void showLoading(String message, final boolean cancelable) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading(message, cancelable);
        }
    }

    @Override
    public void showLoading(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showLoading(message);
        }
    }

    @Override
    public void showLoading() {
        showLoading(null);
    }

    @Override
    public void dismissLoading() {
        if (getBaseActivity() != null) {
            getBaseActivity().dismissLoading();
        }
    }

    @Override
    public void snack(String message) {
        // Null or empty messages are dropped without showing anything.
        if (getBaseActivity() != null && message!= null  && !"".equals(message)) {
            getBaseActivity().snack(message);
        }
    }

    @Override
    public void toast(String message) {
        if (getBaseActivity() != null && getBaseActivity() != null && message!= null  && !"".equals(message)) {
            getBaseActivity().toast(message);
        }
    }

    @Override
    public void saveToSP(String spName, String preference) {
        if (getBaseActivity() != null) {
            getBaseActivity().saveToSP(spName, preference);
        }
    }

    @Override
    public String readFromSP(String spName) {
        // Returns "" when no activity is found.
        String preference = "";
        if (getBaseActivity() == null) {
            return preference;
        }
        preference = getBaseActivity().readFromSP(spName);
        return preference;
    }

    @Override
    public final boolean readBooleanFromSP(String key) {
        // Falls back to false when no activity is found.
        boolean preference = false;
        if (getBaseActivity() == null) {
            return preference;
        }
        preference = getBaseActivity().readBooleanFromSP(key);
        return preference;
    }

    @Override
    public final void saveBooleanToSP(String key, boolean ifOK) {
        if (getBaseActivity() != null) {
            getBaseActivity().saveBooleanToSP(key, ifOK);
        }
    }

    @Override
    public void alert(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().alert(message);
        }
    }

    @Override
    public void alert(String msg, DialogInterface.OnClickListener ignoreOnClick) {
        if (getBaseActivity() != null) {
            getBaseActivity().alert(msg, ignoreOnClick);
        }
    }

    @Override
    public LoginResult getLoginInfoFromSp() {
        return getBaseActivity().getLoginInfoFromSp();
    }

    @Override
    public void updateLoginInfoToSp(LoginResult loginInfo) {
        getBaseActivity().updateLoginInfoToSp(loginInfo);
    }


    @Override
    public boolean isStoreSelected() {
        return getBaseActivity().isStoreSelected();
    }

    @Override
    public boolean isLogin() {
        return getBaseActivity().isLogin();
    }

    @Override
    public GaoDeLocationResult getCachedLocation() {
        return getBaseActivity().getCachedLocation();
    }

    /** 跳转到登录页面 */
    @Override
    public void toLoginActivity() {
        getBaseActivity().toLoginActivity();
    }

    /** 获取fragment中当前的最新storeinfo */
    @Override
    public IsInRangeResult.ResultBean getCurrentStoreInfo() {
        // With an activity, the cache is refreshed from it. Without one, the last cached value is
        // returned; if nothing was ever cached, a placeholder with empty store id and name is
        // built once and then reused.
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            currentStoreInfo = baseActivity.getCurrentStoreInfo();
        } else if (currentStoreInfo == null) {
            LogUtils.logError(TAG, "getBaseActivity() returns null !!!");
            currentStoreInfo = new IsInRangeResult.ResultBean();
            currentStoreInfo.setStoreId("");
            currentStoreInfo.setName("");
        }

        return currentStoreInfo;
    }

    @Override
    public void saveActivityListToCache(List<ActivityRule> activityRules) {
        getBaseActivity().saveActivityListToCache(activityRules);
    }

    @Override
    public List<ActivityRule> getActivityRulesFromCache() {
        return getBaseActivity().getActivityRulesFromCache();
    }

    @Override
    public void savePaiXvToCache(HashMap<String, HashMap<String, GoodsTopic>> paiXvSpot) {
        getBaseActivity().savePaiXvToCache(paiXvSpot);
    }

    @Override
    public HashMap<String, HashMap<String, GoodsTopic>> getPaiXvFromCache() {
        return getBaseActivity().getPaiXvFromCache();
    }

    /** 更新当前storeinfo */
    @Override
    public void updateCurrentStoreInfo(IsInRangeResult.ResultBean resultBean) {
        getBaseActivity().updateCurrentStoreInfo(resultBean);
    }

    @Override
    public BaseActivity getBaseActivity() {
        BaseActivity baseActivity = null;

        // The host must be a BaseActivity, or this cast throws ClassCastException.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            baseActivity = (BaseActivity) activity;
        } else if (ResumedActivityHolder.getResumedActivity() != null){//这里尝试从自定义的ResumedActivityHolder获取一次
            LogUtils.logInfo(TAG, "getBaseActivity() —— ResumeActivityHolder.activity != null");
            baseActivity = (BaseActivity) ResumedActivityHolder.getResumedActivity();
        } else {
            LogUtils.logError(TAG, "getBaseActivity() —— ResumeActivityHolder.activity != null");
        }

        return baseActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logInfo(TAG, "onResume()");
        // Tracking runs only when setUmengName got a non-empty name; onPause ends the same page.
        if(!TextUtils.isEmpty(umengName)){
            MobclickAgent.onPageStart(umengName);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if(!TextUtils.isEmpty(umengName)){
            MobclickAgent.onPageEnd(umengName);
        }
    }
}
