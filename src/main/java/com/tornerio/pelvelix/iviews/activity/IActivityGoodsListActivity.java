/*
 * View contract with a success callback carrying an ActivityGoodsListResult and a failure callback
 * carrying a Result, so both outcomes deliver data.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.ActivityGoodsListResult;

public interface IActivityGoodsListActivity extends IBaseActivity {
    void onActivityGoodsListGetFail(Result result);

    void onActivityGoodsListGet(ActivityGoodsListResult activityGoodsListResult);
}
