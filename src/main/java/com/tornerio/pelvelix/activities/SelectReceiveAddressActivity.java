/*
 * Lets the user pick an address from a map and a list of nearby places, then returns the in-range
 * result for that spot. On create it sets up the map, the list, the search box and the city
 * picker, then requests the device location. A fix centres the camera and asks the GaoDe presenter
 * for nearby places; a failure only loads the city list. Place lists arrive in onAddressListGet or
 * onAddressListGetFromMove and refill addressList. Tapping a place moves the map and asks the
 * in-range presenter for a store, which either finishes the activity with a result or shows an
 * out-of-range dialog.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.AddressListAdapter;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.OutOfRangeDialog;
import com.tornerio.pelvelix.ipresenter.parts.IGaoDeApiViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IIsInRangeViewPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IStoreSearchViewPresenter;
import com.tornerio.pelvelix.iviews.parts.IGaoDeApiView;
import com.tornerio.pelvelix.iviews.parts.IIsInRangeView;
import com.tornerio.pelvelix.iviews.parts.IStoreSearchView;
import com.tornerio.pelvelix.view.CitySelectView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity4_0.AllStoreResult;
import com.pelvelix.entity4_0.GaoDeAddress;
import com.pelvelix.entity4_0.GaoDeLocationResult;
import com.pelvelix.entity4_0.IsInRangeResult;
import com.pelvelix.maplib.LocationHelper;
import com.pelvelix.maplib.LocationResultListener;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectReceiveAddressActivity extends BaseActivity
        implements CompoundButton.OnCheckedChangeListener, AMap.OnCameraChangeListener, AddressListAdapter.OnItemClickListener,
        IGaoDeApiView, IIsInRangeView, IStoreSearchView, CitySelectView.OnItemSelectListener {


    /**
     * The generated view binder assigns these views. They are null before binding and after
     * unbind.
     */
    RecyclerView mRcv;
    EditText mEtKey;
    CheckBox mCbCity;
    CitySelectView mCitySelectView;
    ImageView mIvIndicator;
    ImageView mIvSearchDelete;
    /**
     * Taken from the map fragment in initMap. This activity is its camera-change listener, except
     * while the code moves the camera itself.
     */
    private AMap aMap;

    /**
     * The adapter is built over this list in initViews. Results are cleared and added into it,
     * never by reassigning it, and the adapter is then told to refresh.
     */
    private List<GaoDeAddress.PoisBean> addressList = new ArrayList<>();

    @FieldMarker
    private IGaoDeApiViewPresenter mGaoDeApiPresenter;
    @FieldMarker
    private IIsInRangeViewPresenter isInRangeViewPresenter;
    @FieldMarker
    private IStoreSearchViewPresenter storeSearchViewPresenter;
    /**
     * Name of the tapped place, set in onItemClick and written into the store result in
     * onInRangeStoreInfoGet.
     */
    private String address;
    /**
     * City from the last successful location fix, and null until one arrives. A keyword search
     * uses it when the city label reads 全部 ("all").
     */
    private String currentLocationCity;

    /**
     * The listener is removed around setChecked(false) so onCheckedChanged does not fire and hide
     * the picker a second time. The indicator icon is therefore reset by hand.
     */
    void onSelectorClick() {
        mCitySelectView.hide();
        mCbCity.setOnCheckedChangeListener(null);
        mCbCity.setChecked(false);
        mIvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_box));
        mCbCity.setOnCheckedChangeListener(this);
    }

    @Override
    protected int getTitleLayoutId() {
        return R.layout.item_title_bar_select_address;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_receive_address;
    }

    @Override
    protected int getStatusBarHeight() {
        return DensityUtil.dip2px(this, 90);
    }

    /**
     * initMap and initViews must run before startLocation, because the location callback uses
     * aMap, mCbCity and mCitySelectView. The loading message is dismissed inside that callback.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("选择地址");
        setUmengName("搜索地址");
        initMap();
        initViews();
        showLoading("正在获取当前定位……");
        startLocation();
    }

    /**
     * Setting the text runs afterTextChanged, which hides this delete icon and unchecks the city
     * box.
     */
    void onSearchDelete() {
        mEtKey.setText("");
    }

    void currentLocationClick() {
        startLocation();
    }

    private void initViews() {
        mCitySelectView.setOnItemSelectListener(this);
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        AddressListAdapter adapter = new AddressListAdapter(addressList);
        adapter.setOnItemClickListener(this);
        mRcv.setAdapter(adapter);
        // Returning true consumes the send or Enter event even when nothing is searched, so the
        // keyboard does not take its default action.
        mEtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME send action or the enter key
                if (actionId == 4 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String key = mEtKey.getText().toString().trim();
                    // Without a network the search is dropped after a toast.
                    if (!PhoneUtils.isNetworkAvailable(SelectReceiveAddressActivity.this)) {
                        toast("当前网络不可用");
                        return true;
                    }
                    // A blank or whitespace-only key starts no search.
                    if (!TextUtils.isEmpty(key)) {
                        showLoading("正在搜索……");
                        // The checkbox label holds the chosen city. For example, "全部" is replaced
                        // by currentLocationCity, while "Hangzhou" is passed as is.
                        String city = mCbCity.getText().toString();
                        if ("全部".equals(city))
                            city = currentLocationCity;
                        mGaoDeApiPresenter.queryAddressListByKeyWordAndCity(city, key);
                    }
                    return true;
                }
                return false;
            }
        });
        mEtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit unchecks the city box, which through onCheckedChanged hides the picker.
                mCbCity.setChecked(false);
                if (!TextUtils.isEmpty(mEtKey.getText().toString().trim()))
                    mIvSearchDelete.setVisibility(View.VISIBLE);
                else
                    mIvSearchDelete.setVisibility(View.GONE);
            }
        });
        mCbCity.setOnCheckedChangeListener(this);
    }

    private void initMap() {
        // The map is fetched only once. From here on, camera moves made by the user reach
        // onCameraChangeFinish.
        if (aMap == null) {
            aMap = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setOnCameraChangeListener(this);
        }
    }

    private void startLocation() {
        LocationHelper.getInstance().requestLocation(this, new LocationResultListener() {
            @Override
            public void onLocationResult(GaoDeLocationResult locationResult) {
                dismissLoading();
                // A null result and a longitude of exactly 0 are both treated as a failed fix.
                if (locationResult != null && locationResult.getLongitude() != 0) {
                    currentLocationCity = locationResult.getCity();
                    mCbCity.setText(currentLocationCity);
                    mCitySelectView.setCityName(locationResult.getCity());
                    // The listener is off during moveCamera so this move does not call
                    // queryAddressListByLocationFromMove. Nearby places are fetched by
                    // queryAddressListByLocation instead, which also loads the city list.
                    aMap.setOnCameraChangeListener((AMap.OnCameraChangeListener) null);
                    LogUtils.logInfo(TAG,
                            "经纬度：" + locationResult.getLongitude() + ","
                                    + locationResult.getLatitude());
                    // The CameraPosition arguments are target, zoom 18, tilt 30 and bearing 0.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(
                                    new LatLng(
                                            locationResult.getLatitude(),
                                            locationResult.getLongitude()), 18, 30, 0));
                    aMap.moveCamera(cameraUpdate);
                    aMap.setOnCameraChangeListener(SelectReceiveAddressActivity.this);
                    showLoading("正在获取周边信息……");
                    mGaoDeApiPresenter.queryAddressListByLocation(locationResult.getLongitude(), locationResult.getLatitude());
                } else {
                    toast("获取位置信息失败");
                    // On failure the camera and list stay as they were; only the city list for the
                    // picker is requested.
                    storeSearchViewPresenter.queryAllAreaStores();
                }

            }
        });
    }

    /**
     * Keeps the current zoom but resets tilt to 30 and bearing to 0.
     */
    private void moveToCenter(LatLng markerPoint) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                new CameraPosition(markerPoint,
                        aMap.getCameraPosition().zoom, 30, 0));
        aMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * After the user pans, the new centre drives a nearby-place search. Its result arrives in
     * onAddressListGetFromMove, which only refreshes the list.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtils.logInfo(TAG, "地图中心坐标：" + cameraPosition.target.longitude +
                "," + cameraPosition.target.latitude);
        mGaoDeApiPresenter.queryAddressListByLocationFromMove(cameraPosition.target.longitude, cameraPosition.target.latitude);
    }

    // AddressListAdapter.OnItemClickListener 实现
    @Override
    public void onItemClick(GaoDeAddress.PoisBean item) {
        // The location is a "lng,lat" string: "116.48,39.99" gives lng 116.48 and lat 39.99, sent
        // on as "116.48,39.99". A string without a comma or with non-numeric parts throws here.
        moveToLocation(item);
        String[] latLng = item.getLocation().split(",");
        double lng = Double.parseDouble(latLng[0]);
        double lat = Double.parseDouble(latLng[1]);
        // Stored before the request so it is set when onInRangeStoreInfoGet runs.
        address = item.getName();
        isInRangeViewPresenter.searchStoreByLocation(lng + "," + lat);
    }

    /**
     * LatLng takes latitude first, so the parsed pair is swapped. The camera listener is
     * re-attached through mBaseHandler 500 ms later. While it is detached, camera-finish events
     * start no queryAddressListByLocationFromMove.
     */
    private void moveToLocation(GaoDeAddress.PoisBean item) {
        aMap.setOnCameraChangeListener((AMap.OnCameraChangeListener) null);
        String[] latLng = item.getLocation().split(",");
        double lng = Double.parseDouble(latLng[0]);
        double lat = Double.parseDouble(latLng[1]);
        moveToCenter(new LatLng(lat, lng));
        mBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                aMap.setOnCameraChangeListener(SelectReceiveAddressActivity.this);
            }
        }, 500);
    }

    // IGaoDeApiView 实现
    @Override
    public void onAddressListGet(List<GaoDeAddress.PoisBean> addressList) {
        // A null or empty result keeps the previous list. Either way the city-area store query
        // follows, so the picker's city list is reloaded after every location or keyword search.
        if (addressList != null && addressList.size() > 0) {
            this.addressList.clear();
            this.addressList.addAll(addressList);
            mRcv.getAdapter().notifyDataSetChanged();
            mRcv.scrollToPosition(0);
        }
        showLoading("正在查询区域信息……");
        storeSearchViewPresenter.queryAllAreaStores();
    }

    @Override
    public void onAddressListGetFromMove(List<GaoDeAddress.PoisBean> addressList) {
        // Same list refresh as onAddressListGet, but with no loading message and no store query.
        if (addressList != null && addressList.size() > 0) {
            this.addressList.clear();
            this.addressList.addAll(addressList);
            mRcv.getAdapter().notifyDataSetChanged();
            mRcv.scrollToPosition(0);
        }
    }

    // IIsInRangeView 实现
    @Override
    public void onInRangeStoreInfoGet(IsInRangeResult.ResultBean storeInfo) {
        // A null storeInfo means no store covers the place. Otherwise the result is put in a
        // Bundle under "data", and that Bundle goes into the intent extra "data", so the caller
        // reads getBundleExtra("data").getSerializable("data").
        if (storeInfo != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            storeInfo.setAddress(address);
            bundle.putSerializable("data", storeInfo);
            intent.putExtra("data", bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            new OutOfRangeDialog(this).show();
        }
    }

    // IStoreSearchView 实现
    @Override
    public void onSearchFail(AllStoreResult response) {

    }

    @Override
    public void onAllStoreListGet(List<String> allCityList, HashMap<String, List<String>> cityAreaKeyMap,
                                  HashMap<String, List<AllStoreResult.ResultBean.AreasListBean.StoreListBean>> areaStoreMap,
                                  List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> allStoreList) {
        // Only the city names are used; the area and store maps are ignored here.
        mCitySelectView.setCityList(allCityList);
    }

    @Override
    public void onCityStoresGet(List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> storeList) {

    }

    @Override
    public void getStoreListFail() {

    }

    @Override
    public void onSearchByKeyResultGet(List<AllStoreResult.ResultBean.AreasListBean.StoreListBean> storeList) {

    }

    // CitySelectView.OnItemSelectListener 实现
    @Override
    public void onItemSelect(String cityName) {
        // Sets the label first, then unchecks without firing onCheckedChanged, as in
        // onSelectorClick, and hides the picker directly.
        mCbCity.setText(cityName);
        mCbCity.setOnCheckedChangeListener(null);
        mCbCity.setChecked(false);
        mIvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_box));
        mCbCity.setOnCheckedChangeListener(SelectReceiveAddressActivity.this);
        mCitySelectView.hide();
    }

    /**
     * Taps on the indicator icon are forwarded to the checkbox, so they toggle it through
     * onCheckedChanged just like a direct tap.
     */
    void onCheckBoxClick() {
        mCbCity.performClick();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked state alone decides the indicator icon and whether the city picker is shown.
        if (isChecked) {
            mIvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_box_selected));
            mCitySelectView.show();
        } else {
            mIvIndicator.setImageDrawable(getResources().getDrawable(R.drawable.icon_check_box));
            mCitySelectView.hide();
        }

    }
}
