/*
 * Abstract RecyclerView adapter whose rows carry a swipe menu. For each new row,
 * onCreateViewHolder builds a fresh SwipeMenuView from the supplied SwipeMenuBuilder.
 * SwipeItemViewFactory wraps that menu together with the subclass layout, using a
 * BounceInterpolator and a LinearInterpolator. Click and long-click handlers are attached once per
 * holder. They resolve the item at click time from mDataList and forward it to the
 * OnItemClickListener if one is set. Binding passes the position unchanged to onBindDataToView.
 */
package com.tornerio.pelvelix.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.pelvelix.base.BaseEntity;

import pelvelix.tornerio.com.lib_swap_recycleview.SwipeItemViewFactory;
import pelvelix.tornerio.com.lib_swap_recycleview.SwipeMenuBuilder;
import pelvelix.tornerio.com.lib_swap_recycleview.view.SwipeMenuView;

import java.util.List;

public abstract class BaseSwapMenuAdapter<T extends BaseEntity> extends RecyclerView.Adapter {

    protected List<T> mDataList;
    protected Context context;
    private SwipeMenuBuilder swipeMenuBuilder;
    /**
     * Read at click time rather than at creation, so setting or replacing the listener later still
     * reaches rows that already exist.
     */
    public OnItemClickListener<T> mOnItemClickListener;

    public BaseSwapMenuAdapter(Context context, List<T> dataList, SwipeMenuBuilder swipeMenuBuilder) {
        this.context = context;
        this.mDataList = dataList;
        this.swipeMenuBuilder = swipeMenuBuilder;
    }

    /**
     * Receives the clicked view, its holder, the item from mDataList and its adapter position. The
     * long-click result decides whether the long press is consumed.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View v, RecyclerView.ViewHolder holder, T item, int position);
        boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, T item, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SwipeMenuView itemView = swipeMenuBuilder.create();
        View view = SwipeItemViewFactory.createItemView(parent, getViewHolderLayout(), itemView, new BounceInterpolator(), new LinearInterpolator());
        RecyclerView.ViewHolder holder = getHolder(view);
        setListener(parent, holder, viewType);
        return holder;
    }

    /**
     * Runs once per holder, from onCreateViewHolder, so recycled rows keep their listeners and are
     * not re-wired on every bind.
     */
    protected void setListener(final ViewGroup parent, final RecyclerView.ViewHolder viewHolder, int viewType) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read on each click so it reflects moves and inserts since
                    // binding. NO_POSITION, such as for a holder being removed, ends the click
                    // without calling the listener.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    T item = mDataList.get(position);
                    mOnItemClickListener.onItemClick(v, viewHolder, item, position);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return false;
                    }
                    T item = mDataList.get(position);
                    return mOnItemClickListener.onItemLongClick(v, viewHolder, item, position);
                }
                // Without a listener the long press is reported as not consumed.
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        onBindDataToView(holder, position);
    }

    protected abstract int getViewHolderLayout();

    protected abstract RecyclerView.ViewHolder getHolder(View itemView);

    protected abstract void onBindDataToView(RecyclerView.ViewHolder holder, int position);


    public T getItem(int position) {
        return mDataList.get(position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
