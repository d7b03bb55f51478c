/*
 * Shows stores in a RecyclerView using SearchHolder rows. Each row gets a fixed placeholder image,
 * name, opening hours and address, and holds its StoreInfo as a tag. A tap saves that store to the
 * hosting activity's preferences and posts event 54. It then sets RESULT_OK and finishes the
 * activity, returning the choice to whatever opened it.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.holder.SearchHolder;
import com.pelvelix.baselib.activity.BasicBaseActivity;
import com.pelvelix.entity.StoreInfo;

import java.util.List;

public class SearchStoreAdapter extends RecyclerView.Adapter<SearchHolder> {

    private final LayoutInflater mLayoutInflater;

    private List<StoreInfo> mData;
    private Activity mContext;

    /**
     * The activity is both the inflater's context and the target of the save-and-finish step on
     * click.
     */
    public SearchStoreAdapter(Activity context, List<StoreInfo> data) {
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(mLayoutInflater.inflate(R.layout.search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        final StoreInfo storeInfo = mData.get(position);
        // Every row gets the same store_1 drawable, whatever the store.
        holder.mIvGoodsImg.setImageDrawable(ContextCompat.getDrawable(mContext
                , R.drawable.store_1));
        holder.mTvDetail1.setText(storeInfo.getStore_name());
        holder.mTvDetail2.setText("营业时间:");
        // Hours show as open and close joined by a tilde, e.g. "09:00~21:00".
        holder.mTvDetail3.setText(storeInfo.getOpenTime() + "~" + storeInfo.getCloseTime());
        holder.mTvDetail3.setTextColor(Color.parseColor("#4d4d4d"));
        holder.mTvDetail4.setText("详细地址:");
        holder.mTvDetail5.setText(storeInfo.getStoreAddress());
        holder.mBtnDetai.setVisibility(View.INVISIBLE);
        // The tag carries the bound store to the click handler, which reads it from the clicked
        // view.
        holder.llSearch.setTag(storeInfo);
        holder.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving and finishing happen only when the host is a BasicBaseActivity and the
                // tag is present. Otherwise the tap does nothing.
                if (mContext instanceof BasicBaseActivity) {
                    StoreInfo tag = (StoreInfo) v.getTag();
                    if (tag != null) {
                        ((BasicBaseActivity) mContext).saveToSP("storeId", tag.getStore_id());
                        ((BasicBaseActivity) mContext).saveToSP("addressName", tag.getStore_name());
                        ((BasicBaseActivity) mContext).saveToSP("storeName", tag.getStore_name());
                        ((BasicBaseActivity) mContext).postRXEvent(54);
                        // RESULT_OK before finish tells the calling activity that a store was
                        // chosen.
                        mContext.setResult(Activity.RESULT_OK);
                        mContext.finish();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


}
