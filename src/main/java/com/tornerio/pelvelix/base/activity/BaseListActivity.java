/*
 * Supplies a layout holding a RecyclerView with id rcv; onActivityCreated finds it, throws a
 * RuntimeException if it is missing, then attaches the layout manager from getLayoutManager and
 * the adapter from getAdapter.
 */
package com.tornerio.pelvelix.base.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tornerio.pelvelix.base.R;

/**
 * 列表界面基类
 *
 */
public abstract class BaseListActivity extends BaseActivity{


    protected RecyclerView mRcView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.base_recycle_view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //每个子类必须要有一个RecycleView，而且给一个指定的ID
        mRcView = (RecyclerView) this.findViewById(R.id.rcv);
        if (mRcView == null) {
            throw new RuntimeException("在布局里必须包含id为rcv的RecycleView！");
        }

        //让子类可以对LayoutManager进行自定义
        mRcView.setLayoutManager(getLayoutManager());
        mRcView.setAdapter(getAdapter());
    }

    protected abstract RecyclerView.Adapter getAdapter();

    /**
     * Default is a vertical linear list; override for other arrangements.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }
}
