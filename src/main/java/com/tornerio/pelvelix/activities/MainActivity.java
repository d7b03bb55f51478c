/*
 * Hosts the app's four-tab home screen: a pager of four long-lived fragments and an action bar,
 * whose tab changes and the pager's page changes keep each other in step. On creation, and on a
 * resume where a static flag asks for it, it requests the device location and sends it to the
 * in-range presenter. It takes the store that comes back, or, when there is none, falls back
 * through the user's saved addresses or the address picker. The chosen store id is saved and
 * passed to the main fragment. Each resume also re-registers push with Umeng and binds the token
 * when logged in. It also applies tab-switch requests from preferences and the toOrder flag, and
 * reloads the main fragment if the stored store changed.
 */
package com.tornerio.pelvelix.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.app.UIApplication;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.dialog.RedEnvelopesDialog;
import com.tornerio.pelvelix.fragments.MainFragment;
import com.tornerio.pelvelix.fragments.MyZoneFragment;
import com.tornerio.pelvelix.fragments.OrderFragment;
import com.tornerio.pelvelix.fragments.ShoppingCartFragment;
import com.tornerio.pelvelix.ipresenter.parts.IIsInRangeViewPresenter;
import com.tornerio.pelvelix.ipresenter.service.IUmengServicePresenter;
import com.tornerio.pelvelix.iviews.parts.IIsInRangeView;
import com.tornerio.pelvelix.iviews.service.IUmengService;
import com.tornerio.pelvelix.view.ActionBarView;
import com.tornerio.pelvelix.view.MViewPager;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Address;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.maplib.LocationHelper;
import com.pelvelix.maplib.LocationResultListener;
import com.pelvelix.utils.ActivityHolder;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.PrefsUtil;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, IIsInRangeView, IUmengService, ActionBarView.OnTabChangeListener {
    /**
     * Window in milliseconds for the double-press exit in onKeyDown.
     */
    private final long BACK_INTERVAL_TIME = 2000;
    /**
     * Static, so any code can set it; onResume clears it and requests a fresh location once when
     * it is true.
     */
    public static boolean getLocationOnResume = false;
    /**
     * Never assigned in this class; the callback in getCurrentLocation calls it, so it must be set
     * before a location arrives.
     */
    @FieldMarker
    IIsInRangeViewPresenter isInRangeViewPresenter;
    /**
     * Time of the last back press that showed the exit toast. It is 0 until then, so the first
     * press always only shows the toast.
     */
    private long lastBackPressTime;
    private PushAgent mPushAgent;
    /**
     * Created once per activity and returned by the adapter for fixed positions 0-3. Other methods
     * call these instances directly, so when the pager reuses restored fragments the adapter
     * stores those instances here instead.
     */
    private MainFragment mainFragment = new MainFragment();
    private MyZoneFragment myZoneFragment = new MyZoneFragment();
    private OrderFragment orderFragment = new OrderFragment();
    private ShoppingCartFragment shoppingCartFragment = new ShoppingCartFragment();
    private RedEnvelopesDialog dialog;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isHasTitleBar() {
        return false;
    }

    /**
     * These three views are assigned by MainActivity$$ViewBinder.bind and nulled by its unbind;
     * they have no access modifier so the binder can write them.
     */
    ActionBarView mActionBar;

    MViewPager mViewPager;

    RelativeLayout mLLContent;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered before check(0) below, so if checking notifies the listener, page 0 is
        // selected through onTabChange.
        mActionBar.setOnTabChangeListener(this);

        initViewPager();

        getCurrentLocation();

        mActionBar.check(0);

        // Caches the stored store so onResume can tell when it has been changed elsewhere.
        currentStoreInfo = getCurrentStoreInfo();
    }

    private void initViewPager() {
        mViewPager.setScrollable(false);
        // With only four pages, a limit of 4 keeps every page created whichever one is current.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Shared by enable and disable in getDeviceToken; both outcomes are ignored.
     */
    private IUmengCallback mEnableCallback = new IUmengCallback() {

        @Override
        public void onSuccess() {

        }

        @Override
        public void onFailure(String s, String s1) {

        }
    };

    /**
     * Never assigned in this class; bindDeviceToken calls it once a token is stored while logged
     * in.
     */
    @FieldMarker
    private IUmengServicePresenter umengServicePresenter;
    /**
     * Runs on every onResume. Push is disabled only when the "msg_push" preference is exactly
     * "PUSH_FALSE"; a missing or any other value enables it. Registration then follows.
     */
    private void getDeviceToken() {
        mPushAgent = PushAgent.getInstance(getApplication());
        String isOpen = PrefsUtil.getString(this, "msg_push");
        if (!TextUtils.isEmpty(isOpen) && isOpen.equals("PUSH_FALSE")) {
            mPushAgent.disable(mEnableCallback);
        } else {
            mPushAgent.enable(mEnableCallback);
        }
        mPushAgent.onAppStart();
        mPushAgent.setDebugMode(true);
        mPushAgent.setNotificationPlaySound(1);
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(final String deviceToken) {
                if (!TextUtils.isEmpty(deviceToken)) {
                    Log.d("device_token", deviceToken);
                    // runOnUiThread makes updateStatus run on the UI thread, whatever thread the
                    // register callback uses.
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateStatus(deviceToken);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    @Override
    public void showLoading() {
        super.showLoading(null, true);
    }


    /**
     * Updates the cart count in two places: the cart fragment's title, where num 3 gives "购物车(3)",
     * and the action bar's badge.
     */
    public void setGoodsNum(int num) {
        if (shoppingCartFragment != null) {
            shoppingCartFragment.setTitle("购物车(" + num + ")");
        }

        mActionBar.setGoodsNum(num);
    }

    public ViewGroup getContentView() {
        return mLLContent;
    }

    public View getTagView() {
        return mActionBar.getCarView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Publishes this activity in a static holder; onDestroy clears it.
        ActivityHolder.activity = this;

        getDeviceToken();

        // Acts only when both the stored and the cached store exist and the stored id is non-empty
        // and different. The cache is then updated and the main fragment reloads. If either store
        // is null, nothing happens.
        IsInRangeResult.ResultBean resultBean = getCurrentStoreInfo();

        if (resultBean != null && currentStoreInfo != null) {
            if (!TextUtils.isEmpty(resultBean.getStoreId()) && !resultBean.getStoreId().equals(currentStoreInfo.getStoreId())) {
                currentStoreInfo = resultBean;
                mainFragment.updateData(resultBean.getStoreId());
            }
        }

        // toOrder is set from outside this class; it opens the order tab with fresh data on the
        // next resume and is cleared so later resumes stay put.
        if (toOrder) {
            mViewPager.setCurrentItem(2);
            orderFragment.refreshData();
            toOrder = false;
        }

        // A tab index left by setSwitchFlag. The switch waits 500 ms on mBaseHandler, and only
        // values above 0 switch. The value is then overwritten with "-1" so it fires once. For
        // example, "1" opens the cart page, while "0" or "-1" leave the pager alone.
        final String isSwitchToShoppingCart = readFromSP("SWITCH_TO_SHOPPING_CART");

        if (!TextUtils.isEmpty(isSwitchToShoppingCart)) {
            mBaseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int isSwitch = Integer.parseInt(isSwitchToShoppingCart);
                    if (isSwitch > 0) {
                        mViewPager.setCurrentItem(isSwitch);
                        saveToSP("SWITCH_TO_SHOPPING_CART", "-1");
                    }
                }
            }, 500);
        }

        if (getLocationOnResume) {
            // Cleared before requesting, so each setting of the flag gives one request.
            getLocationOnResume = false;
            getCurrentLocation();
        }
    }

    /**
     * Stores a tab index for the next onResume. Values above 3 are dropped here, and onResume acts
     * only on values above 0, so only pages 1 to 3 can be requested.
     */
    public static void setSwitchFlag(Context context, Integer flag) {
        if (flag <= 3) {
            PrefsUtil.putString(context, "SWITCH_TO_SHOPPING_CART", flag + "");
        }
    }

    /**
     * The listener is called later. A null result, or a latitude or longitude of exactly 0, counts
     * as failure and goes to locationFail. Otherwise the presenter searches with
     * "longitude,latitude", e.g. "116.4,39.9", and answers in onInRangeStoreInfoGet.
     */
    public void getCurrentLocation() {
        LocationHelper.getInstance().requestLocation(this,
                new LocationResultListener() {
                    @Override
                    public void onLocationResult(GaoDeLocationResult result) {
                        if (result != null && result.getLatitude() != 0 && result.getLongitude() != 0) {
                            showLoading();
                            isInRangeViewPresenter.searchStoreByLocation(result.getLongitude() + "," + result.getLatitude());
                        } else {
                            locationFail();
                        }

                        // Runs for success and failure alike, so checkForUpdate can also receive
                        // null.
                        if (myZoneFragment != null) {
                            myZoneFragment.checkForUpdate(result);
                        }
                    }
                });
    }

    /**
     * Set in onActivityCreated, on a changed store in onResume and on request 102; onResume
     * compares the stored store against it.
     */
    private IsInRangeResult.ResultBean currentStoreInfo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results act. Request 102 comes from toSelectAddress: the choice is read
        // back from storage and cached even when null, and a non-empty store id reloads the main
        // fragment. Codes 1002 and 1006 both open the order tab and refresh it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 102:
                    IsInRangeResult.ResultBean newResultBean = getCurrentStoreInfo();
                    currentStoreInfo = newResultBean;

                    if (newResultBean != null) {
                        if (!TextUtils.isEmpty(newResultBean.getStoreId())) {
                            mainFragment.updateData(newResultBean.getStoreId());
                        }
                    }
                    break;
                case 1002:
                    mViewPager.setCurrentItem(2);
                    orderFragment.refreshData();
                    break;
                case 1006:
                    mViewPager.setCurrentItem(2);
                    orderFragment.refreshData();
                    break;

            }
        }
    }

    /**
     * Hands the pager the activity's own fragment fields instead of creating new ones. getCount is
     * 4, so the pager itself only asks for positions 0 to 3.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = mainFragment;
                    break;
                case 1:
                    fragment = shoppingCartFragment;
                    break;
                case 2:
                    fragment = orderFragment;
                    break;
                case 3:
                    fragment = myZoneFragment;
                    break;
                default:
                    fragment = orderFragment;
                    break;
            }

            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super reuses a fragment the FragmentManager already holds for this position and
            // calls getItem only when none is found.
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    mainFragment = (MainFragment) item;
                    break;
                case 1:
                    shoppingCartFragment = (ShoppingCartFragment) item;
                    break;
                case 2:
                    orderFragment = (OrderFragment) item;
                    break;
                case 3:
                    myZoneFragment = (MyZoneFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * Saves the token first, because bindDeviceToken reads it back from preferences.
     */
    private void updateStatus(String deviceToken) {
        PrefsUtil.putString(this, ApiConfig.tokenKey, deviceToken);
        bindDeviceToken();
    }

    //绑定设备
    private void bindDeviceToken() {
        // Binds only when logged in and a token is stored; bindToken records a successful bind.
        if (isLogin() && !TextUtils.isEmpty(PrefsUtil.getString(this, ApiConfig.tokenKey))) {
            String deviceToken = PrefsUtil.getString(this, ApiConfig.tokenKey);
            umengServicePresenter.bindDevice(this, deviceToken);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastBackPressTime > BACK_INTERVAL_TIME) {
                    lastBackPressTime = currentTime;
                    toast("再按一次退出快送App");
                } else {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                }
                return true;
            default:
                break;
        }
        return false;
    }


    @Override
    public void onTabChange(int index) {
        mViewPager.setCurrentItem(index, false);

        if (index == 1) {
            mActionBar.setGoodsNumVisibility(false);
        } else {
            mActionBar.setGoodsNumVisibility(true);
        }

        switch (index) {
            case 1:
                shoppingCartFragment.refreshData();
                break;
            case 2:
                orderFragment.refreshData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // killProcess ends the whole process, so the holder is cleared below only when the flag is
        // off.
        if (UIApplication.SHOULD_KILL_APP) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        ActivityHolder.activity = null;
    }

    @Override
    public void bindToken() {
        // Records in preferences that the device token was bound.
        PrefsUtil.putBoolean(this, ApiConfig.deviceTokenFlagKey, true);
        Log.d("device_token", "绑定成功");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The listener is removed while checking the tab, so a page change doesn't call
        // onTabChange, which would set the page again and refresh fragments.
        mActionBar.setOnTabChangeListener(null);
        mActionBar.check(position);
        mActionBar.setOnTabChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onInRangeStoreInfoGet(IsInRangeResult.ResultBean resultBean) {
        dismissLoading();

        updateCurrentStoreInfo(resultBean);

        if (resultBean != null) {
            toast("当前位置在配送范围，配送店铺为：" + resultBean.getName());
            saveToSP("storeId", resultBean.getStoreId());
            updateData(resultBean.getStoreId());
        } else {
            locationFail();
        }
    }

    /**
     * Picks a store from the logged-in user's saved addresses, in this order: the only address;
     * else the first with isDefault "1"; else getBeforeAddress(); else the one with the greatest
     * createTime, after a descending sort. With no addresses, or when logged out, it opens the
     * picker, whose result returns as request 102.
     */
    public void locationFail() {
        if (isLogin()) {
            List<Address> addrList = getLoginInfoFromSp().getAddrList();
            if (addrList != null && addrList.size() != 0) {
                if (addrList.size() == 1) {
                    setAddress(addrList.get(0));
                } else {
                    for (int i = 0; i < addrList.size(); i++) {
                        if ("1".equals(addrList.get(i).getIsDefault())) {
                            setAddress(addrList.get(i));
                            return;
                        }
                    }

                    if (getBeforeAddress() != null) {
                        setAddress(getBeforeAddress());
                    } else {
                        Collections.sort(addrList, new Comparator<Address>() {
                            @Override
                            public int compare(Address o1, Address o2) {
                                return o2.getCreateTime().compareTo(o1.getCreateTime());
                            }
                        });
                        setAddress(addrList.get(0));
                    }
                }
            } else {
                toast("定位超出配送范围，请手动选择地址");
                toSelectAddress();
            }
        } else {
            toast("定位超出配送范围，请手动选择地址");
            toSelectAddress();
        }
    }

    /**
     * Turns a saved address into the same store record the location search returns, then follows
     * the same success path as onInRangeStoreInfoGet.
     */
    private void setAddress(Address addr) {
        IsInRangeResult.ResultBean resultBean = new IsInRangeResult.ResultBean();
        resultBean.setStoreId(addr.getStoreId());
        resultBean.setName(addr.getStoreName());
        resultBean.setCity(addr.getCity());
        resultBean.setAddress(addr.getDetailAddr());

        updateCurrentStoreInfo(resultBean);

        saveToSP("storeId", resultBean.getStoreId());
        updateData(resultBean.getStoreId());
    }

    private void updateData(String storeId) {
        // Only the main fragment is reloaded when the store changes.
        mainFragment.updateData(storeId);
    }

    /**
     * Public so other code can ask for the order tab; onResume reads and clears it.
     */
    public boolean toOrder = false;

    private void toSelectAddress() {
        // Request code 102 ties the picker's result to onActivityResult.
        startActivityForResult(new Intent(this, SelectAddressActivity.class), 102);
    }
}
