/*
 * Screen that supplies its content layout and returns -1 instead of a title layout id; its two
 * views are filled by its view binder and are given no behaviour here.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;

public class SearchBianMingZiXunActivity extends BaseActivity {
    RelativeLayout rl_back;
    RelativeLayout rl_right;
    @Override
    protected int getContentLayoutId() {
        return R.layout.search_bian_ming;
    }

    @Override
    protected int getTitleLayoutId() {
        return -1;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
