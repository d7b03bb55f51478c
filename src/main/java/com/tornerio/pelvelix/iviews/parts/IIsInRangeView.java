/*
 * View contract that is handed the store whose range contains the current user, as an
 * IsInRangeResult.ResultBean.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity4_0.IsInRangeResult;

public interface IIsInRangeView extends IBaseView {
    void onInRangeStoreInfoGet(IsInRangeResult.ResultBean inRangeStore);//获取当前用户处于的范围里面的商家信息,同时更新保存下来
}
