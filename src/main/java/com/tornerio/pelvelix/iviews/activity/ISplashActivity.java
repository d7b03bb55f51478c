/*
 * Splash view contract in which the ad data callback gets a FlashADResult and the failure callback
 * gets a Result.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.Result;
import com.pelvelix.entity4_0.FlashADResult;

/**
 * 描述 闪屏页接口
 */

public interface ISplashActivity extends IBaseActivity{

    void onAdDataGet(FlashADResult flashADResult);

    void onAdDataGetFail(Result result);
}
