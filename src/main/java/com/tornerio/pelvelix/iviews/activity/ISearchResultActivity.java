/*
 * Paged view over search result items that also receives each whole ResultBean together with the
 * page index it belongs to.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.pelvelix.entity4_0.SearchResult;

/**
 * 描述 搜索结果界面的视图方法接口
 */

public interface ISearchResultActivity extends IPagedView<SearchResult.ResultBean.ItemListBean>{

    void onData(int pageIndex, SearchResult.ResultBean searchResult);
}
