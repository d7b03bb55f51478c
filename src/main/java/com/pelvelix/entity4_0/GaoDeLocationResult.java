/*
 * Holds one position fix as plain fields: coordinates as doubles plus province, city, district and
 * address text. LocationHelper fills it from a successful AMapLocation, then caches it as JSON and
 * hands it to its listener.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

/**
 * 高德定位结果
 */
public class GaoDeLocationResult extends BaseEntity {

    /**
     * Both coordinates are doubles that default to 0.0, so this class alone cannot tell an unset
     * value from a real zero.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
