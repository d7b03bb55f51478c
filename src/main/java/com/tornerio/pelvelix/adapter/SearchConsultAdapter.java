/*
 * Shows consultation entries from a search in the same search_item layout used for goods, reusing
 * its slots for the title, a fixed time label, the first phone number and a call button. Clicking
 * the button passes that row's phone1 to Util.CallPhone, with the activity as context.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.holder.SearchHolder;
import com.tornerio.pelvelix.util.Util;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.Consult;

import java.util.List;

public class SearchConsultAdapter extends RecyclerView.Adapter<SearchHolder> {
    private List<Consult> mData;
    private final LayoutInflater mLayoutInflater;
    private Activity mContext;

    public SearchConsultAdapter(Activity context, List<Consult> data) {
        mData = data;
        mLayoutInflater = LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(mLayoutInflater.inflate(R.layout.search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        final Consult consult = mData.get(position);
        ImgLoader.load(mContext, consult.getImageUrl(), holder.mIvGoodsImg);
        holder.mTvDetail1.setText(consult.getTitle());
        holder.mTvDetail2.setText("联系时间:");
        // The slots that show price and stock for goods (detail3 and detail5) are emptied, so only
        // the title, label and phone appear; the button caption is replaced too.
        holder.mTvDetail3.setText("");
        holder.mTvDetail4.setText(consult.getPhone1());
        holder.mTvDetail5.setText("");
        holder.mBtnDetai.setText("呼叫");
        holder.mBtnDetai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.CallPhone(mContext, consult.getPhone1());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    private BaseActivity baseActivity;
}
