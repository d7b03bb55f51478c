/*
 * Stand-in for the AMap location SDK's AMapLocationClient. The SDK is served (4.7.2), but under
 * Robolectric it can't be used: it keeps a fix in its own state from one run to the next and
 * hands that on instead of the host's position, and it never reports a failure. This stand-in
 * passes on what Android's LocationManager reports for the providers of the chosen mode, on the
 * main thread, as AMapLocation (coordinates as reported, no address: the SDK's conversion and
 * address service are network services of its own). Without the location permission, or with no
 * provider of the mode on, it answers a failure at once.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!started) {
                return;
            }
            if (option.isOnceLocation()) {
                stopLocation();
            }
            deliver(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliverLater(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        for (String p : providersOf(option.getLocationMode())) {
            if (manager != null && manager.isProviderEnabled(p)) {
                providers.add(p);
            }
        }
        if (providers.isEmpty()) {
            deliverLater(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP));
            return;
        }
        started = true;
        for (String p : providers) {
            try {
                manager.requestLocationUpdates(p, option.getInterval(), 0, fixes, Looper.getMainLooper());
            } catch (SecurityException e) {
                stopLocation();
                deliverLater(new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION));
                return;
            }
        }
    }

    public void stopLocation() {
        if (started) {
            started = false;
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(fixes);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static String[] providersOf(AMapLocationClientOption.AMapLocationMode mode) {
        switch (mode) {
            case Battery_Saving:
                return new String[]{LocationManager.NETWORK_PROVIDER};
            case Device_Sensors:
                return new String[]{LocationManager.GPS_PROVIDER};
            default:
                return new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        }
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    /** A failure is answered after startLocation returns, as the SDK does. */
    private void deliverLater(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }
}
