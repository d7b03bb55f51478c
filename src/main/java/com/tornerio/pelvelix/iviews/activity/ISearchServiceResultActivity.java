/*
 * View contract with two result callbacks, each delivering a list of a different search entity's
 * ResultBean. Neither has a failure counterpart here.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity4_0.SearchConsultEntity;
import com.pelvelix.entity4_0.SearchFreeServiceEntity;

import java.util.List;

public interface ISearchServiceResultActivity extends IBaseView{

    void FreSserviceResult(List<SearchFreeServiceEntity.ResultBean> mResult);

    void ConsultationResult(List<SearchConsultEntity.ResultBean> mResult);
}
