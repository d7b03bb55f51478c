package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity4_0.GaoDeAddress;

import java.util.List;

/**
 * describe: 获取高德地址API列表view
 */

public interface IGaoDeApiView extends IBaseView {
    //根据我的位置获取到当前地址列表
    void onAddressListGet(List<GaoDeAddress.PoisBean> list);

    //根据当前位置获取到地址列表
    void onAddressListGetFromMove(List<GaoDeAddress.PoisBean> list);
}
