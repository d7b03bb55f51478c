/*
 * Stand-in for the AMap location SDK's AMapLocation (the served SDK can't be used here: see
 * AMapLocationClient). A fix as Android's LocationManager reported it, or a failure (errorCode not
 * 0). The address parts stay empty: the SDK gets them from its network service, which is not here.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    /** The device has not granted the location permission. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No location provider of the chosen mode is on. */
    public static final int ERROR_CODE_FAILURE_NOWIFIANDAP = 13;

    private int errorCode;
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String cityCode = "";

    AMapLocation(Location fix) {
        super(fix);
    }

    AMapLocation(int errorCode) {
        super("");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getCityCode() {
        return cityCode;
    }
}
