/*
 * Shows one scrolling list built from four lists laid end to end: activity cart items, then
 * presents, then regular items, then unavailable items. getItemViewType maps a flat position to a
 * section number from 0 to 3 by comparing it with running totals of the list sizes.
 * onCreateViewHolder inflates the layout and holder for that number. onBindViewHolder subtracts
 * the sizes of earlier sections to index into the right list. getItemCount skips null lists, but
 * the other methods read actAppCarts, presentList and items without null checks. Those three must
 * therefore be non-null whenever the adapter has rows.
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

public class CodOrderAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    /**
     * Regular items, shown third as view type 2.
     */
    private List<OrderViewItemResult> items;
    /**
     * Activity cart items, shown first as view type 0.
     */
    private List<OrderViewItemResult> actAppCarts;
    /**
     * Unavailable items, shown last as view type 3 with no price.
     */
    private List<OrderViewItemResult> unavailable;
    /**
     * Present items, shown second as view type 1.
     */
    private List<OrderViewItemResult> presentList;

    /**
     * presentList is the fourth argument and unavailable the fifth. Swapping them would put rows
     * in the wrong section. The lists are stored by reference.
     */
    public CodOrderAdapter(BaseActivity activity, List<OrderViewItemResult> items, List<OrderViewItemResult> actAppCarts, List<OrderViewItemResult> presentList,List<OrderViewItemResult> unavailable) {
        this.activity = activity;
        this.items = items;
        this.actAppCarts = actAppCarts;
        this.unavailable = unavailable;
        this.presentList = presentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 0 and 2 inflate the same layout into a CodOrderHolder. Type 1 uses the present
        // layout and type 3 the unavailable layout. Any other type leaves holder null.
        switch (viewType) {
            case 0:
                // Inflating with a null parent ignores the root's XML layout params, so
                // full-width, wrap-content params are set by hand.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_order_item_rcy, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new CodOrderHolder(view);
                break;
            case 1:
                View presentView = LayoutInflater.from(activity).inflate(R.layout.item_order_present, null);
                presentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new PresentViewHolder(presentView);
                break;
            case 2:
                View view2 = LayoutInflater.from(activity).inflate(R.layout.item_order_item_rcy, null);
                view2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new CodOrderHolder(view2);
                break;
            case 3:
                View view3 = LayoutInflater.from(activity).inflate(R.layout.item_unavailable_order_item_rcy, null);
                view3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new OrderSoldOutViewHolder(view3);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The section is recomputed from the position, and each case subtracts the earlier
        // sections' sizes to get its own list index.
        int itemType = getItemViewType(position);
        OrderViewItemResult bean;
        switch (itemType) {
            case 0:
                bean = actAppCarts.get(position);
                CodOrderHolder codOrderHolder = (CodOrderHolder) holder;
                //显示商品图片
                ImgLoader.load(activity, bean.getImageUrl(), codOrderHolder.ivOrderGoods);
                codOrderHolder.tvGoodsName.setText(bean.getItemName());
                codOrderHolder.tvSpec.setText("规格: " + bean.getItemSize());
                codOrderHolder.tvGoodsNum.setText("x" + bean.getTotal());
                // The line total is activity price times quantity when the activity price is
                // positive, otherwise app price times quantity. For example, activity price 0, app
                // price 12.5 and quantity 2 give 25.0.
                if (bean.getActivityAmount() > 0)
                    codOrderHolder.tvPrice.setValue((float) (bean.getActivityAmount() * bean.getTotal()));
                else
                    codOrderHolder.tvPrice.setValue((float) (bean.getAppPrice() * bean.getTotal()));
                break;
            case 1:
                // With 3 activity items, position 3 gives index 0, the first present.
                int index = position-actAppCarts.size();
                bean = presentList.get(position-actAppCarts.size());
                PresentViewHolder presentViewHolder = (PresentViewHolder) holder;
                //显示商品图片
                ImgLoader.load(activity, bean.getImageUrl(), presentViewHolder.ivOrderGoods);
                presentViewHolder.tvGoodsName.setText(bean.getItemName());
                presentViewHolder.tvSpec.setText("规格: " + bean.getItemSize());
                // Only the first present row shows line1, so the divider appears once, at the top
                // of the present section.
                if (index == 0) {
                    presentViewHolder.line1.setVisibility(View.VISIBLE);
                } else {
                    presentViewHolder.line1.setVisibility(View.GONE);
                }
                // Presents are priced at retail price times quantity, with no activity-price
                // branch.
                float price = bean.getRetailPrice();
                presentViewHolder.tvPrice.setValue(price * bean.getTotal());
                break;
            case 2:
                // With 2 activity items and 1 present, position 3 maps to items index 0.
                bean = items.get(position - actAppCarts.size() - presentList.size());
                CodOrderHolder orderItemViewHolder2 = (CodOrderHolder) holder;
                //显示商品图片
                ImgLoader.load(activity, bean.getImageUrl(), orderItemViewHolder2.ivOrderGoods);
                orderItemViewHolder2.tvGoodsName.setText(bean.getItemName());
                orderItemViewHolder2.tvSpec.setText("规格: " + bean.getItemSize());
                orderItemViewHolder2.tvGoodsNum.setText("x" + bean.getTotal());
                if (bean.getActivityAmount() > 0)
                    orderItemViewHolder2.tvPrice.setValue((float) (bean.getActivityAmount() * bean.getTotal()));
                else
                    orderItemViewHolder2.tvPrice.setValue((float) (bean.getAppPrice() * bean.getTotal()));
                break;
            case 3:
                // The sizes of all three earlier sections are subtracted. This row sets no price.
                bean = unavailable.get(position - actAppCarts.size() - presentList.size() - items.size());
                OrderSoldOutViewHolder soldOutViewHolder = (OrderSoldOutViewHolder) holder;
                //显示商品图片
                ImgLoader.load(activity, bean.getImageUrl(), soldOutViewHolder.ivOrderGoods);
                soldOutViewHolder.tvGoodsName.setText(bean.getItemName());
                soldOutViewHolder.tvSpec.setText("规格: " + bean.getItemSize());
                soldOutViewHolder.tvGoodsNum.setText("x" + bean.getTotal());
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Null lists count as empty sections.
        int count = 0;
        if (actAppCarts != null) {
            count += actAppCarts.size();
        }
        if (items != null) {
            count += items.size();
        }
        if (presentList!=null){
            count+=presentList.size();
        }
        if (unavailable != null) {
            count += unavailable.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With sizes 2, 1 and 3 for activity items, presents and items, positions 0 to 1 give 0,
        // position 2 gives 1, positions 3 to 5 give 2, and position 6 onward gives 3. This order
        // must match the index arithmetic in onBindViewHolder.
        return position < actAppCarts.size() ? 0 : position<actAppCarts.size()+presentList.size()?1:position < actAppCarts.size() + presentList.size() + items.size() ? 2 : 3;
    }

    /**
     * Serves both type 0 and type 2 rows. Its fields are filled by ButterKnife.bind through the
     * matching view binder.
     */
    class CodOrderHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderGoods;
        TextView tvGoodsName;
        TextView tvGoodsNum;
        TextView tvSpec;
        TextView tvFlavor;
        PriceView tvPrice;

        public CodOrderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Present row holder. line1 is the divider that only the first present shows.
     */
    class PresentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderGoods;
        TextView tvGoodsName;
        TextView tvSpec;
        PriceView tvPrice;
        View line1;
        TextView tvActivityFlag;


        public PresentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Unavailable row holder. It has no price field, matching the type 3 bind, which sets no
     * price.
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
}
