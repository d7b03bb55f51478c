/*
 * Base for list screens that load data page by page into a RecyclerView inside a pull-to-refresh
 * wrapper, with an empty-state text and a back-to-top button. onActivityCreated looks up the views
 * in base_freshable_list, registers itself as the refresh listener, requests page 1, then lets the
 * subclass configure the list in initRcView. If the adapter attached there is a
 * BaseRecycleAdapter, it receives this activity as its ResultCallback. Subclasses load pages in
 * dataGetter and call hideRefreshing and showNoData as results arrive.
 */
package com.tornerio.pelvelix.base.activity;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.tornerio.pelvelix.base.R;
import com.tornerio.pelvelix.base.adapter.BaseRecycleAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelvelix.callback.ResultCallback;

public abstract class BaseRefreshActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, ResultCallback {
    private FloatingActionButton mFab;
    private View mSwipeRefreshLayout;
    private TextView mTvNoData;
    protected RecyclerView mRcView;
    private View mViewNoData;
    private boolean mIsFabShowing;
    private boolean isRefreshable;
    @Override
    protected int getContentLayoutId() {
        return R.layout.base_freshable_list;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These ids must exist in the layout from getContentLayoutId; a subclass that changes the
        // layout must keep them, since mRcView and mFab are used without null checks.
        mRcView = (RecyclerView) findViewById(R.id.rcv_my_deliver_detail);
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mViewNoData = findViewById(R.id.loading_layout);
        mTvNoData = (TextView) findViewById(R.id.tv_no_data);
        mFab = (FloatingActionButton) findViewById(R.id.fab_top);

        // Only the pull-to-refresh widget gets a refresh listener; a plain SwipeRefreshLayout
        // under this id gets none.
        if (mSwipeRefreshLayout instanceof PullToRefreshBase) {
            ((PullToRefreshBase) mSwipeRefreshLayout).setOnRefreshListener(this);
        }
        getData(1);
        mRcView.setLayoutManager(getLayoutManager());
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mFab) {
                    mRcView.scrollToPosition(0);
                    hideFab();
                }
            }
        });

        // Runs after the layout manager is set; the adapter check below only sees an adapter the
        // subclass attached inside initRcView.
        initRcView(mRcView);


        RecyclerView.Adapter adapter = mRcView.getAdapter();
        if (adapter != null && adapter instanceof BaseRecycleAdapter) {
            ((BaseRecycleAdapter) adapter).setCallBack(this);
        }


        isRefreshable = isRefreshable();

        if (!isRefreshable() && mSwipeRefreshLayout instanceof PullToRefreshBase) {
            ((PullToRefreshBase) mSwipeRefreshLayout).setPullToRefreshEnabled(false);
        } else if (mSwipeRefreshLayout instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) mSwipeRefreshLayout).setEnabled(false);
        }

    }

    protected abstract void initRcView(RecyclerView rcView);

    protected final void hideRefreshing() {
        // Does nothing when the subclass turns refreshing off or the refresh view is missing, so
        // callers can call it after every load.
        if (isRefreshable()) {
            if (mSwipeRefreshLayout == null) {
                return;
            }
            if (mSwipeRefreshLayout instanceof PullToRefreshBase) {
                ((PullToRefreshBase) mSwipeRefreshLayout).onRefreshComplete();
            }
        }
    }

    protected boolean isRefreshable() {
        return true;
    }

    private void showFab() {
        // Scales the button from zero to full size around its own centre over 300 ms.
        ScaleAnimation scaleAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnim.setDuration(300);
        mFab.startAnimation(scaleAnim);
        mFab.setVisibility(View.VISIBLE);
        mIsFabShowing = true;
    }

    private void hideFab() {
        ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        scaleAnim.setDuration(300);
        mFab.startAnimation(scaleAnim);
        mFab.startAnimation(scaleAnim);
        mFab.setVisibility(View.INVISIBLE);
        mIsFabShowing = false;
    }


    protected void showNoData(String msg) {
        // A null or empty message leaves the current text untouched.
        if (!TextUtils.isEmpty(msg)) {
            if (mTvNoData != null) {
                mTvNoData.setText(msg);
            }
        }
    }

    /**
     * Declared final so every page request, including the first one for page 1, goes through
     * dataGetter.
     */
    public final void getData(int nextPageNum) {
        dataGetter(nextPageNum);
    }

    protected abstract void dataGetter(int page);

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }
}
