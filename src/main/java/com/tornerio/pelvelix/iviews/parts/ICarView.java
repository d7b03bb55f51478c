/*
 * View contract receiving the raw result once a cart quantity update succeeds.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.Result;

public interface ICarView extends IBaseView {


    /**
     * @param result 请求增加购物车
     */
    void onCarAdd(Result result);
}
