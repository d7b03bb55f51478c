/*
 * Pages through a list of OrderResult entries, one row per order. Each bind rebuilds the row's
 * detail area from the order's detail lines and shows the creation time, line count and actual
 * amount. It also stores the OrderResult as the tag on mTvTime. The holder's two click handlers
 * read that tag back: one copies fields into an Order and opens OrderDetailActivity, and the other
 * asks the owning OrderFragmentNew to place the order again.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.OrderDetailActivity;
import com.tornerio.pelvelix.fragments.OrderFragmentNew;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.tornerio.pelvelix.view.ItemView;
import com.pelvelix.common.AppConstants;
import com.pelvelix.entity.Order;
import com.pelvelix.entity.orderData.OrderData;
import com.pelvelix.entity.orderData.OrderResult;

import java.util.List;

public class OrderNewAdapter extends BasePageAdapter<OrderNewAdapter.OrderItemViewHolder> {

    /**
     * This is the same list reference passed to the base class, so items added to it by the caller
     * show up both here and in getItemCount.
     */
    private List<OrderResult> orderList;

    public OrderNewAdapter(Context context, IPagedView pagedView,List<OrderResult> orderList) {
        super(context, orderList, pagedView);
        this.orderList=orderList;
    }

    @Override
    protected void bindViewToHolder(OrderItemViewHolder holder, int position) {
        OrderResult orderResult=orderList.get(position);
        List<OrderData> orderDatas=orderResult.getDetails();
        // Holders are recycled, so the old ItemViews must be cleared first. Without this, a row
        // that showed 3 lines and is rebound to a 2-line order would show 5.
        holder.mContent.removeAllViews();
        for (int i=0;i<orderDatas.size();i++){
            OrderData orderData=orderDatas.get(i);
            ItemView itemView=new ItemView(context,orderData);
            holder.mContent.addView(itemView);
        }
        // Resetting the tag on every bind keeps the click handlers pointing at the order now
        // shown, not the one the holder first displayed.
        holder.mTvTime.setTag(orderResult);

        holder.mTvTime.setText("下单时间："+orderResult.getCreateTime());
        // Counts detail lines, not the quantities within them.
        holder.mTvItemCount.setText(""+orderDatas.size());
        holder.mTvTotalPrice.setText("￥"+orderResult.getActualAmount());
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_order_new, parent, false);
        return new OrderItemViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return orderList==null?0:orderList.size();
    }
    class OrderItemViewHolder extends RecyclerView.ViewHolder{

            LinearLayout mContent;
            TextView mTvTime;
            TextView mTvItemCount;
            TextView mTvTotalPrice;
            TextView mTvOrderStatus;

        public OrderItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
        /**
         * Does nothing if the holder was never bound, since the tag is null. Otherwise it copies
         * six fields into a new Order and turns businessType into a string by concatenation, so 2
         * becomes "2". The activity receives the order together with a fixed URL and title.
         */
        void onClick(){
            OrderResult orderResult=(OrderResult) mTvTime.getTag();
            if (orderResult!=null){
                Order order=new Order();
                order.setOrderId(orderResult.getOrderId());
                order.setActualAmount((double) orderResult.getActualAmount());
                order.setAddressId(orderResult.getAddressId());
                order.setBusinessType(""+orderResult.getBusinessType());
                order.setCreateTime(orderResult.getCreateTime());
                order.setPayStatus(orderResult.getPayStatus());
                Intent intent=new Intent(context, OrderDetailActivity.class);
                intent.putExtra("url", AppConstants.ORDER_DETAIL_URL);
                intent.putExtra("order", order);
                intent.putExtra("title","订单详情");
                context.startActivity(intent);
            }
        }
        void onAnotherOrderClick(){
            // Uses the same mTvTime tag set in bindViewToHolder to find the order shown in this
            // row.
            OrderResult orderResult=(OrderResult) mTvTime.getTag();
            // The request is forwarded only when the paged view is an OrderFragmentNew.
            // Otherwise the tap does nothing.
            if (orderResult!=null&&pagedView instanceof OrderFragmentNew){
                ((OrderFragmentNew)pagedView).anotherOrder(orderResult);
            }
        }
    }
}
