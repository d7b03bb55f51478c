/*
 * Map screen that asks for fine location permission, then shows a 2D map at zoom 18 with a centred
 * marker and the user's position. Once permission is granted, setUpMap makes the activity the
 * map's location source, and the map then calls activate to start a high-accuracy location client.
 * The first fix is passed to the map, its address is kept, and the client is torn down. Lifecycle
 * calls are relayed to the MapView, and geocode callbacks put the found city in the title.
 */
package com.pelvelix.maplib;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.LocationSource.OnLocationChangedListener;
import com.amap.api.maps2d.MapView;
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
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.tornerio.pelvelix.R;

public class AMapSelectPoiActivity extends AppCompatActivity implements AMapLocationListener,
        AMap.OnCameraChangeListener, AMap.OnMapLoadedListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener,
        PermissionListener {


    MapView mapView;

    private boolean rationaleShown = false;

    private AlertDialog rationaleDialog;

    /**
     * Address from the latest accepted fix. It is present only because configureLocationOption
     * asks for addresses.
     */
    private String address;
    private OnLocationChangedListener locationListener;
    private AMap map;

    /**
     * Created in activate and destroyed after the first fix or in deactivate. Null means no client
     * is running.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap_select_poi);
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        // The map is set up once the location permission is granted (onPermissionGranted).
        if (!Dexter.isRequestOngoing()) {
            // The activity is the PermissionListener, so the result arrives in
            // onPermissionGranted, onPermissionDenied or onPermissionRationaleShouldBeShown.
            Dexter.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        }
    }


    /**
     * Needs map to be assigned first. Registering this activity as the location source lets the
     * map drive locating through activate and deactivate. The transparent stroke and the alpha-0
     * fill hide the accuracy circle.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_position));
        myLocationStyle.strokeColor(getResources().getColor(android.R.color.transparent));
        myLocationStyle.radiusFillColor(Color.argb(0, 255, 255, 255));
        myLocationStyle.strokeWidth(1.0F);
        map.moveCamera(CameraUpdateFactory.zoomTo(18.0F));
        //设置定位蓝点的Style
        map.setMyLocationStyle(myLocationStyle);
        map.setLocationSource((LocationSource) this);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.setMyLocationEnabled(true);
        map.setOnCameraChangeListener((AMap.OnCameraChangeListener) this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing stops locating by releasing the client and dropping the map's listener.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Needs both the map's listener and a fix. Because the client is destroyed afterwards,
        // only one fix per activation reaches the map, and each fix adds another marker through
        // onMapLoaded.
        if (locationListener != null && aMapLocation != null) {
            onMapLoaded();
            locationListener.onLocationChanged(aMapLocation);//显示系统小蓝点
            address = aMapLocation.getAddress();
            locationClient.onDestroy();
            locationOption = null;
            locationClient = null;
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        // A client is built only when none exists, so a repeated activate just replaces the
        // listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationClient.setLocationListener(this);//设置定位监听
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            configureLocationOption();
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    private void configureLocationOption() {
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
    }

    /**
     * Works when nothing is running, because a null client is skipped and every field ends up
     * null.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationOption = null;
        locationClient = null;
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        getSupportFragmentManager();

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // A code of 0 counts as success, and only the city is shown.
        if (code == 0 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            String addressName = regeocodeResult.getRegeocodeAddress().getCity();
            String subAddressName = regeocodeResult.getRegeocodeAddress().getDistrict();
            setTitle(addressName);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
        // Only the first match is used, and an empty list leaves the title unchanged.
        if (code == 0 && geocodeResult != null && geocodeResult.getGeocodeAddressList().size() > 0) {
            String addressName = ((GeocodeAddress) geocodeResult.getGeocodeAddressList().get(0)).getCity();
            String subAddressName = ((GeocodeAddress) geocodeResult.getGeocodeAddressList().get(0)).getDistrict();
            setTitle(addressName);
        }
    }

    /**
     * 在地图中心放置标记
     */
    @Override
    public void onMapLoaded() {
        // Places the marker at 0,0, then moves it to the MapView's pixel centre raised by half the
        // icon height. With the 0.5 anchor, this puts the icon's bottom edge on the centre. Each
        // call adds a new marker.
        MarkerOptions options = new MarkerOptions();
        options.anchor(0.5f, 0.5f);
        options.position(new LatLng(0, 0));
        options.icon(BitmapDescriptorFactory.defaultMarker(0.0F));
        Marker marker = map.addMarker(options);
        marker.setPositionByPixels(mapView.getWidth() / 2, mapView.getHeight() / 2 - options.getIcon().getHeight() / 2);
    }


    private void initMap() {
        // The null check keeps setup to a single run even if permission is granted again.
        if (map == null) {
            map = mapView.getMap();
            setUpMap();
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        initMap();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Only a permanent denial shows this dialog. An ordinary denial leaves the map unset.
        if (response.isPermanentlyDenied()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("需要您在系统“权限”中打开“位置信息”开关，才能为您提供您要配送的地址");
            builder.setTitle("提示");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Opens this app's system details page, where location can be enabled.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    Uri uri = Uri.fromParts("package", AMapSelectPoiActivity.this.getPackageName(), null);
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
        // Built once and reused; back presses and outside taps cannot dismiss it.
        if (rationaleDialog == null) {
            rationaleDialog = new AlertDialog.Builder(this)
                    .setTitle("需要权限的解释")
                    .create();

            rationaleDialog.setCanceledOnTouchOutside(false);
            rationaleDialog.setCancelable(false);
        }

        // -1 is DialogInterface.BUTTON_POSITIVE. The listener is set again on every call because
        // each call brings a new token, and continuing the token shows the system prompt.
        rationaleDialog.setButton(-1, "请求", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                token.continuePermissionRequest();
            }
        });
        rationaleDialog.setMessage("我们需要您授权，来获取您的位置信息，给你配送商品的地址，谢谢您的支持");
        rationaleDialog.show();
        rationaleShown = true;
    }
}
