package com.tornerio.pelvelix.iviews.base;

import android.os.Bundle;

/**
 * describe: Activity基类接口
 */
public interface IBaseActivity extends IBaseView {
    /**
     * 在Activity的生命周期中调用，用于一些操作
     *
     * @param savedInstanceState the saved instance state
     */
    void onActivityCreated(Bundle savedInstanceState);
}
