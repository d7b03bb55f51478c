/*
 * Stand-in for the AMap location SDK's AMapLocationListener (the served SDK can't be used here:
 * see AMapLocationClient).
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
