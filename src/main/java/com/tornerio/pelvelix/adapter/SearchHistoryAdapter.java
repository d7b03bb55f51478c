/*
 * Lists saved search keywords in a RecyclerView on top of BaseRecyclerAdapter. Each row shows one
 * SearchHistory key. Taps on the row's container go to the base adapter's item-click listener, if
 * one is set.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.SearchHistory;

import java.util.ArrayList;

import javax.inject.Singleton;

/**
 * @类名 SearchHistoryAdapter
 * @描述 搜索历史Adapter
 */
@Singleton
public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistory> {
    /**
     * The list and activity are kept by the base adapter as mDataList and mActivity.
     */
    public SearchHistoryAdapter(ArrayList list, Activity activity) {
        super(list, activity);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        return new SearchHistoryViewHolder(v);
    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.item_search_history;
    }

    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder holder, int position) {
        SearchHistoryViewHolder viewHolder = (SearchHistoryViewHolder) holder;
        SearchHistory data = mDataList.get(position);
        // Only the key text is bound. The click handler is attached once in the holder
        // constructor.
        viewHolder.mTvKeyWord.setText(data.getKey());
    }


    /**
     * This adapter makes no requests, so there is nothing to handle.
     */
    @Override
    protected void onRequestSuccess(Result result) {

    }


    /**
     * 搜索历史的ViewHolder
     */
    class SearchHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView mTvKeyWord;

        LinearLayout mLLKeyWord;

        /**
         * The holder is built by getHolder for each inflated history row.
         */
        public SearchHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached after binding, so mLLKeyWord is set. It hands over the
            // keyword TextView rather than a position, so the receiver reads the current text from
            // that view.
            mLLKeyWord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener may be unset, and a tap is then ignored.
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(mTvKeyWord);
                }
            });

        }
    }
}
