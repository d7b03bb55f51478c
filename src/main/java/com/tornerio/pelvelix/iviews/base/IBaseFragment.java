package com.tornerio.pelvelix.iviews.base;

/**
 * describe: Fragment基类接口
 */
public interface IBaseFragment extends IBaseView {
}
