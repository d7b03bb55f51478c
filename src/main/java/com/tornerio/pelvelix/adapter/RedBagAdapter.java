/*
 * Lists coupons as red-bag rows, filling each row's limit, remark, amount, name and expiry text
 * from the Coupon at that position. Rows are inflated detached and then given full-width layout
 * params, and the view lookups are done by ButterKnife in the holder's constructor.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.entity.Coupon;

import java.util.List;

public class RedBagAdapter extends RecyclerView.Adapter<RedBagAdapter.ViewHolder> {

    private List<Coupon> redBagList;

    public RedBagAdapter(List<Coupon> redBagList) {
        this.redBagList = redBagList;
    }

    @Override
    public RedBagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_bag, null);
        // Inflating with a null root drops the root layout params from the layout, so width and
        // height are set here to fill the list's width and wrap the content.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedBagAdapter.ViewHolder holder, int position) {
        Coupon coupon = redBagList.get(position);
        // For a use limit of 100 the label reads 满100元使用, meaning usable once spending reaches 100
        // yuan.
        holder.mTvLimit.setText("满" + coupon.getUseLimit() + "元使用");
        holder.mTvRemark.setText(coupon.getRemarks());
        holder.mTvValue.setText(coupon.getCouponAmount());
        holder.mTvType.setText(coupon.getCouponName());

                // The expiry value is shown as returned, after the 有效期至 prefix.
                holder.mTvValidTime.setText("有效期至：" + coupon.getOutOfDate());
    }

    @Override
    public int getItemCount() {
        return redBagList == null ? 0 : redBagList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvValue;
        TextView mTvLimit;
        TextView mTvRemark;
        TextView mTvType;
        TextView mTvValidTime;

        View cantUseContainer;
        TextView cantUseReason;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
