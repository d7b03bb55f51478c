/*
 * Shows paged data in a RecyclerView taken from a pull-to-refresh container, with a floating
 * button for jumping back to the top. onActivityCreate finds the views, sets the layout manager,
 * lets the subclass set up the list through initRcView, hands the activity to a
 * BaseRecyclerAdapter as its callback, applies the refresh switch and then asks for page 1.
 * Subclasses fetch pages in dataGetter. The results come back through httpResultHandler, which
 * ends the refresh indicator and shows or hides the button, and through onRequestSuccess, which
 * passes first-page results to onFirstPage. mIsFabShowing tracks the button so each show or hide
 * animation runs only when its state changes.
 */
package com.pelvelix.baselib.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.pelvelix.baselib.R;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.pelvelix.entity.Result;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.HashMap;

public abstract class BaseFreshableListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {

    /**
     * Taken from the PullToRefreshRecyclerView in onActivityCreate and used by every later step
     * there, so it must exist before the layout manager is set.
     */
    protected RecyclerView mRcView;
    private View mSwipeRefreshLayout;
    private TextView mTvNoData;
    private View mViewNoData;
    /**
     * Starts true. onActivityCreate ANDs it with isRefreshable(), and hideRefreshing reads it to
     * decide whether to end the container's refresh.
     */
    private boolean isRefreshable = true;
    private FloatingActionButton mFab;
    /**
     * True while the button is visible; compared before each animation so a repeated scroll report
     * does not replay it.
     */
    private boolean mIsFabShowing;

    /**
     * Must start loading the given 1-based page. getData and a pull gesture call it with 1.
     */
    protected abstract void dataGetter(int pageNum);

    protected abstract void onFirstPage(Result result);

    /**
     * 说明：普通RecyclerView在刷新状态需要由继承者决定后，回调 hideRefreshing 来告知本类
     */
    @Override
    protected void onActivityCreate() {
        // The container is kept as a plain View and checked with instanceof, because the refresh
        // calls depend on its concrete type.
        mSwipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        mViewNoData = findViewById(R.id.loading_layout);
        mTvNoData = (TextView) findViewById(R.id.tv_no_data);
        mFab = (FloatingActionButton) findViewById(R.id.fab_top);

        if (mSwipeRefreshLayout instanceof PullToRefreshRecyclerView) {
            PullToRefreshRecyclerView ref = (PullToRefreshRecyclerView) mSwipeRefreshLayout;
            ref.setOnRefreshListener(this);
            mRcView = ref.getRefreshableView();
        }
        // 针对mRcView,尝试强制设定布局样式
        mRcView.setLayoutManager(getRCViewLayoutManager());

        // Tapping the button jumps the list to the first item and hides the button at once,
        // without waiting for the next scroll report.
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mFab) {
                    mRcView.scrollToPosition(0);
                    hideFab();
                }
            }
        });
        // Runs after the layout manager is set, so the subclass can attach its adapter and
        // decorations to a ready list.
        initRcView(mRcView);
        // 回调Adapter
        final RecyclerView.Adapter adapter = mRcView.getAdapter();
        // If initRcView set no adapter, or a different adapter type, no callback is registered.
        if (adapter != null && adapter instanceof BaseRecyclerAdapter) {
            ((BaseRecyclerAdapter) adapter).setCallBack(this);
        }

        // Both the field and the subclass hook must allow refreshing. If either says no, the pull
        // gesture is switched off below.
        isRefreshable = isRefreshable && isRefreshable();
        if (!isRefreshable && mSwipeRefreshLayout instanceof PullToRefreshBase) {
            ((PullToRefreshBase) mSwipeRefreshLayout).setPullToRefreshEnabled(false);
        } else if (mSwipeRefreshLayout instanceof SwipeRefreshLayout) {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // Runs last, so the first request starts only after the list, adapter callback and refresh
        // state are all set up.
        getData(1);
    }


    /**
     * Linear by default. Override it to give the list a grid or other layout before initRcView
     * runs.
     */
    protected RecyclerView.LayoutManager getRCViewLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /** Fragment or Activity 是否需要支持刷新，默认支持 */
    protected boolean isRefreshable() {
        return true;
    }

    /** 请求数据 */
    public final void getData(int pageNum) {
        showRefreshing();
        dataGetter(pageNum);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // A pull gesture reloads page 1 through dataGetter directly. The indicator shown by the
        // container is cleared later by hideRefreshing in httpResultHandler.
        dataGetter(1);
    }

    private final void showRefreshing() {
    }

    /**
     * Ends the container's refresh only for PullToRefreshBase containers, and only while
     * refreshing is enabled.
     */
    protected final void hideRefreshing() {
        if (isRefreshable && mSwipeRefreshLayout != null &&
                mSwipeRefreshLayout instanceof PullToRefreshBase) {
            ((PullToRefreshBase) mSwipeRefreshLayout).onRefreshComplete();
        }
    }

    @Override
    public final void httpResultHandler(Result result) {
        super.httpResultHandler(result);
        hideRefreshing();
        if (result.getRequestCode() == 2) {
            int scrolledX = (int) result.getObj();
            if (scrolledX >= getHideFabPosition()) {
                if (!mIsFabShowing) {
                    showFab();
                }

            } else {
                if (scrolledX < getHideFabPosition() && mIsFabShowing) {
                    hideFab();
                }
            }
        }
    }

    /** 成功获取回调处理 */
    @Override
    public void onRequestSuccess(Result result) {
        // Only results whose params hold the string "1" under "pageNum" reach onFirstPage. Results
        // with missing params or later pages do nothing here, so subclasses override this method
        // to handle them.
        HashMap<String, String> params = result.getParams();
        if (params != null) {
            String key = "pageNum";
            String pageNum = params.get(key);
            if (!TextUtils.isEmpty(pageNum) && (pageNum.equals("1"))) {
                onFirstPage(result);
            }
        }
    }

    private void showFab() {
        // Grows the button from zero to full size around its centre over 300 ms, then marks it
        // visible.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF,
                .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(300);
        mFab.startAnimation(scaleAnimation);
        mFab.setVisibility(View.VISIBLE);
        mIsFabShowing = true;
    }

    private void hideFab() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0, 1f, 0, Animation.RELATIVE_TO_SELF,
                .5f, Animation.RELATIVE_TO_SELF, .5f);
        scaleAnimation.setDuration(300);
        mFab.startAnimation(scaleAnimation);
        mFab.startAnimation(scaleAnimation);
        mFab.setVisibility(View.INVISIBLE);
        mIsFabShowing = false;
    }

    /**
     * Only replaces the text. A null or empty string keeps the current text, and the visibility of
     * the no-data container is not changed here.
     */
    protected void showNoData(String noDataStr) {
        if (!TextUtils.isEmpty(noDataStr) && mTvNoData != null) {
            mTvNoData.setText(noDataStr);
        }
    }

    protected void hideNoData() {
        mViewNoData.setVisibility(View.GONE);
    }

    /**
     * Updates both the flag read by hideRefreshing and the container's pull gesture, so refreshing
     * can be switched on or off after creation.
     */
    protected void setIsRefreshable(boolean refreshable) {
        isRefreshable = refreshable;
        if (mSwipeRefreshLayout instanceof PullToRefreshBase) {
            ((PullToRefreshBase) mSwipeRefreshLayout).setPullToRefreshEnabled(refreshable);
        }
    }

    protected abstract void initRcView(RecyclerView rcView);

    /**
     * The scroll value at or above which the button appears. Subclasses may override it.
     */
    protected int getHideFabPosition() {
        return 10;
    }
}
