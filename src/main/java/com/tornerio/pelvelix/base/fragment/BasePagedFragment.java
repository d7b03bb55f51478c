/*
 * Generic paged list fragment that drives a PullToRefreshRecyclerView through a presenter.
 * onViewCreate wires the list, calls the initViews hook and requests page 1; getData sends
 * getRequestParams() with a page number to the presenter, and results come back through onDataGet.
 * onDataGet fills mDataList, tracks whether a request is in flight and whether more pages exist,
 * and tells the adapter when no more data is left. loadMore and pull-to-refresh both go through
 * getData.
 */
package com.tornerio.pelvelix.base.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
 * 简单的使用RecyclerView的Fragment
 */
public abstract class BasePagedFragment<T, P extends IBasePagedPresenter> extends BaseFragment implements IPagedView<T>, PullToRefreshBase.OnRefreshListener {

    /** 用以显示数据的RecyclerView */
    public RecyclerView mRcv;

    /** 列表数据 */
    protected List<T> mDataList = new ArrayList<>();

    /** 是否处在加载中的标志，在数据请求回来之后该字段被置为false */
    private boolean isLoading = false;
    /** 是否还有更多数据 */
    private boolean ifHashMore = true;

    /**显示列表的PullToRefreshRecyclerView*/
    private PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @Override
    protected final void onViewCreate(LayoutInflater inflater, View rootView) {
        super.onViewCreate(inflater, rootView);

        pullToRefreshRecyclerView = getPullToRefreshRecyclerView();
        mRcv = (RecyclerView) pullToRefreshRecyclerView.getRefreshableView();

        pullToRefreshRecyclerView.setPullToRefreshEnabled(isPullToRefreshEnabled());

        if (isPullToRefreshEnabled()) {
            pullToRefreshRecyclerView.setOnRefreshListener(this);
        }

        mRcv.setLayoutManager(getLayoutManager());
        mRcv.setAdapter(getAdapter());

        // Runs after the adapter is attached and before the first request.
        initViews();

        //获取第一页的数据
        getData(1);
    }

    /** 初始化view，在这里写，最合理 */
    protected void initViews(){
        LogUtils.logInfo(TAG, "initViews()");
    }

    @Override
    public final void onDataGet(int page, List<T> data) {
        dismissLoading();
        isLoading = false;

        if (isPullToRefreshEnabled()) {
            pullToRefreshRecyclerView.onRefreshComplete();
        }

        // Null data leaves the list unchanged but still ends loading and calls onLoadingFinished.
        if (data != null) {

            // A page shorter than getPageSize() counts as the last page and marks the adapter
            // footer. With a page size of 20, page 1 with 20 items leaves ifHashMore true; page 2
            // with 7 items sets it false and calls onNoMore.
            if (data.size() < getPageSize()) {
                ifHashMore = false;
                onNoMore();
            }

            // Page 1 replaces the list instead of appending, and resets ifHashMore so that a
            // refresh after reaching the end allows loading more again.
            if (page == 1) {
                mDataList.clear();
                //第一页的数据返回之后，决定ifHasMore的值
                if (data.size() < getPageSize()) {
                    ifHashMore = false;
                } else {
                    ifHashMore = true;
                }
            }

            mDataList.addAll(data);

            if (mRcv.getAdapter() != null) {
                mRcv.getAdapter().notifyDataSetChanged();
            }
        }

        onLoadingFinished();
    }

    /** 数据加载完成之后调用 */
    protected void onLoadingFinished() {
    }

    /** 没有更多数据了之后调用 */
    protected void onNoMore() {
        getAdapter().setNoMore(true);
    }

    @Override
    public final boolean ifHashMore() {
        return ifHashMore;
    }

    @Override
    public final void loadMore(int pageNum) {
        getData(pageNum);
    }

    @Override
    public final boolean isLoading() {
        return isLoading;
    }

    /** 当PullToRefreshRecyclerView下拉刷新的时候被调用 */
    @Override
    public final void onRefresh(PullToRefreshBase refreshView) {
        getData(1);
    }

    /** 触发数据获取 */
    protected final void getData(int pageNum) {
        // Null or empty params send no request and end loading.
        isLoading = true;

        // getRequestParams() is called up to three times per request, so it must return the same
        // map each time.
        if (getRequestParams() == null || getRequestParams().size() == 0) {

            dismissLoading();
            isLoading = false;
            if (isPullToRefreshEnabled()) {
                pullToRefreshRecyclerView.onRefreshComplete();
            }

        } else {

            getPresenter().getDataWithPage(pageNum, getRequestParams());
            // Called once the request has been handed to the presenter.
            onLoadingStarted(pageNum);
        }
    }

    /** 当数据加载开始后回调 获取数据的过程中：如果页数为1，让footer消失 */
    protected void onLoadingStarted(int pageNum) {
        // A page-1 load removes the no-more footer until its response decides again.
        if (pageNum == 1) {
            getAdapter().setNoMore(false);
        }
    }

    /** 返回适配器 */
    protected abstract BasePageAdapter getAdapter();

    /** 返回Presenter */
    protected abstract P getPresenter();

    /** 获取布局管理器 */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /** 获取RequestParams */
    protected abstract HashMap<String, Object> getRequestParams();

    /** 是否允许下拉刷新等拉取数据，默认允许 */
    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    protected abstract PullToRefreshRecyclerView getPullToRefreshRecyclerView();
}
