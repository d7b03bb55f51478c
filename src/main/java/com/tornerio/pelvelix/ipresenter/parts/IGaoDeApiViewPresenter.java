/*
 * Presenter contract for address lookups, one by keyword text within a region string and two by
 * latitude and longitude pairs.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IGaoDeApiViewPresenter extends IBasePresenter {

    void queryAddressListByKeyWordAndCity(String query, String region);

    /**
     * This method has the same parameters as queryAddressListByLocation, so the caller picks
     * between them by name alone.
     */
    void queryAddressListByLocationFromMove(double latitude, double longitude);

    void queryAddressListByLocation(double latitude, double longitude);
}
