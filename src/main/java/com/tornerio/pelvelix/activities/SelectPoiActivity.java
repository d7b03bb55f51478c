/*
 * Lets the user pick a location on a 2D AMap map. Once the fine-location permission is granted,
 * the map is set up with a custom my-location icon and uses this activity as its location source.
 * The first location fix places a centre marker, records the city code and stops the location
 * client. Each time the camera stops moving, the centre point goes to a PoiListFragment, which is
 * created on the first call and reloaded after that. Searching opens SearchPoiActivity with the
 * city code, and a chosen AddressArea is posted as an RX event with request code 48 before the
 * activity finishes.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.fragments.PoiListFragment;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.entity.AddressArea;
import com.pelvelix.entity.Result;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class SelectPoiActivity extends BaseActivity implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, PermissionListener {


    /**
     * Bound from R.id.map by the view binder. Its lifecycle calls come from
     * onActivityCreate(Bundle), onResume, onPause, onSaveInstanceState and onDestroy.
     */
    MapView mapView;
    private static final String SINGLE_PERMISSION = "android.permission.ACCESS_FINE_LOCATION";

    /**
     * 是否已显示过权限说明
     */
    private boolean isExplain = false;
    private AlertDialog builder;

    /**
     * Opens the search screen for the city of the last location fix; cityCode is null until the
     * first fix arrives. The result returns in onActivityResult under request code 100.
     */
    public void onSearchPoi(View view) {
        Intent intent = new Intent(SelectPoiActivity.this, SearchPoiActivity.class);
        intent.putExtra("cityCode", cityCode);
        startActivityForResult(intent, 100);
    }

    public void back(View view) {
        finish();
    }


    @Override
    protected void onActivityCreate() {

    }

    private AMap aMap;

    /**
     * aMap stays null until the permission is granted, and this check makes setUpMap run at most
     * once.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
        }

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_position));// 设置小蓝点的图标
        myLocationStyle.strokeColor(getResources().getColor(android.R.color.transparent));

        // An alpha of 0 makes the accuracy circle's fill invisible, matching the transparent
        // stroke above.
        myLocationStyle.radiusFillColor(Color.argb(0, 255, 255, 255));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1f);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Enabling my-location makes AMap call activate on the location source set just above,
        // which starts the location client, so the source must be set first.
        aMap.setMyLocationEnabled(true);

        aMap.setOnCameraChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Stops location while paused through deactivate, which also clears mListener so that later
     * fixes are not shown.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        deactivate();
    }

    /**
     * The Bundle overload does the setup, while the no-argument one is empty. The map view must
     * get onCreate before use, and the permission check is skipped while Dexter already has a
     * request in progress, so two requests never overlap.
     */
    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        if (!Dexter.isRequestOngoing()) {
            Dexter.checkPermission(this, SINGLE_PERMISSION);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_poi;
    }

    @Override
    protected boolean isHasTitleBar() {
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client may already be gone after the first fix or after deactivate, hence the null
        // check.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mLocationOption = null;
            mlocationClient = null;
        }
    }

    private String cityCode;

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Null results are ignored, and so are fixes that arrive after deactivate has cleared
        // mListener.
        if (mListener != null && amapLocation != null) {
            onMapLoaded();
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            cityCode = amapLocation.getCityCode();
            // Stops and releases the client after the first accepted fix, even though initOption
            // asks for continuous updates, so only one fix is used; activate builds a new client
            // if it is called again.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mLocationOption = null;
            mlocationClient = null;
        }
    }

    /**
     * Map callback supplied in activate and cleared in deactivate; while it is null, fixes are not
     * forwarded.
     */
    private LocationSource.OnLocationChangedListener mListener;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient = null;

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // A client is built only when none exists, so repeated activate calls start only one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mlocationClient.setLocationListener(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            initOption();
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Asks for address data with each fix, continuous rather than single-shot updates and active
     * Wi-Fi scanning, and accepts mock locations.
     */
    private void initOption() {
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(true);
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mLocationOption = null;
        mlocationClient = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Fires when a camera move ends. The point under the map centre, where onMapLoaded pinned the
     * marker, becomes the candidate location.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        LatLonPoint point = new LatLonPoint(target.latitude, target.longitude);
        /**
         * 显示地图中心的一个地址点列表
         */
        FragmentManager fragmentManager = getSupportFragmentManager();
        PoiListFragment poiListFragment = (PoiListFragment) fragmentManager.findFragmentById(R.id.container);
        if (poiListFragment == null) {
            // The first fragment gets the centre point only if the permission rationale was shown
            // earlier; otherwise it gets a null point. The caller's "from" extra is passed on
            // either way.
            poiListFragment = isExplain ? PoiListFragment.newInstance(point, getIntent().getStringExtra("from")) : PoiListFragment.newInstance(null, getIntent().getStringExtra("from"));
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, poiListFragment).commit();
            // Running the commit now makes the fragment findable by id on the next camera change,
            // so a second fragment is not added.
            fragmentManager.executePendingTransactions();
        } else {
            poiListFragment.loadData(point);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only rCode 0 with a non-null address updates the screen title, which is set to the city
        // name.
        if (rCode == 0) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                String city = regeocodeResult.getRegeocodeAddress().getCity();
                String districtName = regeocodeResult.getRegeocodeAddress().getDistrict();
                setTitle(city);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
        if (rCode == 0) {
            // Uses only the first geocoded address; an empty list leaves the title unchanged.
            if (geocodeResult != null && geocodeResult.getGeocodeAddressList().size() > 0) {
                String city = ((GeocodeAddress) geocodeResult.getGeocodeAddressList().get(0)).getCity();
                String districtName = ((GeocodeAddress) geocodeResult.getGeocodeAddressList().get(0)).getDistrict();
                setTitle(city);
            }
        }
    }

    /**
     * Places a marker fixed to the screen rather than to the map. It starts at (0,0) with a
     * centred anchor, then is pinned by pixels to the view's centre, raised by half the icon
     * height: a 1080x1920 view with an 80-pixel icon puts it at (540, 920). It is called from
     * onLocationChanged on the first fix.
     */
    @Override
    public void onMapLoaded() {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.5f);
        LatLng latLng = new LatLng(0, 0);
        markerOptions.position(latLng);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(0f);
        markerOptions.icon(bitmapDescriptor);
        Marker marker = aMap.addMarker(markerOptions);
        marker.setPositionByPixels(mapView.getWidth() / 2, (mapView.getHeight() / 2) - markerOptions.getIcon().getHeight() / 2);
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        init();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Only a permanent denial gets a dialog, whose confirm button opens this app's system
        // settings page through a package URI; an ordinary denial does nothing here.
        if (response.isPermanentlyDenied()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("需要您在系统“权限”中打开“位置信息”开关，才能为您提供您要配送的地址");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, final PermissionToken token) {
        // The dialog is built once and reused. It cannot be dismissed by touching outside it or by
        // Back, so its only button, which resumes Dexter's pending request, must be pressed.
        if (builder == null) {
            builder = new AlertDialog.Builder(this).setTitle("需要权限的解释").create();
            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(false);
        }
        builder.setButton(DialogInterface.BUTTON_POSITIVE, "请求", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                token.continuePermissionRequest();
            }
        });
        builder.setMessage("我们需要您授权，来获取您的位置信息，给你配送商品的地址，谢谢您的支持");
        builder.show();
        // Records that the rationale was shown; onCameraChangeFinish uses this to decide whether
        // the first PoiListFragment receives a point.
        isExplain = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from SearchPoiActivity, which uses request code 100.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            AddressArea addressArea = (AddressArea) data.getSerializableExtra("addressArea");
            // The AddressArea is tagged with its origin only when this screen was opened from
            // SelectAddressActivity.
            if (SelectAddressActivity.class.getSimpleName().equals(getIntent().getStringExtra("from"))) {
                addressArea.setFrom(getIntent().getStringExtra("from"));
            }
            Result result = new Result();
            result.setObj(addressArea);
            // The picked area is broadcast as a Result with request code 48 rather than returned
            // through setResult, and then the screen closes.
            result.setRequestCode(48);
            postRXEvent(result);
            finish();
        }
    }
}
