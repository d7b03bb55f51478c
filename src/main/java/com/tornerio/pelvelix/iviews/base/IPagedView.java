package com.tornerio.pelvelix.iviews.base;

import java.util.List;

/**
 * describe: 有分页的View
 */
public interface IPagedView<T> extends IBaseView {

    /**
     * 加载第index页
     *
     * @param index 下标
     */
    void loadMore(int index);

    /**
     * 加载出错
     */
    void onDataGetFail();

    /**
     * 当前页数据加载成功
     *
     * @param pageIndex 当前页
     * @param data      当前页数据
     */
    void onDataGet(int pageIndex, List<T> data);

    /**
     * 当前是否已加载完毕，不再有更多
     *
     * @return true 如果已经加载到最后一页
     */
    boolean ifHashMore();


    /**
     * 是否启用分页
     *
     * @return true 如果启用
     */
    boolean isPageEnable();

    /**
     * 当前是否正在加载
     *
     * @return the boolean
     */
    boolean isLoading();

    /**
     * 获取一页的最大数目
     *
     * @return the page size
     */
    int getPageSize();
}
