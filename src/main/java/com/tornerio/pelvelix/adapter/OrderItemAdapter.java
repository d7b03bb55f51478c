/*
 * Shows an order's goods in one RecyclerView as four consecutive groups: activity items, then gift
 * or trade-in items, then regular items, then items delisted by the manufacturer. Positions map to
 * groups only through the list sizes, in that fixed order. getItemViewType picks the group,
 * onCreateViewHolder inflates a layout and holder for it, and onBindViewHolder subtracts the sizes
 * of earlier groups to index into the right list. The lists are held by reference, so their
 * contents must stay in step with what the RecyclerView was last told.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.result.OrderViewItemResult;

import java.util.List;

public class OrderItemAdapter extends RecyclerView.Adapter {

    /**
     * Used as the inflater context, for image loading, and to read the cached activity type.
     */
    private BaseActivity activity;
    private List<OrderViewItemResult> actAppCarts;
    private List<OrderViewItemResult> presentList;
    private List<OrderViewItemResult> items;
    private List<OrderViewItemResult> unavailable;//厂商下架商品

    public OrderItemAdapter(List<OrderViewItemResult> items,
                            List<OrderViewItemResult> actAppCarts,
                            List<OrderViewItemResult> presentList,
                            List<OrderViewItemResult> unavailable,
                            BaseActivity activity) {
        this.items = items;
        this.actAppCarts = actAppCarts;
        this.unavailable = unavailable;
        this.presentList = presentList;
        this.activity = activity;
    }

    /**
     * Shared by view types 0 and 2, which use the same layout and bind the same fields.
     */
    class OrderItemHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderGoods;
        TextView tvGoodsName;
        TextView tvGoodsNum;
        TextView tvSpec;
        TextView tvFlavor;
        PriceView tvPrice;

        public OrderItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for delisted rows; it has no price view.
     */
    class OrderSoldOutViewHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderGoods;
        TextView tvGoodsName;
        TextView tvGoodsNum;
        TextView tvSpec;
        TextView tvFlavor;

        public OrderSoldOutViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for gift or trade-in rows: two line views shown or hidden by row position, plus a
     * label for the kind of activity.
     */
    class OrderPresentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderGoods;
        TextView tvGoodsName;
        TextView tvSpec;
        PriceView tvPrice;
        View line1;
        View line2;
        TextView tvActivityFlag;

        public OrderPresentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType outside 0 to 3, which getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                //活动商品
                view = LayoutInflater.from(activity).inflate(R.layout.item_order_item_rcy, null);
                // Inflating with a null parent drops the layout's own root layout parameters, so
                // full width and wrap-content height are set here.
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new OrderItemHolder(view);
                break;
            case 1:
                //赠品或换购商品
                view = LayoutInflater.from(activity).inflate(R.layout.item_order_present, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new OrderPresentViewHolder(view);
                break;
            // Same layout and holder as type 0; only the list that binding reads from differs.
            case 2:
                //常规商品
                view = LayoutInflater.from(activity).inflate(R.layout.item_order_item_rcy, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new OrderItemHolder(view);
                break;
            case 3:
                //厂商下架商品
                view = LayoutInflater.from(activity).inflate(R.layout.item_unavailable_order_item_rcy, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                holder = new OrderSoldOutViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The type is recomputed from position, so each case must index its list with the same
        // offsets getItemViewType uses.
        switch (getItemViewType(position)) {
            case 0://活动商品
                // Activity rows come first, so position indexes actAppCarts directly.
                final OrderViewItemResult activateItemResult = actAppCarts.get(position);
                OrderItemHolder activateHolder = (OrderItemHolder) holder;
                ImgLoader.load(activity, activateItemResult.getImageUrl(), activateHolder.ivOrderGoods);
                activateHolder.tvGoodsName.setText(activateItemResult.getItemName());
                activateHolder.tvSpec.setText("规格: " + activateItemResult.getItemSize());
                activateHolder.tvGoodsNum.setText("x"+activateItemResult.getTotal());

                // A positive activity amount replaces the app price: an activity amount of 12.5
                // with total 3 shows 37.5; otherwise appPrice times total is shown.
                if(activateItemResult.getActivityAmount() > 0){//参与了活动
                    activateHolder.tvPrice.setValue((float) (activateItemResult.getActivityAmount()*activateItemResult.getTotal()));
                } else {
                    activateHolder.tvPrice.setValue((float)(activateItemResult.getAppPrice()*activateItemResult.getTotal()));
                }
                break;
            case 1://赠品
                // Offset into presentList; with 2 activity items, position 4 gives index 2.
                int index = position-actAppCarts.size();
                final OrderViewItemResult presentItemResult = presentList.get(position - actAppCarts.size());
                OrderPresentViewHolder presentViewHolder = (OrderPresentViewHolder) holder;
                ImgLoader.load(activity, presentItemResult.getImageUrl(), presentViewHolder.ivOrderGoods);
                presentViewHolder.tvGoodsName.setText(presentItemResult.getItemName());
                presentViewHolder.tvSpec.setText("规格: " + presentItemResult.getItemSize());

                // line1 shows only on the first gift row, and line2 only on the last one when
                // regular items follow. A one-element presentList takes this first branch, so it
                // gets line1 but never line2.
                if(index == 0){
                    presentViewHolder.line1.setVisibility(View.VISIBLE);
                    presentViewHolder.line2.setVisibility(View.GONE);
                } else if(index == presentList.size()-1) {
                    if(items != null && items.size() > 0){
                        presentViewHolder.line1.setVisibility(View.GONE);
                        presentViewHolder.line2.setVisibility(View.VISIBLE);
                    } else {
                        presentViewHolder.line1.setVisibility(View.GONE);
                        presentViewHolder.line2.setVisibility(View.GONE);
                    }
                } else {
                    presentViewHolder.line1.setVisibility(View.GONE);
                    presentViewHolder.line2.setVisibility(View.GONE);
                }
                // The price shown is retail price times quantity; these rows show no quantity
                // text.
                presentViewHolder.tvPrice.setValue(presentItemResult.getRetailPrice()*presentItemResult.getTotal());
                // Reads the activity type stored under this key through the activity; "10" labels
                // the row as a gift, "11" as a trade-in, and any other value, null included,
                // leaves the label's text unchanged.
                String activityType = activity.readFromSP("CACHE_KEY_ACTIVITY_TYPE");
                if("10".equals(activityType)){
                    presentViewHolder.tvActivityFlag.setText("赠品");
                }else if("11".equals(activityType)){
                    presentViewHolder.tvActivityFlag.setText("换购");
                }
                break;
            case 2://普通商品
                // Regular items follow both earlier groups: with 2 activity and 3 present items,
                // position 6 reads items.get(1).
                final OrderViewItemResult goodsViewItemResult = items.get(position - (actAppCarts.size() + presentList.size()));
                OrderItemHolder goodsViewItemHolder = (OrderItemHolder) holder;
                ImgLoader.load(activity, goodsViewItemResult.getImageUrl(), goodsViewItemHolder.ivOrderGoods);
                goodsViewItemHolder.tvGoodsName.setText(goodsViewItemResult.getItemName());
                goodsViewItemHolder.tvSpec.setText("规格: " + goodsViewItemResult.getItemSize());
                goodsViewItemHolder.tvGoodsNum.setText("x"+goodsViewItemResult.getTotal());

                if(goodsViewItemResult.getActivityAmount() > 0){//参与了活动
                    goodsViewItemHolder.tvPrice.setValue((float) (goodsViewItemResult.getActivityAmount()*goodsViewItemResult.getTotal()));
                } else {
                    goodsViewItemHolder.tvPrice.setValue((float)(goodsViewItemResult.getAppPrice()*goodsViewItemResult.getTotal()));
                }
                break;
            case 3://厂商下架商品
                // Delisted rows come after all three other groups, and no price is shown for them.
                OrderViewItemResult result = unavailable.get(position - (actAppCarts.size() + presentList.size() + items.size()));
                OrderSoldOutViewHolder soldOutViewHolder = (OrderSoldOutViewHolder) holder;
                ImgLoader.load(activity, result.getImageUrl(), soldOutViewHolder.ivOrderGoods);
                soldOutViewHolder.tvGoodsName.setText(result.getItemName());
                soldOutViewHolder.tvSpec.setText("规格: " + result.getItemSize());
                soldOutViewHolder.tvGoodsNum.setText("x"+result.getTotal());
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Boundaries are cumulative sizes. With sizes 2, 3, 4 and 1, positions 0–1 give 0, 2–4
        // give 1, 5–8 give 2 and 9 gives 3. The first three lists are read without null checks, so
        // they must be non-null whenever rows exist.
        if (position < actAppCarts.size()) {
            return 0;//活动商品
        } else if (position < (actAppCarts.size() + presentList.size())) {
            return 1;//赠品或换购商品
        } else if (position < (actAppCarts.size() + presentList.size() + items.size())) {
            return 2;//普通商品
        } else {
            // Every position past the first three groups counts as delisted; getItemCount keeps
            // positions inside the unavailable list.
            return 3;//下架商品
        }
    }

    @Override
    public int getItemCount() {
        // A null list adds nothing, and the order of the additions does not matter because only
        // the total is returned.
        int itemCount = 0;
        if (actAppCarts != null) {
            itemCount += actAppCarts.size();
        }

        if (items != null) {
            itemCount += items.size();
        }

        if (presentList != null) {
            itemCount += presentList.size();
        }

        if (unavailable != null) {
            itemCount += unavailable.size();
        }

        return itemCount;
    }

}
