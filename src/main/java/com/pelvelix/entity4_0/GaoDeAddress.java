/*
 * Holds a list of search hits, each a plain holder for a name, a location string and an address
 * string.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;

import java.util.List;

/**
 * 高德 POI 搜索结果
 */
public class GaoDeAddress extends BaseEntity {

    private List<PoisBean> pois;

    public List<PoisBean> getPois() {
        return pois;
    }

    public void setPois(List<PoisBean> pois) {
        this.pois = pois;
    }

    public static class PoisBean extends BaseEntity {

        private String name;
        /**
         * The location is one string, not split into latitude and longitude; any parsing of it
         * happens outside this class.
         */
        private String location;
        /**
         * Stored only as set; nothing here derives it from name or location.
         */
        private String myAddress;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getMyAddress() {
            return myAddress;
        }

        public void setMyAddress(String myAddress) {
            this.myAddress = myAddress;
        }
    }
}
