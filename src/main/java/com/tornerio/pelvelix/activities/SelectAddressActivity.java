/*
 * Lets the user choose the store that serves them. The choice can come from the current location,
 * the saved address list, a store list or an address search. startLocation asks for a location and
 * passes "longitude,latitude" to isInRangeViewPresenter. The answer comes back through
 * onInRangeStoreInfoGet, which keeps the in-range store in resultBean for addressLocation to use.
 * Every other path goes through onActivityResult or the address adapter: it builds a ResultBean,
 * calls updateCurrentStoreInfo and finishes. The "type" intent extra decides whether the user may
 * leave without choosing.
 */
package com.tornerio.pelvelix.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.SelectAddressAdapter;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.parts.IIsInRangeViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IUserAddressViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IIsInRangeView;
import com.tornerio.pelvelix.iviews.parts.IUserAddressView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Address;
import com.pelvelix.entity4_0.AllStoreResult;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.maplib.LocationHelper;
import com.pelvelix.maplib.LocationResultListener;
import com.pelvelix.utils.PhoneUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * The presenters call back into this activity through the two view interfaces, with the located
 * store or with the saved address list.
 */
public class SelectAddressActivity extends BaseActivity implements IIsInRangeView, IUserAddressView {


    /**
     * The view binder assigns these fields. They are used directly in onActivityCreated, so the
     * binding must be done before then.
     */
    View mContainer;
    RecyclerView mRcv;
    TextView mTvAddress;
    View mMyAddressList;
    ImageView mIvBack;
    TextView tvLogin;
    private GaoDeLocationResult mCurrentLocation;

    /**
     * Both presenters are used without null checks in onActivityCreated and in the location
     * callback, so they must be set before either of these runs.
     */
    @FieldMarker
    IIsInRangeViewPresenter isInRangeViewPresenter;

    @FieldMarker
    private IUserAddressViewPresenter addressViewPresenter;
    /**
     * Read from the "type" extra, default false. When true, the back arrow is visible and the
     * system back button may close the screen. When false, leaving needs a store choice.
     */
    private boolean type;


    /**
     * Result code 1111 is not RESULT_OK (-1), which the selection paths set. A caller that checks
     * for RESULT_OK therefore treats this exit as no selection.
     */
    void back() {
        setResult(1111);
        finish();
    }

    @Override
    protected void onBackBtnClick() {
        // With type false, back only shows a toast and the screen stays open until a store is
        // chosen.
        if (type) {
            setResult(1111);
            finish();
        } else {
            toast("请先确定店铺信息……");
        }

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_title_bar_select_my_address;
    }

    @Override
    protected int getStatusBarHeight() {
        // The 90dp title area is converted to pixels for the current screen; at density 3.0 this
        // is about 270 px.
        return DensityUtil.dip2px(this, 90);
    }

