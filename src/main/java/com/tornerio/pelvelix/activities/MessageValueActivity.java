/*
 * Declares the 活动优惠 list screen on BaseFreshableListActivity, whose onFirstPage, dataGetter and
 * initRcView hooks it overrides. It injects through the same Dagger message component as the
 * discount screen and reuses its activity_msg_recycleview layout.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.dependence.components.activity.DaggerMessageActivityComponent;
import com.tornerio.pelvelix.tinkerUtils.SampleApplicationContext;
import com.pelvelix.baselib.activity.BaseFreshableListActivity;
import com.pelvelix.entity.Result;

/**
 * 活动优惠
 */
public class MessageValueActivity extends BaseFreshableListActivity {

    @Override
    protected void onInject() {
        // super.onInject runs first, so the base class's injection happens before this component
        // injects the subclass.
        super.onInject();
        DaggerMessageActivityComponent.builder()
                .applicationComponent(SampleApplicationContext.appLike.getComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityCreate() {
        super.onActivityCreate();
        setTitle("活动优惠");
    }




    @Override
    protected void onFirstPage(Result result) {

    }

    @Override
    protected void dataGetter(int page) {

    }

    @Override
    protected void initRcView(RecyclerView rcv) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_msg_recycleview;
    }
}
