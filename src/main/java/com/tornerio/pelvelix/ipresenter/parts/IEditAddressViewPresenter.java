/*
 * Presenter contract where editing and deleting both take the same full Address object rather than
 * an id.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.entity.Address;

public interface IEditAddressViewPresenter extends IBasePresenter{

    void editAddress(Address address);
    void deleteAddress(Address address);

}
