package com.tornerio.pelvelix.activities;

import android.app.Activity;

/**
 * 免费借用搜索页。Named only by SearchBorrowModule/SearchBorrowComponent, which hand it to
 * SearchBorrowAdapter; nothing starts it. Today's search of borrow items is SearchServiceResultActivity.
 */
public class SearchBorrowActivity extends Activity {
}
