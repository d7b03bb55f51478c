package com.tornerio.pelvelix.iviews.base;

import android.content.Context;
import android.content.DialogInterface;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity.Address;
import com.pelvelix.entity.LoginResult;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.IsInRangeResult;

import java.util.HashMap;
import java.util.List;

/**
 * describe: 基本组件需要实现的接口
 */

public interface IBaseView {

    /**
     * 展示toast
     *
     * @param text toast内容
     */
    void toast(String text);

    /**
     * Shows text as a brief message, a second option besides toast.
     */
    void snack(String text);

    /**
     * 提示对话框
     *
     * @param message 提示内容
     */
    void alert(String message);

    /**
     * 提示对话框
     *
     * @param message 提示内容
     */
    void alert(String message, DialogInterface.OnClickListener l);

    /**
     * 展示loading对话框
     *
     * @param str loading提示词语
     */
    void showLoading(String str, boolean cancelable);

    /**
     * 展示loading对话框
     *
     * @param str loading提示词语
     */
    void showLoading(String str);


    /**
     * 展示loading对话框
     */
    void showLoading();


    /**
     * 取消loading
     */
    void cancelLoading();


    /**
     * 关闭loading对话框
     */
    void dismissLoading();


    /**
     * 返回上下文
     *
     * @return the context
     */
    Context getContext();




    /**
     * Save to sp.
     *
     * @param key   the key
     * @param value the value
     */
    void saveToSP(String key, String value);

    /**
     * Read from sp string.
     *
     * @param key the key
     * @return the string
     */
    String readFromSP(String key);


    /**
     * Writes the login result to sp. getLoginInfoFromSp is the matching read.
     */
    void updateLoginInfoToSp(LoginResult loginResult);

    /**
     * Reads back the login result written by updateLoginInfoToSp.
     */
    LoginResult getLoginInfoFromSp();




    /**
     * Tells whether a user is logged in. toLoginActivity is the matching way to start login.
     */
    boolean isLogin();

    void toLoginActivity();

    /**
     * Boolean counterpart of saveToSP. Read the value back with readBooleanFromSP under the same
     * key.
     */
    void saveBooleanToSP(String key, boolean value);

    boolean readBooleanFromSP(String key);

    /**
     * Caches a two-level map with string keys and GoodsTopic values. getPaiXvFromCache returns it.
     */
    void savePaiXvToCache(HashMap<String, HashMap<String, GoodsTopic>> data);

    HashMap<String, HashMap<String, GoodsTopic>> getPaiXvFromCache();

    /**
     * Caches the activity rule list for getActivityRulesFromCache.
     */
    void saveActivityListToCache(List<ActivityRule> data);

    List<ActivityRule> getActivityRulesFromCache();

    /**
     * 当前界面是否已经finish
     */
    boolean isViewFinished();

    /**
     * 添加presenter，自动管理
     *
     * @param presenter presenter
     */
    void addPresenter(IBasePresenter presenter);

    /**
     * 获取基础activity
     */
    IBaseActivity getBaseActivity();

    /**
     * 当前是否选择了商店
     */
    boolean isStoreSelected();

    /**
     * 获取当前选择的商店
     */
    IsInRangeResult.ResultBean getCurrentStoreInfo();

    /**
     * 更新保存商店信息
     */
    void updateCurrentStoreInfo(IsInRangeResult.ResultBean storeBean);

    /**
     * Returns the address last passed to updateBeforeAddress.
     */
    Address getBeforeAddress();

    void updateBeforeAddress(Address address);

    /**
     * Returns the location result held in cache.
     */
    GaoDeLocationResult getCachedLocation();

    /**
     * presenter视图资源注销
     */
    void onDestroy();

}
