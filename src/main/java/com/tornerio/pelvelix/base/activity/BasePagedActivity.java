/*
 * Drives a pull-to-refresh RecyclerView through a presenter, page by page. The final
 * onActivityCreated wires the refresh listener, layout manager and adapter, runs initData, then
 * requests page 1. getData starts a request only when none is in flight, and the presenter reports
 * back through onDataGet, which clears that flag, ends the refresh animation, replaces or appends
 * rows in mDataList and updates the has-more flag. Pull-to-refresh reloads page 1, while loadMore
 * asks for the page it is given.
 */
package com.tornerio.pelvelix.base.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter;
import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.pelvelix.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 具有分页机制的Activity
 */
public abstract class BasePagedActivity<T, P extends IBasePagedPresenter> extends BaseActivity implements IPagedView<T>, PullToRefreshBase.OnRefreshListener {

    protected RecyclerView mRcv;
    /**
     * Set by getData and cleared only in onDataGet; until the presenter reports back, further
     * getData calls are ignored.
     */
    private boolean isLoading = false;
    protected List<T> mDataList = new ArrayList<>();
    private PullToRefreshRecyclerView pullToRefreshRecyclerView;
    //每次刷新或者加载，是根据数据量来的，而不是加载layout
    private boolean ifHashMore = true;

    private View loading;

    private P mPresenter;


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPresenter = getPresenter();

        // Dereferenced at once, so the subclass must return a view that already exists in its
        // layout.
        pullToRefreshRecyclerView = getPullToRefreshRecyclerView();
        mRcv = pullToRefreshRecyclerView.getRefreshableView();

        pullToRefreshRecyclerView.setPullToRefreshEnabled(isPullToRefreshEnabled());

        // The refresh listener is attached only when pull-to-refresh is enabled.
        if (isPullToRefreshEnabled()) {
            pullToRefreshRecyclerView.setOnRefreshListener(this);
        }

        mRcv.setLayoutManager(getLayoutManager());
        mRcv.setAdapter(getAdapter());

        initData(savedInstanceState);
        // Runs after initData, so a subclass can prepare its request parameters there before the
        // first request.
        getData(1);
    }

    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * 获取数据
     *
     * @param page
     */
    protected void getData(int page) {
        LogUtils.logInfo(TAG, "getData();");

        // Overlapping requests are dropped, not queued.
        if (!isLoading) {
            isLoading = true;
            getPresenter().getDataWithPage(page, getRequestParams());
            onLoadingStarted(page);
        }
    }

    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    /**
     * 当加载完毕
     */
    protected void onLoadingFinished() {
    }

    /**
     * 当没有更多数据的时候
     */
    protected void onNoMore() {
        getAdapter().setNoMore(true);
    }

    /**
     * 加载数据开始
     *
     * @param operationCode  页码，1及以下为刷新
     */
    protected void onLoadingStarted(int operationCode) {
        // Page 1 or lower counts as a refresh, so the adapter's no-more state is reset.
        if (operationCode <= 1) {
            getAdapter().setNoMore(false);
        }
    }

    @Override
    public final void onDataGet(int pageSize, List<T> datas) {
        dismissLoading();
        isLoading = false;
        if (isPullToRefreshEnabled()) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }

        if (datas != null) {
            // With a page size of 10, page 1 returning 7 rows clears the list, adds 7 and marks no
            // more; page 2 returning 10 appends and leaves the flag as it was. Null data leaves
            // the list alone but still ends loading.
            if (datas.size() < getPageSize()) {
                ifHashMore = false;
                onNoMore();
            }
            // The pageSize argument is compared as a page number here: 1 means a refresh, so
            // earlier rows are dropped.
            if (pageSize == 1) {
                mDataList.clear();
                if (datas.size() < getPageSize()) {
                    ifHashMore = false;
                } else {
                    ifHashMore = true;
                }
            }
            mDataList.addAll(datas);
            notifyDataSetChanged();
        }
        onLoadingFinished();
    }

    /**
     * Skips the notification while no adapter is attached.
     */
    protected void notifyDataSetChanged() {
        if (mRcv.getAdapter() != null) {
            mRcv.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final boolean ifHashMore() {
        return ifHashMore;
    }

    @Override
    public void loadMore(int pageSize) {
        // The argument is passed on as the page to fetch.
        getData(pageSize);
    }

    @Override
    public final boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        getData(1);
    }

    //子类可以拓展的方法
    protected abstract void noData(String meg);

    protected abstract PullToRefreshRecyclerView getPullToRefreshRecyclerView();
    protected abstract P getPresenter();
    protected abstract BasePageAdapter getAdapter();
    /**
     * Read again on every getData call, so changed parameters apply to the next request.
     */
    protected abstract HashMap<String, Object> getRequestParams();


    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }

}
