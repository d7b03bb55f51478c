/*
 * Shows an order's lines in one RecyclerView list built from four lists kept in sections: activity
 * items, then gifts, then normal items, then unavailable items. getItemViewType maps a position to
 * a section number 0 to 3, and onCreateViewHolder inflates the row layout for that number.
 * onBindViewHolder subtracts the sizes of the earlier sections to index into the right list. The
 * lists are stored by reference, so a caller who changes them must notify the adapter, and gift
 * rows also read the shared PresentHolder.presentRoot to choose their tag.
 */
package com.tornerio.pelvelix.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.PresentHolder;
import com.pelvelix.entity.present.PresentRoot;
import com.pelvelix.entity.shoppingCart.AppCartList;

import java.math.BigDecimal;
import java.util.List;

public class OrderNewNewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AppCartList> actAppCarts;
    private List<AppCartList> presentList;
    private List<AppCartList> items;
    private List<AppCartList> unavailable;

    /**
     * necessaryGift is stored as presentList, the second section. The argument order is not the
     * display order: items is passed before necessaryGift but its rows show after the gifts.
     */
    public OrderNewNewAdapter(Context context, List<AppCartList> actAppCarts, List<AppCartList> items, List<AppCartList> necessaryGift, List<AppCartList> unavailable) {
        this.context = context;
        this.actAppCarts = actAppCarts;
        this.items = items;
        this.presentList = necessaryGift;
        this.unavailable = unavailable;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // The cases match the numbers from getItemViewType; any other view type leaves the holder
        // null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_order_activity_item, null);
                // Inflating with no parent drops the root's layout attributes, so width
                // MATCH_PARENT (-1) and height WRAP_CONTENT (-2) are set by hand here.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                viewHolder = new ActivityViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_order_present_item, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                viewHolder = new OrderPresentViewHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_order_normal_item, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                viewHolder = new OrderNormalViewHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(this.context).inflate(R.layout.item_order_sold_out_item, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                viewHolder = new OrderSoldOutViewHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * API 16 is the level where View.setBackground, used for the gift tag, became available.
     */
    @TargetApi(16)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ActivityViewHolder activityViewHolder = (ActivityViewHolder) viewHolder;
                // The top divider is hidden only on position 0, which is an activity row whenever
                // that section is non-empty.
                if (position == 0) {
                    activityViewHolder.line1.setVisibility(View.INVISIBLE);
                } else {
                    activityViewHolder.line1.setVisibility(View.VISIBLE);
                }
                // The bottom divider is hidden on the last activity row only when no gift rows
                // follow it.
                if (presentList.size() == 0 && position == actAppCarts.size() - 1) {
                    activityViewHolder.line2.setVisibility(View.INVISIBLE);
                } else {
                    activityViewHolder.line2.setVisibility(View.VISIBLE);
                }
                AppCartList appCartList = actAppCarts.get(position);

                ImgLoader.load(context, appCartList.getImageUrl(), activityViewHolder.mIvImg);
                activityViewHolder.mTvName.setText(appCartList.getItemName());
                // 整数价格不显示小数部分
                double appPrice = appCartList.getAppPrice();
                String priceNew;
                // The remainder by 1.0 is zero for whole prices, so 12.0 shows as "12" while 12.5
                // keeps "12.5".
                if (appPrice % 1.0 == 0) {
                    priceNew = String.valueOf((long) appPrice);
                } else {
                    priceNew =String.valueOf(appPrice);
                }
                activityViewHolder.mTvPrice.setText("￥" + priceNew);
                activityViewHolder.mTvCount.setText("X" + appCartList.getTotal());
                // The line total is parsed back from the displayed price and multiplied by the
                // quantity in decimal before it is shown as a float, so 12.0 × 2 shows "￥24.0".
                float d = new BigDecimal(priceNew).multiply(BigDecimal.valueOf(appCartList.getTotal())).floatValue();
                activityViewHolder.mTvTotal.setText("￥" + d);
                break;
            case 1:
                OrderPresentViewHolder presentViewHolder = (OrderPresentViewHolder) viewHolder;
                // The divider on a gift row is hidden for the last gift, where position equals
                // activity count plus gift count minus one; with 2 activity items and 3 gifts that
                // is position 4.
                if (position == (actAppCarts.size() + presentList.size() - 1)) {
                    presentViewHolder.line1.setVisibility(View.INVISIBLE);
                } else {
                    presentViewHolder.line1.setVisibility(View.VISIBLE);
                }
                // Subtracting the activity count turns the list position into a gift index, so
                // position 2 with 2 activity items reads presentList.get(0).
                AppCartList necessaryGiftList = presentList.get(position - actAppCarts.size());
                ImgLoader.load(context, necessaryGiftList.getImageUrl(), presentViewHolder.mIvImg);
                // OR-ing keeps the paint's other flags and adds strike-through, so the unit price
                // on gift rows is drawn crossed out; the flag is set again on each bind and never
                // cleared.
                presentViewHolder.mTvPrice.getPaint().setFlags(presentViewHolder.mTvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                presentViewHolder.mTvName.setText(necessaryGiftList.getItemName());

                //赠品 换购
                if(PresentHolder.presentRoot != null){
                    PresentRoot halfBuy = PresentHolder.presentRoot;
                    if (halfBuy != null) {
                        String activityType = halfBuy.getResult().getActivity().getActivityType();
                        if (!TextUtils.isEmpty(activityType)) {
                            // Only the type "11" gets the blue "换购" style, and any other non-empty
                            // type gets the purple "赠品" style. An empty type sets neither, so the
                            // tag keeps what the layout or an earlier bind gave it.
                            if (activityType.equals("11")) {
                                presentViewHolder.mIvPresentType.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_corner_blue_bg));
                                presentViewHolder.mIvPresentType.setText("换购");
                            } else {
                                presentViewHolder.mIvPresentType.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_corner_purple_bg));
                                presentViewHolder.mIvPresentType.setText("赠品");
                            }
                        }
                    }
                }else{
                    presentViewHolder.mIvPresentType.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_corner_purple_bg));
                    presentViewHolder.mIvPresentType.setText("赠品");
                }

                // 整数价格不显示小数部分
                double price = necessaryGiftList.getAppPrice();
                String priceN;
                if(price % 1.0 == 0){
                    priceN = String.valueOf((long) price);
                }else {
                    priceN = String.valueOf(price);
                }
                presentViewHolder.mTvPrice.setText("￥" + priceN);
                presentViewHolder.mTvCount.setText("X" + necessaryGiftList.getTotal());
                // Unlike the other rows, the gift total uses getRetailPrice rather than the shown
                // unit price, so a gift with app price 0, retail price 30 and quantity 2 shows
                // "￥0" but a total of "￥60.0".
                float d1 = new BigDecimal(String.valueOf(necessaryGiftList.getRetailPrice())).multiply(BigDecimal.valueOf(necessaryGiftList.getTotal())).floatValue();
                presentViewHolder.mTvTotal.setText("￥" + d1);
                break;
            case 2:
                OrderNormalViewHolder orderNormalViewHolder = (OrderNormalViewHolder) viewHolder;
                // Normal items start after the activity and gift sections; with 2 activity items
                // and 1 gift, position 4 reads items.get(1).
                AppCartList itemsList = items.get(position - (actAppCarts.size() + presentList.size()));
                ImgLoader.load(context, itemsList.getImageUrl(), orderNormalViewHolder.mIvImg);
                orderNormalViewHolder.mTvName.setText(itemsList.getItemName());

                // 整数价格不显示小数部分
                double priceI = itemsList.getAppPrice();
                String priceIS;
                if(priceI % 1.0 == 0){
                    priceIS = String.valueOf((long) priceI);
                }else {
                    priceIS = String.valueOf(priceI);
                }
                orderNormalViewHolder.mTvPrice.setText("￥" + priceIS);
                orderNormalViewHolder.mTvCount.setText("X" + itemsList.getTotal());
                // As for activity rows, the total is the shown price string times the quantity in
                // BigDecimal, then printed as a float, so 9.9 × 3 shows "￥29.7".
                float dItems = new BigDecimal(priceIS).multiply(BigDecimal.valueOf(itemsList.getTotal())).floatValue();
                orderNormalViewHolder.mTvTotal.setText("￥" + dItems);
                break;
            case 3:
                OrderSoldOutViewHolder orderSoldOutViewHolder = (OrderSoldOutViewHolder) viewHolder;
                // Sold-out rows come last and are indexed past all three earlier sections.
                AppCartList unavailableList = unavailable.get(position - (actAppCarts.size() + presentList.size() + items.size()));

                ImgLoader.load(context, unavailableList.getImageUrl(), orderSoldOutViewHolder.mIvImg);
                orderSoldOutViewHolder.mTvName.setText(unavailableList.getItemName());

                // 整数价格不显示小数部分
                double priceSo = unavailableList.getAppPrice();
                String priceToS;
                if(priceSo % 1.0 == 0){
                    priceToS = String.valueOf((long) priceSo);
                }else {
                    priceToS = String.valueOf(priceSo);
                }
                orderSoldOutViewHolder.mTvPrice.setText("￥" + priceToS);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty section, so the total is the sum of the non-null list
        // sizes.
        int size = 0;
        if (actAppCarts != null) {
            size += actAppCarts.size();
        }
        if (items != null) {
            size += items.size();
        }
        if (presentList != null) {
            size += presentList.size();
        }
        if (unavailable != null) {
            size += unavailable.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        //到了第一部分
        if (position < actAppCarts.size()) {
            return 0;
            //到了第二部分
        } else if (position < (actAppCarts.size() + presentList.size())) {
            return 1;
            //到了第三部分
        } else if (position < (actAppCarts.size() + presentList.size() + items.size())) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Row for an activity item, with dividers above (line1) and below (line2) that
     * onBindViewHolder shows or hides by position.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImg;

        TextView mTvName;

        TextView mTvPrice;

        TextView mTvCount;

        TextView mTvTotal;
        View line1;
        View line2;

        /**
         * ButterKnife.bind fills the fields above through the matching ViewBinder, so each needs a
         * view with its id in the inflated layout.
         */
        public ActivityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for a gift; line1 is the divider the last gift hides, and mIvPresentType is the text tag
     * whose label and background depend on presentRoot.
     */
    class OrderPresentViewHolder extends RecyclerView.ViewHolder {

        View line1;

        ImageView mIvImg;

        TextView mTvName;

        TextView mTvPrice;

        TextView mTvCount;

        TextView mTvTotal;

        TextView mIvPresentType;

        public OrderPresentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class OrderNormalViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImg;

        TextView mTvName;

        TextView mTvPrice;

        TextView mTvCount;

        TextView mTvTotal;

        public OrderNormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row for an unavailable item, limited to image, name and price, so no count or total is
     * shown.
     */
    class OrderSoldOutViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvImg;

        TextView mTvName;

        TextView mTvPrice;

        public OrderSoldOutViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
