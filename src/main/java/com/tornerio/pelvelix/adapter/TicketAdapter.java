/*
 * Shows coupons in a RecyclerView built on BaseRecyclerAdapter. Each row shows how the coupon was
 * obtained, its amount, its name as an order condition and its expiry date. Usable and unusable
 * coupons get different backgrounds. The adapter makes no requests of its own.
 */
package com.tornerio.pelvelix.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.ticket.TicketResult;

import java.util.ArrayList;

public class TicketAdapter extends BaseRecyclerAdapter<TicketResult> {
    /**
     * The base adapter keeps the list as mDataList and the activity as mActivity.
     */
    public TicketAdapter(ArrayList<TicketResult> resultList, Activity activity) {
        super(resultList, activity);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        return new TicketViewHolder(v);
    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.item_ticket;
    }

    /**
     * View.setBackground needs API level 16, which this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder holder, int position) {
        TicketResult resultInfo = mDataList.get(position);
        TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
        ticketViewHolder.tvWay.setText(resultInfo.getGetWay());
        double couponAmount = resultInfo.getCouponAmount();
        // A canUse of exactly 0 gets the grey background. Any other value gets the coupon
        // background.
        if(resultInfo.getCanUse() == 0) {
            ticketViewHolder.tvUseMoney.setBackground(android.support.v4.content.ContextCompat.getDrawable(mActivity,R.drawable.red_bag_gary));
        } else {
            ticketViewHolder.tvUseMoney.setBackground(android.support.v4.content.ContextCompat.getDrawable(mActivity,R.drawable.conpon));
        }
        // Whole amounts drop the decimal part, e.g. 10.0 shows as "10", while 10.5 stays "10.5".
        // Casting to long truncates, so this path is taken only when the remainder is exactly
        // zero.
        String moneyAmount=couponAmount % 1.0 == 0 ? String.valueOf((long) couponAmount) : String.valueOf(couponAmount);
        ticketViewHolder.tvUseMoney.setText("￥"+moneyAmount);
        ticketViewHolder.tvFullMinus.setText("●下单"+resultInfo.getCouponName());
        ticketViewHolder.tvUseTime.setText("过期时间:"+resultInfo.getOutOfDate());
    }

    @Override
    protected void onRequestSuccess(Result result) {

    }

    /**
     * Reports the current list size as the page size rather than a fixed number.
     */
    @Override
    protected int getPageSize() {
        return mDataList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and read only in onBindDataToView.
     */
    class TicketViewHolder extends RecyclerView.ViewHolder{

        TextView tvUseMoney;
        TextView tvFullMinus;
        TextView tvUseTime;
        TextView tvWay;

        public TicketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
