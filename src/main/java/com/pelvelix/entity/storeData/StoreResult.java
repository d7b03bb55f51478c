/*
 * Pairs a city name with a list of StoreAreasList entries that starts empty; because
 * StoreAreasList declares no members of its own, each entry carries only what it inherits.
 */
package com.pelvelix.entity.storeData;

import com.pelvelix.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class StoreResult extends BaseEntity {

    private String city;
    private List<StoreAreasList> areasList = new ArrayList<StoreAreasList>();


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<StoreAreasList> getAreasList() {
        return areasList;
    }

    public void setAreasList(List<StoreAreasList> areasList) {
        this.areasList = areasList;
    }

    @Override
    public String toString() {
        // Each area prints through the toString it inherits, since StoreAreasList declares none
        // itself.
        return "StoreResult{" +
                "city='" + city + '\'' +
                ", areasList=" + areasList +
                '}';
    }
}
