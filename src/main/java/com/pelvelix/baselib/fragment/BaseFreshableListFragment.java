/*
 * Base list fragment whose layout holds a RecyclerView inside either a PullToRefreshRecyclerView
 * or a SwipeRefreshLayout, plus a no-data view and a back-to-top button. getData shows the spinner
 * and calls the subclass's dataGetter, while a swipe refresh calls dataGetter(1). Results come
 * back through BaseFragment into httpResultHandler, which schedules the spinner to hide and, for
 * request code 2, shows or hides the button by list position. Successful results whose pageNum
 * parameter is "1" go to onFirstPage.
 */
package com.pelvelix.baselib.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.pelvelix.baselib.R;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.pelvelix.entity.Result;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.HashMap;

public abstract class BaseFreshableListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    protected RecyclerView mRcView;
    private View mSwipeRefreshLayout;
    private View mViewNoData;
    private TextView mTvNoData;
    private FloatingActionButton mFab;
    private boolean isFbabShowing, isRefreshable;

    @Override
    protected void onViewCreate(LayoutInflater inflater, View v) {
        // The container's type picks the branch: the pull-to-refresh variant supplies the inner
        // RecyclerView, and the SwipeRefreshLayout gets colours and this fragment as its refresh
        // listener.
        mSwipeRefreshLayout = v.findViewById(R.id.swiperefreshlayout);
        if (mSwipeRefreshLayout instanceof PullToRefreshRecyclerView) {
            mRcView = (RecyclerView) ((PullToRefreshRecyclerView) mSwipeRefreshLayout).getRefreshableView();
        } else if (mSwipeRefreshLayout instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) mSwipeRefreshLayout).setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
            ((SwipeRefreshLayout) mSwipeRefreshLayout).setOnRefreshListener(this);
        }
        mViewNoData = v.findViewById(R.id.loading_layout);
        mTvNoData = (TextView) v.findViewById(R.id.tv_no_data);
        mFab = (FloatingActionButton) v.findViewById(R.id.fab_top);
        mRcView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFab.setOnClickListener(this);
        mRcView.setAdapter(getAdapter());
        // The adapter from getAdapter must be a BaseRecyclerAdapter or null, and it receives this
        // fragment as its callback.
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) mRcView.getAdapter();
        if (adapter != null)
            adapter.setCallBack(this);
        // Cached so that showRefreshing and hideRefreshing need not call the overridable method
        // again.
        isRefreshable = isRefreshable();
        if (!isRefreshable()) {
            // Disabling the container turns off the pull gesture for lists that opt out of
            // refreshing.
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    protected boolean isRefreshable() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onClick(View v) {
        if (v == mFab) {
            // At the top the button has no use, so it hides at once.
            mRcView.scrollToPosition(0);
            hideFab();
        }
    }

    protected abstract void dataGetter(int size);

    protected abstract RecyclerView.Adapter getAdapter();

    public final void getData(int size) {
        showRefreshing();
        dataGetter(size);
    }

    @Override
    public final void onRefresh() {
        // A swipe already shows the spinner, so this skips showRefreshing and always asks for page
        // 1.
        dataGetter(1);
    }

    protected void showRefreshing() {
        if (mSwipeRefreshLayout instanceof SwipeRefreshLayout) {
            if (isRefreshable && mSwipeRefreshLayout != null && !((SwipeRefreshLayout) mSwipeRefreshLayout).isRefreshing())
                mSwipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        ((SwipeRefreshLayout) mSwipeRefreshLayout).setRefreshing(true);
                    }
                });
        }
    }

    protected void hideRefreshing() {
        if (mSwipeRefreshLayout instanceof SwipeRefreshLayout) {
            if (isRefreshable && mSwipeRefreshLayout != null && ((SwipeRefreshLayout) mSwipeRefreshLayout).isRefreshing())
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((SwipeRefreshLayout) mSwipeRefreshLayout).setRefreshing(false);
                    }
                }, 1500);
        }
    }

    @Override
    public final void httpResultHandler(Result result) {
        // super runs first, so onRequestSuccess or onRequestFail finishes before the spinner is
        // scheduled to hide.
        super.httpResultHandler(result);
        hideRefreshing();
        // request code 2 carries the current list position
        if (result.getRequestCode() == 2) {
            // For request code 2, obj must be an Integer. With the default threshold of 10,
            // position 12 shows the button and position 3 hides it, and each animates only when
            // the visible state actually changes.
            int position = (Integer) result.getObj();
            if (position >= getHideFabPosition()) {
                if (!isFbabShowing) {
                    showFab();
                }
            } else {
                if (position < getHideFabPosition() && isFbabShowing) {
                    hideFab();
                }
            }
        }
    }

    @Override
    public void onRequestSuccess(Result result) {
        HashMap<String, String> map = result.getParams();
        if (map != null) {
            String pageNum = map.get("pageNum");
            // Only a pageNum of exactly "1" marks a first page.
            if (!TextUtils.isEmpty(pageNum) && pageNum.equals("1")) {
                onFirstPage(result);
            }
        }
    }

    private void hideFab() {
        // Shrinks from full size to nothing around the button's centre over 300 ms; pivot type 1
        // is relative to the view itself.
        ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 0f, 1, 0.5f, 1, 0.5f);
        animation.setDuration(300);
        mFab.startAnimation(animation);
        mFab.startAnimation(animation);
        mFab.setVisibility(View.INVISIBLE);
        isFbabShowing = false;
    }

    private void showFab() {
        ScaleAnimation animation = new ScaleAnimation(0f, 1f, 0f, 1f, 1, 0.5f, 1, 0.5f);
        animation.setDuration(300);
        mFab.startAnimation(animation);
        mFab.setVisibility(View.VISIBLE);
        isFbabShowing = true;
    }

    protected void showNoData(String tag) {
        if (mViewNoData != null)
            mViewNoData.setVisibility(View.VISIBLE);
        // An empty tag keeps the current no-data text.
        if (!TextUtils.isEmpty(tag) && mTvNoData != null) {
            mTvNoData.setText(tag);
        }
    }

    protected void hideNoData() {
        mViewNoData.setVisibility(View.GONE);
    }

    protected int getHideFabPosition() {
        // List position from which the back-to-top button appears; subclasses may override it.
        return 10;
    }

    protected abstract void onFirstPage(Result result);
}
