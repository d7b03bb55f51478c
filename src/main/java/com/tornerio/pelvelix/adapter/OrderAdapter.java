/*
 * Shows a paged list of orders in a RecyclerView, with one OrderListItemView per OrderListResult.
 * The constructor gives the same list to BasePageAdapter and keeps it here, so both read one
 * shared list. Each new holder passes the adapter's presenter to its row view. Binding pushes the
 * entry's share result, order data and store phone into that row.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.ipresenter.fragment.IOrderFragmentNewPresenter;
import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.tornerio.pelvelix.view.OrderListItemView;
import com.pelvelix.result.OrderData;
import com.pelvelix.result.OrderListResult;

import java.util.List;

public class OrderAdapter extends BasePageAdapter {

    /**
     * Same list object given to the base class; row count and binding both read from it.
     */
    private List<OrderListResult> orderList;

    private IOrderFragmentNewPresenter mPresenter;

    public OrderAdapter(Context context, IPagedView pagedView, List<OrderListResult> orderList, IOrderFragmentNewPresenter presenter) {
        super(context,orderList,pagedView);
        this.orderList = orderList;
        mPresenter = presenter;
    }

    @Override
    protected void bindViewToHolder(RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder only builds OrderItemViewHolder.
        OrderAdapter.OrderItemViewHolder viewHolder = (OrderAdapter.OrderItemViewHolder) holder;
        OrderListResult orderListResult = orderList.get(pos);
        OrderData orderNew = orderListResult.getOrder();

        viewHolder.itemView.updateShareResult(orderListResult.getShare());
        viewHolder.itemView.updateData(orderNew);
        viewHolder.itemView.updateStorePhone(orderListResult.getStorephone());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is built in code from the parent's context rather than inflated from a
        // layout.
        return new OrderItemViewHolder(new OrderListItemView(parent.getContext()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return orderList == null ? 0 : orderList.size();
    }

    class OrderItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Hides the inherited itemView with the concrete row type, so binding can call its update
         * methods without a cast.
         */
        OrderListItemView itemView;

        public OrderItemViewHolder(OrderListItemView itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            itemView.setmPresenter(mPresenter);
        }
    }

}
