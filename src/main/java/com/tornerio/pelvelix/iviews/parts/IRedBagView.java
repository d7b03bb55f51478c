/*
 * View contract that gets RedBagResult.ResultBean lists through one callback and has no failure
 * callback.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity4_0.RedBagResult;

import java.util.List;

/**
 * describe: 领红包view
 */
public interface IRedBagView extends IBaseView {
    void onRedBagListGet(List<RedBagResult.ResultBean> redBags);//获取红包列表
}
