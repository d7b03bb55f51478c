/*
 * An abstract LinearLayout that meets the IBaseView contract mostly by forwarding each call to the
 * hosting activity. It reaches that activity by casting its own Context to IBaseActivity. It also
 * keeps a lazily created list of presenters registered through addPresenter. On onDestroy it calls
 * onDestroy on each of those presenters and then sets a finished flag, which isViewFinished
 * reports. Because of the cast, the view has to be created with a Context that implements
 * IBaseActivity, or every forwarding method fails with a ClassCastException.
 */
package com.tornerio.pelvelix.base.views;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tornerio.pelvelix.base.Utils.AnnotationUtils;
import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseView extends LinearLayout implements IBaseView {
    /**
     * Uses the runtime class, so log lines from onDestroy carry the concrete subclass name rather
     * than BaseView.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Stays null until the first addPresenter call, which is why onDestroy checks for null before
     * looping.
     */
    private ArrayList<IBasePresenter> presenters;
    /**
     * Set only in onDestroy and never reset, so once a view is destroyed isViewFinished keeps
     * returning true.
     */
    private boolean isFinished;

    /**
     * The shorter constructors chain into the three-argument one, so bind runs once per instance
     * whichever constructor the framework calls.
     */
    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs inside the superclass part of construction, before any subclass field initializers
        // or constructor body execute.
        AnnotationUtils.bind(this);
    }


    @Override
    public void showLoading(String message, boolean cancelable) {
        getBaseActivity().showLoading(message, cancelable);
    }

    @Override
    public void showLoading(String message) {
        getBaseActivity().showLoading(message);
    }

    @Override
    public void showLoading() {
        getBaseActivity().showLoading();
    }

    @Override
    public void dismissLoading() {
        getBaseActivity().dismissLoading();
    }

    @Override
    public void snack(String message) {
        getBaseActivity().snack(message);
    }

    @Override
    public void toast(String message) {
        getBaseActivity().toast(message);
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
    public void cancelLoading() {
        getBaseActivity().cancelLoading();
    }

    @Override
    public boolean readBooleanFromSP(String key) {
        return getBaseActivity().readBooleanFromSP(key);
    }

    @Override
    public void addPresenter(IBasePresenter presenter) {
        // Creating the list on first use means a view that never registers a presenter allocates
        // nothing.
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        // There is no duplicate check, so a presenter added twice gets onDestroy called twice.
        presenters.add(presenter);
    }

    @Override
    public IBaseActivity getBaseActivity() {
        // Every forwarding method in this class depends on this cast, so the Context must be the
        // activity itself and not a wrapper.
        return (IBaseActivity) getContext();
    }

    @Override
    public void saveBooleanToSP(String key, boolean value) {
        getBaseActivity().saveBooleanToSP(key, value);
    }

    @Override
    public void alert(String s) {
        getBaseActivity().alert(s);
    }

    @Override
    public void alert(String s, DialogInterface.OnClickListener l) {
        getBaseActivity().alert(s, l);
    }

    @Override
    public void onDestroy() {
        LogUtils.logInfo(TAG, "onDestroy()");
        // Presenters are destroyed in the order they were added, and only then is the view marked
        // finished.
        if (presenters != null && presenters.size() > 0) {
            for (IBasePresenter presenter : presenters) {
                presenter.onDestroy();
            }
        }
        // The presenter list is not cleared here, so a second onDestroy call would run each
        // presenter's onDestroy again.
        isFinished = true;
    }

    @Override
    public boolean isViewFinished() {
        return isFinished;
    }

    @Override
    public LoginResult getLoginInfoFromSp() {
        return getBaseActivity().getLoginInfoFromSp();
    }

    @Override
    public void updateLoginInfoToSp(LoginResult result) {
        getBaseActivity().updateLoginInfoToSp(result);
    }

    @Override
    public boolean isLogin() {
        return getBaseActivity().isLogin();
    }

    @Override
    public void toLoginActivity() {
        getBaseActivity().toLoginActivity();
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
    public GaoDeLocationResult getCachedLocation() {
        return getBaseActivity().getCachedLocation();
    }

    @Override
    public boolean isStoreSelected() {
        return getBaseActivity().isStoreSelected();
    }

    @Override
    public Address getBeforeAddress() {
        return getBaseActivity().getBeforeAddress();
    }

    @Override
    public void updateBeforeAddress(Address address) {
        getBaseActivity().updateBeforeAddress(address);
    }

    @Override
    public void saveActivityListToCache(List<ActivityRule> ruleList) {
        getBaseActivity().saveActivityListToCache(ruleList);
    }

    @Override
    public List<ActivityRule> getActivityRulesFromCache() {
        return getBaseActivity().getActivityRulesFromCache();
    }

    @Override
    public void savePaiXvToCache(HashMap<String, HashMap<String, GoodsTopic>> allPaiXv) {
        getBaseActivity().savePaiXvToCache(allPaiXv);
    }

    @Override
    public HashMap<String, HashMap<String, GoodsTopic>> getPaiXvFromCache() {
        return getBaseActivity().getPaiXvFromCache();
    }

}