    @Override
    protected void onMenuEditBtnClick() {
        // Request 2003 is handled in onActivityResult, which reloads the address list when the
        // result is RESULT_OK.
        startActivityForResult(new Intent(this, NewAddressActivity.class), 2003);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("选择地址");
        setUmengName("选择地址");

        if (isLogin()) {
            setMenuEditBtnText("新增地址", 0);
        } else {
            setMenuEditBtnText("登录", 0);
        }

        // type must be read here, before the back arrow's visibility is set from it.
        type = getIntent().getBooleanExtra("type", false);
        if(type){
            mIvBack.setVisibility(View.VISIBLE);
        }else {
            mIvBack.setVisibility(View.INVISIBLE);
        }

        // Location runs on every creation, whether or not the user is logged in.
        startLocation();

        // A logged-in user gets the address list queried now. Otherwise tvLogin opens the login
        // screen with request 2002, and the list area is hidden until login succeeds.
        if (isLogin()) {
            addressViewPresenter.queryAddressList();
        } else {
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SelectAddressActivity.this, LoginActivity.class);
                    intent.putExtra("isFromSelectAddressActivity", true);
                    startActivityForResult(intent, 2002);
                }
            });

            // INVISIBLE rather than GONE keeps the list area's space in the layout.
            mMyAddressList.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Set by onInRangeStoreInfoGet, and cleared when the location is out of range. While null,
     * tapping the located address shows the out-of-range toast.
     */
    private IsInRangeResult.ResultBean resultBean;

    /**
     * Uses the store from the latest in-range lookup. It finishes without calling setResult, so
     * the caller receives whatever result was set before, or the platform default if none was.
     */
    void addressLocation() {
        if (resultBean != null) {
            MobclickAgent.onEventValue(this, "Automatic", new HashMap<String, String>(), 0);
            updateCurrentStoreInfo(resultBean);
            finish();
        } else {
            toast("定位超出配送范围，请手动选择地址");
        }
    }


    void startLocation() {

        // Shown until the location callback replaces it with an address or a failure message.
        mTvAddress.setText("定位中……");
        LocationHelper
                .getInstance()
                .requestLocation(this,new LocationResultListener() {
                    @Override
                    public void onLocationResult(GaoDeLocationResult gaoDeLocationResult) {
                        // Stored even when the result is null or failed, so it always holds the
                        // latest callback value.
                        mCurrentLocation = gaoDeLocationResult;

                        dismissLoading();
                        // A longitude or latitude of exactly 0 is treated as a failure, along with
                        // a null result.
                        if (gaoDeLocationResult == null || gaoDeLocationResult.getLongitude() == 0 || gaoDeLocationResult.getLatitude() == 0) {
                            //定位失败
                            mTvAddress.setText("定位失败，请您检查网络或者设置");
                            onLocationFail();
                        } else {
                            //定位成功
                            isInRangeViewPresenter.searchStoreByLocation(gaoDeLocationResult.getLongitude() + "," + gaoDeLocationResult.getLatitude());
                            mTvAddress.setText(gaoDeLocationResult.getAddress());
                        }
                    }
                });

    }

    /**
     * 定位失败,提示开启定位权限
     */
    private void onLocationFail() {
        // The dialog cannot be dismissed by tapping outside or by back, so the user must pick one
        // of the two buttons. The negative button only restores the failure text.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("为了更好的体验,请打开定位服务并授予定位的权限，是否马上前往打开？");

        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PhoneUtils.openLocationSettings(SelectAddressActivity.this);
            }
        });
        builder.setNegativeButton("残忍拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvAddress.setText("定位失败，请您检查网络或者设置");
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    void onSelectStoreClick() {
        MobclickAgent.onEventValue(this, "shop", new HashMap<String, String>(), 0);
        // Request 102 returns a store-list entry that onActivityResult converts into a ResultBean.
        startActivityForResult(new Intent(this, SelectStoreActivity.class), 102);
    }

    void onSearBarClick() {
        // Request 101 returns a ResultBean directly.
        startActivityForResult(new Intent(this, SelectReceiveAddressActivity.class), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Login (2002) and a new address (2003) both lead to the same refresh. After
                // login, tvLogin is switched to opening NewAddressActivity with request 2003. If
                // the user is still not logged in, nothing changes.
                case 2002:
                case 2003:
                    if (isLogin()) {
                        setMenuEditBtnText("新增地址", 0);
                        addressViewPresenter.queryAddressList();
                        tvLogin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SelectAddressActivity.this, NewAddressActivity.class);
                                startActivityForResult(intent, 2003);
                            }
                        });
                    }
                    break;
                case 101:

                    // Expects a bundle extra "data" that holds a ResultBean under the key "data".
                    // A missing bundle makes getBundleExtra return null and this chain throw.
                    IsInRangeResult.ResultBean resultBean = (IsInRangeResult.ResultBean) intent
                            .getBundleExtra("data")
                            .get("data");


                    toast("所选店铺：" + resultBean.getName());

                    updateCurrentStoreInfo(resultBean);

                    setResult(RESULT_OK);

                    finish();

                    break;
                case 102:

                    // Same bundle layout as case 101, but it carries a store-list entry instead of
                    // a ResultBean.
                    AllStoreResult.ResultBean.AreasListBean.StoreListBean storeListBean = (AllStoreResult
                            .ResultBean
                            .AreasListBean
                            .StoreListBean) intent
                            .getBundleExtra("data")
                            .get("data");

                    toast("所选店铺：" + storeListBean.getStore_name());

                    // The entry is copied into a ResultBean so that updateCurrentStoreInfo
                    // receives the same type as the other paths; the store id, name, city, area
                    // and address are copied.
                    IsInRangeResult.ResultBean resultBean1 = new IsInRangeResult.ResultBean();
                    resultBean1.setAddress(storeListBean.getStoreAddress());
                    resultBean1.setArea(storeListBean.getAreaName());
                    resultBean1.setCity(storeListBean.getCity());
                    resultBean1.setStoreId(storeListBean.getStore_id());
                    resultBean1.setName(storeListBean.getStore_name());
                    updateCurrentStoreInfo(resultBean1);

                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }


    @Override
    public void onAddressListGet(List<Address> addresses) {

        // A new layout manager is set on every callback, which replaces the previous one.
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        // Login is checked again because the state may have changed between the query and its
        // answer.
        if (!isLogin()) {
            mMyAddressList.setVisibility(View.INVISIBLE);

        } else {
            MobclickAgent.onEventValue(this, "address", new HashMap<String, String>(), 0);
            if (addresses.size() > 0) {
                mMyAddressList.setVisibility(View.VISIBLE);
            }
            else {
                mMyAddressList.setVisibility(View.INVISIBLE);
                }
            // A fresh adapter is built each time, so a reload fully replaces the previous list.
            SelectAddressAdapter addressAdapter = new SelectAddressAdapter(addresses);


            addressAdapter.setOnAddressSelectedListener(new SelectAddressAdapter.OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Address address) {


                    toast("所选店铺：" + address.getStoreName());

                    // Only the store id, name and city are copied here. Area and address stay
                    // unset, unlike the store-list path in onActivityResult.
                    IsInRangeResult.ResultBean resultBean = new IsInRangeResult.ResultBean();
                    resultBean.setStoreId(address.getStoreId());
                    resultBean.setName(address.getStoreName());
                    resultBean.setCity(address.getCity());

                    updateCurrentStoreInfo(resultBean);

                    setResult(RESULT_OK);
                    finish();
                }
            });
            mRcv.setAdapter(addressAdapter);

        }
    }


    @Override
    public void onGetAddressFail() {

    }

    @Override
    public void onInRangeStoreInfoGet(IsInRangeResult.ResultBean storeInfo) {
        // A non-null storeInfo means the location is inside a delivery range.
        if (storeInfo != null) {

            resultBean = storeInfo;

            toast("当前位置在配送范围，配送店铺为：" + storeInfo.getName());

            // Only the automatically located store is saved here under "storeId". The manual
            // choices rely on updateCurrentStoreInfo instead.
            saveToSP("storeId", storeInfo.getStoreId());

        } else {
            resultBean = null;
            toast("定位超出配送范围，请手动选择地址");
        }
    }
}
