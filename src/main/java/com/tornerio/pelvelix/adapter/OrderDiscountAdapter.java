/*
 * Gives BaseRecyclerAdapter the order_discount_recycleview row layout and an OrderDiscountHolder
 * for each row. The holder's image, name and price views are bound through ButterKnife when it is
 * created. onBindDataToView casts the holder to OrderDiscountHolder without writing to its views,
 * and onRequestSuccess does nothing with results.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.pelvelix.entity.Result;

import java.util.ArrayList;

public class OrderDiscountAdapter extends BaseRecyclerAdapter {

    public OrderDiscountAdapter(ArrayList dataList, Activity activity) {
        super(dataList, activity);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        return new OrderDiscountHolder(v);
    }

    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes getHolder created this holder, which it does for every row of this
        // adapter.
        final OrderDiscountHolder myHolder = (OrderDiscountHolder) holder;

    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.order_discount_recycleview;
    }

    @Override
    protected void onRequestSuccess(Result result) {

    }

    class OrderDiscountHolder extends RecyclerView.ViewHolder{
        /*红包图*/
        ImageView mIvDiscount;
        /*红包数量或者积分红包*/
        TextView mTvDisocunt;
        /*优惠额度*/
        PriceView mPvDiscount;
        public OrderDiscountHolder(View itemView) {
            super(itemView);
            // This call fills the three fields, so they are null before it returns and again after
            // the binder's unbind runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
