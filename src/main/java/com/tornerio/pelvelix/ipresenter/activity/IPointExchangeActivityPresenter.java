/*
 * Presenter contract that commits an award order from a delivery Address and the selected
 * AwardsShowDialogData entry.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity.Address;
import com.pelvelix.entity4_0.AwardsShowDialogData;

public interface IPointExchangeActivityPresenter extends IBasePresenter {

    void commitAwardOrder(Address info, AwardsShowDialogData itemSelect);
}
