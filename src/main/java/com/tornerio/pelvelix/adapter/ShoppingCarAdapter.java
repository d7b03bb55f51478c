/*
 * Shows a shopping cart in a RecyclerView as ordinary cart items followed by present items.
 * Positions below dataList.size() map to dataList and use type 1. Later positions map to
 * presentList after subtracting that size and use type 2. Cart rows carry their bean in the price
 * view's tag, and their add and reduce taps go to the OnItemCountChangeListener with flag 1 or 2.
 * Present rows read the activity rules cached by the hosting BaseActivity to label the item.
 * cartResult is only stored and returned for callers.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity4_0.ShoppingCartResult;

import java.util.List;

public class ShoppingCarAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Both lists are kept by reference and must not be null, since getItemCount and
     * getItemViewType call size() on them directly.
     */
    private List<ShoppingCartResult.ResultBean.AppCartListBean> dataList;
    private OnItemCountChangeListener onItemCountChangeListener;
    private ShoppingCartResult cartResult;
    List<ShoppingCartResult.ResultBean.AppCartListBean> presentList;

    public ShoppingCarAdapter(Context context, List<ShoppingCartResult.ResultBean.AppCartListBean> dataList, List<ShoppingCartResult.ResultBean.AppCartListBean> presentList) {
        this.context = context;
        this.dataList = dataList;
        this.presentList = presentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 gets a cart item row. Every other type, which is 2 from getItemViewType, gets a
        // present row.
        switch (i) {
            case 1:
                // Inflating against the parent without attaching it keeps the layout params from
                // the item layout.
                View view = LayoutInflater.from(context).inflate(R.layout.shopping_car_item, viewGroup, false);
                viewHolder = new ShoppingViewHolder(view);
                break;
            default:
                // A present row is inflated without a parent, so it gets full-width params whose
                // margins come from a 5dp step: twice the step on the left and right, once on the
                // top and bottom.
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_dialog_present, null, false);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view1.setLayoutParams(params1);
                int margin = DensityUtil.dip2px(context, 5);
                // Margins are set after setLayoutParams on the same params object, so they still
                // apply when the view is laid out.
                params1.setMargins(margin * 2, margin, margin * 2, margin);
                viewHolder = new PresentViewHolder(view1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 1:
                ShoppingViewHolder holder = (ShoppingViewHolder) viewHolder;
                ShoppingCartResult.ResultBean.AppCartListBean appCartListBean = dataList.get(position);
                holder.tvTitle.setText("" + appCartListBean.getItemName());
                holder.tvCount.setText("" + appCartListBean.getTotal());
                holder.tvSpec.setText("规格:" + appCartListBean.getItemSize());
                // Example: an app price of 12.50 gives "¥ 12.50", seven characters long. The "¥"
                // at index 0 is 15dp, indexes 1 to 5 (" 12.5") are 23dp, and the final "0" is 15dp
                // again.
                String priceStr = "¥ " + dataList.get(position).getAppPrice();
                SpannableString sStr = new SpannableString(priceStr);
                //改变￥符号字体大小
                AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(15, true);
                sStr.setSpan(span1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //价格主体的字体大小
                AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(23, true);
                sStr.setSpan(span2, 1, priceStr.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //最后一位字符的字体大小
                AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(15, true);
                sStr.setSpan(span3, priceStr.length() - 1, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_price.setText(sStr);
                // onAddClick and onReduceClick read this tag to know which cart item the tapped
                // row shows.
                holder.tv_price.setTag(appCartListBean);
                // The reduce icon shows as disabled at a total of zero or less.
                if (appCartListBean.getTotal() > 0) {
                    holder.ivReduce.setImageResource(R.drawable.btn_search_result_reduce);
                } else {
                    holder.ivReduce.setImageResource(R.drawable.btn_reduce_disable);
                }
                // The add icon shows as disabled only at exactly 50. Only the image changes, and
                // taps still reach onAddClick.
                if (appCartListBean.getTotal() == 50) {
                    holder.ivAdd.setImageResource(R.drawable.btn_increase_disable);
                } else {
                    holder.ivAdd.setImageResource(R.drawable.btn_increase);
                }
                // The divider is hidden on the last cart row, so none shows before the present
                // rows.
                if (position == dataList.size() - 1) {
                    holder.line.setVisibility(View.GONE);
                } else {
                    holder.line.setVisibility(View.VISIBLE);
                }
                break;
            default:
                PresentViewHolder presentViewHolder = (PresentViewHolder) viewHolder;
                // Present positions are offset by the cart count. With 3 cart items, position 4
                // reads presentList index 1.
                ShoppingCartResult.ResultBean.AppCartListBean bean = presentList.get(position - dataList.size());
                presentViewHolder.tvItemName.setText(bean.getItemName());
                presentViewHolder.tvItemSize.setText(bean.getItemSize());
                presentViewHolder.tvItemCount.setText("" + bean.getTotal());
                presentViewHolder.tvItemPrice.setText("" + bean.getRetailPrice());
                // The context must be a BaseActivity, or this cast fails for present rows.
                List<ActivityRule> activityRules = ((BaseActivity) context).getActivityRulesFromCache();
                if (activityRules != null && activityRules.size() > 0) {
                    // Only the first rule decides the flag: "3" shows "赠品" and "4" shows "换购". Any
                    // other type leaves tvFlag as it was.
                    switch (activityRules.get(0).getRuleType()) {
                        case "3":
                            presentViewHolder.tvFlag.setText("赠品");
                            break;
                        case "4":
                            presentViewHolder.tvFlag.setText("换购");
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Cart rows come first, followed by present rows.
        return dataList.size() + presentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 cart items and 2 presents, positions 0 to 2 return 1 and positions 3 and
        // 4 return 2.
        return position < dataList.size() ? 1 : 2;
    }

    class ShoppingViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        TextView tvSpec;

        ImageView ivAdd;

        TextView tvCount;

        ImageView ivReduce;

        TextView tv_price;

        View line;

        public ShoppingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onAddClick() {
            // The bean comes from the price view's tag set in onBindViewHolder. A null tag or a
            // missing listener makes the tap do nothing.
            ShoppingCartResult.ResultBean.AppCartListBean appCartListBean = (ShoppingCartResult.ResultBean.AppCartListBean) tv_price.getTag();
            if (appCartListBean != null && onItemCountChangeListener != null) {
                // Flag 1 asks the listener to increase this item's count.
                onItemCountChangeListener.onItemCountChange(1, appCartListBean);
            }
        }

        void onReduceClick() {
            ShoppingCartResult.ResultBean.AppCartListBean appCartListBean = (ShoppingCartResult.ResultBean.AppCartListBean) tv_price.getTag();
            if (appCartListBean != null && onItemCountChangeListener != null) {
                // Flag 2 asks the listener to decrease this item's count.
                onItemCountChangeListener.onItemCountChange(2, appCartListBean);
            }
        }
    }

    class PresentViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemName;

        TextView tvItemSize;

        TextView tvItemCount;

        TextView tvItemPrice;

        TextView tvFlag;

        public PresentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemCountChangeListener(OnItemCountChangeListener onItemCountChangeListener) {
        this.onItemCountChangeListener = onItemCountChangeListener;
    }

    /**
     * 数量更改接口
     */
    public interface OnItemCountChangeListener {
        /**
         * flag is 1 from the add button and 2 from the reduce button, and appCartListBean is the
         * cart item shown on the tapped row.
         */
        void onItemCountChange(int flag, ShoppingCartResult.ResultBean.AppCartListBean appCartListBean);
    }

    public void setCartResult(ShoppingCartResult cartResult) {
        // The stored result is not used when binding rows and is only returned by getCartResult.
        this.cartResult = cartResult;
    }

    public ShoppingCartResult getCartResult() {
        return cartResult;
    }
}
