/*
 * Pairs a city name with its list of AreaWithStore entries. The list starts empty, but
 * setAreasList can replace it with null. toString prints the list before the city.
 */
package com.pelvelix.entity;

import java.util.ArrayList;

public class AreaWithCity {

    private String city;

    private ArrayList<AreaWithStore> areasList = new ArrayList<AreaWithStore>();

    public ArrayList<AreaWithStore> getAreasList() {
        return areasList;
    }

    public void setAreasList(ArrayList<AreaWithStore> areasList) {
        this.areasList = areasList;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    @Override
    public String toString() {
        return "AreaWithCity{" +
                "areasList=" + areasList +
                ", city='" + city + '\'' +
                '}';
    }
}
