/*
 * Lists the entries of a serializable list stored under moreActivity inside the intent's bundle
 * extra. They are shown in mViewGroup through MoreActivityAdapter on a vertical
 * LinearLayoutManager.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.MoreActivityAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;

import java.util.ArrayList;

public class MoreActivitys extends BaseActivity {
    RecyclerView mViewGroup;
    private MoreActivityAdapter mAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_more_activitys;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitle("更多活动");
        ArrayList list = (ArrayList) getIntent().getBundleExtra("bundle").getSerializable("moreActivity");
        // When the list is null, the RecyclerView gets neither a layout manager nor an adapter and
        // stays empty; an empty list still gets both.
        if (list != null) {
            LinearLayoutManager bundlemLayoutManager = new LinearLayoutManager(this);
            mViewGroup.setLayoutManager(bundlemLayoutManager);
            mAdapter = new MoreActivityAdapter(this, list);
            mViewGroup.setAdapter(mAdapter);
        }
    }

}
