/*
 * Shows a list of time strings in a RecyclerView and reports which one the user tapped. Every row
 * inflates the same layout, and the holder's mTvTime is filled by ButterKnife while the holder is
 * built. Binding a position writes that row's string into the text view and sets a click listener
 * that hands the string to the registered OnRecycleViewListener.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

import java.util.ArrayList;

public class TimePickerAdapter extends RecyclerView.Adapter {
    private final LayoutInflater mLayoutInflater;
    private ArrayList<String> mDataList;
    private Activity mContext;

    /**
     * Must be called before any row is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setOnRecycleViewListener(OnRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

    private OnRecycleViewListener onRecycleViewListener;

    public TimePickerAdapter(Activity context, ArrayList<String> dataList) {
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TimePickerHolder(mLayoutInflater.inflate(R.layout.time_picker_recycleview, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TimePickerHolder timePickerHolder = (TimePickerHolder) holder;
        final String time = mDataList.get(position);
        timePickerHolder.mTvTime.setText(time);
        // A new listener is set on each bind and captures this position's string, so a recycled
        // holder reports the row it now shows, not an earlier one.
        timePickerHolder.mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecycleViewListener.onItemClickListener(time);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface OnRecycleViewListener {
        void onItemClickListener(String obj);
    }

    class TimePickerHolder extends RecyclerView.ViewHolder {

        TextView mTvTime;


        public TimePickerHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


        }

    }


}
