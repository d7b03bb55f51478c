/*
 * Extends the paged base presenter and adds one query keyed by an activity id string.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter;

public interface IOnSaleViewPresenter extends IBasePagedPresenter {
    void querySelectedPresentData(String activityId);
}
