/*
 * Presenter contract that searches stores from a single address string.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IIsInRangeViewPresenter extends IBasePresenter {
    void searchStoreByLocation(String addressE);
}
