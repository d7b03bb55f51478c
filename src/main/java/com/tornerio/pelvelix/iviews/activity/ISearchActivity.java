/*
 * View contract whose success callback gets a list of hot word entries and whose failure callback
 * takes no arguments.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.SearchHotWordEntity;

import java.util.List;

/**
 * 描述 视图方法
 */

public interface ISearchActivity extends IBaseView{
    void getSearchHotWords(List<SearchHotWordEntity.ResultBean> searchHotWordEntity);

    void getWordsFail();
}
