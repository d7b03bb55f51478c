/*
 * View contract with separate success callbacks for editing and for deleting an address, and no
 * failure callback.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;

public interface IEditAddressView extends IBaseView {
    /**
     * 更新地址成功
     */
    void onAddressEditSuccess();

    /**
     * 删除地址成功
     */
    void deleteAddressSuccess();
}
