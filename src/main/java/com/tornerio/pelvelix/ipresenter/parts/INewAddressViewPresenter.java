/*
 * Presenter contract that creates an address from one NewAddressParams object holding all of its
 * inputs.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity4_0.NewAddressParams;

public interface INewAddressViewPresenter extends IBasePresenter {
    void newAddress(NewAddressParams params);
}
