package com.tornerio.pelvelix.iviews.fragment;

import com.tornerio.pelvelix.iviews.parts.IShoppingCartView;
import com.pelvelix.entity.firstPage.FirstPageResult;

/**
 * 首页
 */

public interface IMainFragment extends IShoppingCartView {
    //加载首页数据成功
    public void onFirstPageDataGet(FirstPageResult response);
    //加载首页数据失败
    public void onLoadFirstPageDataError();
}
