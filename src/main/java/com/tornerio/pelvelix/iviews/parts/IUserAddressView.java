/*
 * View contract that gets the Address list in one call, or a failure callback that carries no
 * data.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.Address;

import java.util.List;

public interface IUserAddressView extends IBaseView {
    void onAddressListGet(List<Address> addresses);//地址列表获取
    void onGetAddressFail();
}
