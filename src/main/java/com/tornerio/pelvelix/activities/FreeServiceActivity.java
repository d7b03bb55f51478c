/*
 * Shows a fixed screen titled 免费服务 from the activity_free_service layout; it starts no requests,
 * so its onRequestSuccess has nothing to handle.
 */
package com.tornerio.pelvelix.activities;

import com.tornerio.pelvelix.R;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.entity.Result;

/**
 * 免费服务
 */
public class FreeServiceActivity extends BaseActivity {

    @Override
    protected void onRequestSuccess(Result result) {

    }

    @Override
    protected void onActivityCreate() {
        setTitle("免费服务");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_free_service;
    }


}
