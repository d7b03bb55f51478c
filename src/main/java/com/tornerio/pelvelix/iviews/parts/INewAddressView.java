/*
 * Address-creation view contract in which success carries no data and failure hands back the
 * Result object.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.Result;

public interface INewAddressView extends IBaseView {
    void onAddressAddSuccess();//地址添加成功
    void onAddressAddFail(Result result);
}
