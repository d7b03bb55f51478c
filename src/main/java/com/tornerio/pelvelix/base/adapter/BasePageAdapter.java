/*
 * Abstract RecyclerView adapter that asks an IPagedView for the next page when it binds the final
 * row of a full page. onBindViewHolder removes the header rows from the position and reads page
 * size, paging, more-data and loading state from pagedView. It calls loadMore only when all of
 * those checks pass, then hands the header-inclusive position to the subclass's bindViewToHolder.
 * Separately, the adapter's own isNoMore flag makes it show a toast whenever the last list row is
 * bound.
 */
package com.tornerio.pelvelix.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.iviews.base.IPagedView;

import java.util.List;

/**
 * recyclerview 的adapter的基类
 */
public abstract class BasePageAdapter<VH extends RecyclerView.ViewHolder> extends
		RecyclerView.Adapter<VH> {
	private String TAG = "";

	protected List list;
	protected Context context;
	protected IPagedView pagedView;
	private boolean isNoMore;


	public BasePageAdapter(Context context, List list, IPagedView pagedView) {
	    TAG = getClass().getSimpleName();
		this.list = list;
		this.context = context;
		this.pagedView = pagedView;
	}

    /**
     * 获取头部的数量
     */
    protected int getHeaderItemSize() {
        return 0;
    }


	@Override
	public final void onBindViewHolder(VH holder, int position) {

        position = position - getHeaderItemSize();
        // 先检测是否最后一页
	    int pageSize = pagedView.getPageSize();
	    // The modulo needs a nonzero page size; a page size of 0 throws ArithmeticException. With
	    // pageSize 10 and no headers, the row at position 19 ends a page (20 % 10 == 0).
	    boolean isEnd 				= (position + 1) % (pageSize) == 0 ? true : false;
		// True only for the final data row: with 20 data rows and no headers, 20 - 0 - 19 - 1 == 0
		// at position 19.
		boolean isLast				= (getItemCount() - getHeaderItemSize() - position - 1) == 0 ? true : false;
		boolean isPageEnable 		= pagedView.isPageEnable();
		boolean isHasMore		= pagedView.ifHashMore();
		boolean isNotLoadingMode 	= pagedView.isLoading() ? false : true;
		// 检测完
		if (isEnd && isLast && isPageEnable && isHasMore && isNotLoadingMode) {
			// The next page number comes from the number of data rows, so 20 rows with pageSize 10
			// request page 20 / 10 + 1 = 3. The isLoading check above keeps repeated binds from
			// requesting it again while a load is running.
			int pageNum = (getItemCount() - getHeaderItemSize()) / (pageSize) + 1;
			pagedView.loadMore(pageNum);
		}

        bindViewToHolder(holder, position + getHeaderItemSize());

        // Compares against list.size() - 1 using the header-free position. The toast appears each
        // time the last row is bound while the flag is set.
        if(position == (list.size() -1)){//最后一个
            if(isNoMore()){
                ToastHelper.show(context,"没有更多了");
            }

        }
	}
    public boolean isNoMore() {
        return isNoMore;
    }

    public void setNoMore(boolean isNoMore) {
        this.isNoMore = isNoMore;
    }
	/**
	 * Receives the adapter position, header rows included.
	 */
	protected abstract void bindViewToHolder(VH holder, int position);

}
