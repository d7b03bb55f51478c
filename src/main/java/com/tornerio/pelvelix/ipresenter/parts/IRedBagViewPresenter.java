/*
 * Presenter contract with a single no-argument query for red bag data.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IRedBagViewPresenter extends IBasePresenter{
    void queryRedBag();
}
