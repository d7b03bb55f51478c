package com.tornerio.pelvelix.activities;

import android.app.Activity;

/**
 * 便民资讯搜索页。Named only by SearchConsultModule/SearchConsultComponent, which hand it to
 * SearchConsultAdapter; nothing starts it. Today's search of consult entries is
 * SearchServiceResultActivity.
 */
public class SearchConsultActivity extends Activity {
}
