package com.pelvelix.baselib.activity;

/**
 * 旧版页面的基类
 */
public abstract class BaseActivity extends BasicBaseActivity {
}
