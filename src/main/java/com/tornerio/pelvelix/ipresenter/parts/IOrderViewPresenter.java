/*
 * Presenter contract for a pre-sale query. The quantity is passed as a String alongside the id
 * arguments.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IOrderViewPresenter extends IBasePresenter {
    void queryPreSale(String id, String goodsTypeId, String qty, String providerId);
}
