/*
 * Gives BaseRecyclerAdapter the msg_rcy_value_item row layout and a MessageValueHolder for each
 * row. The holder binds its time, image and content views through ButterKnife when it is created.
 * onBindDataToView and onRequestSuccess make no changes to rows or results.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.pelvelix.entity.Result;

import java.util.ArrayList;

public class MessageValueAdapter extends BaseRecyclerAdapter {


    public MessageValueAdapter(ArrayList dataList, Activity activity) {
        super(dataList, activity);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        return new MessageValueHolder(v);
    }

    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.msg_rcy_value_item;
    }


    @Override
    protected void onRequestSuccess(Result result) {

    }


    class MessageValueHolder extends RecyclerView.ViewHolder {
        TextView tvValueTime;
        TextView ImgValue;
        TextView tvValueContent;


        public MessageValueHolder(View itemView) {
            super(itemView);

            // This runs the matching ViewBinder, which needs all three ids to exist in the
            // inflated layout.
            ButterKnife.bind(this, itemView);

        }

    }
}
