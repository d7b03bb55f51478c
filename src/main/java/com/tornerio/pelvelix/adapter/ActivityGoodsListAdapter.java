/*
 * Shows a list of activity goods in a RecyclerView, each row with image, name, spec, price, stock
 * state and cart count controls. onCreateViewHolder inflates a row and the holder constructor
 * binds its views. onBindViewHolder fills the row from the item at that position and stores the
 * item on tvGoodsNum and the position on tvGoodsName as tags. Clicks read those tags back and hand
 * them to two optional listeners that callers set through the setters. The adapter never changes
 * counts itself, so a new count shows only after the caller updates the bean and refreshes the
 * adapter.
 */
package com.tornerio.pelvelix.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.entity4_0.ActivityGoodsListResult.ItemListBean;
import com.makeramen.RoundedImageView;

import java.util.List;

public class ActivityGoodsListAdapter extends RecyclerView.Adapter<ActivityGoodsListAdapter.CategoryHolder> {
    private static final String TAG = ActivityGoodsListAdapter.class.getSimpleName();

    /**
     * Held by reference, not copied. A null list yields zero items through getItemCount.
     */
    private List<ItemListBean> mDataList;

    /**
     * Both listeners may stay null, and every call site checks before invoking them.
     */
    private ICartItemAddOrReduceListener cartItemAddOrReduceListener;
    private IOnItemClickListener onItemClickListener;

    public interface ICartItemAddOrReduceListener {
        /**
         * startView is the tapped increase button, passed along with the item. onReduceCount
         * receives no view.
         */
        void onIncreaseCount(View startView, ItemListBean itemListBean);
        void onReduceCount(ItemListBean itemListBean);
    }

    public interface IOnItemClickListener {
        /**
         * position is the adapter position captured at bind time, boxed as it was stored in the
         * tag.
         */
        void onItemClick(Integer position);
    }

    public ActivityGoodsListAdapter(List<ItemListBean> dataList) {
        mDataList = dataList;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the row keeps its root layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_rcy, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, final int position) {
        ItemListBean itemListBean = mDataList.get(position);
        // 绑定数据
        ImgLoader.load(holder.rivCategoryGoods.getContext(), itemListBean.getImageUrl(),
                holder.rivCategoryGoods);
        holder.tvGoodsName.setText(itemListBean.getItemName());
        // These tags carry the bound item and its position into the click handlers, which have no
        // other link back to the data. Rebinding a recycled holder overwrites them.
        holder.tvGoodsNum.setTag(itemListBean);
        holder.tvGoodsName.setTag(new Integer(position));

        // 不显示活动标签
        holder.llActivityFlagContainer.setVisibility(View.GONE);

        // Guards against both an empty spec and the literal string null from the data, falling
        // back to a -- placeholder.
        if (!TextUtils.isEmpty(itemListBean.getItemSize()) && !itemListBean.getItemSize().equals("null")) {
            holder.tvSpec.setText("规格: " +itemListBean.getItemSize());
        } else {
            holder.tvSpec.setText("规格: --");
        }

        String ifHasActivityAmount = itemListBean.getIfHasActivityAmount();
        // Only the exact string 1 counts as an active promotion. Then the struck-through original
        // price shows appPrice with two decimals and the main price shows activityAmount. For
        // example, appPrice 12.5 and activityAmount 9.9 give ￥12.50 crossed out beside 9.9.
        if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
            // 有活动
            holder.rlOriginal.setVisibility(View.VISIBLE);
            holder.tvOriginalPrice.setText("￥" + String.format("%.2f", itemListBean.getAppPrice()));
            float activityAmount = (float) itemListBean.getActivityAmount();
            holder.pvPrice.setValue(activityAmount);
        } else {
            // 无活动
            holder.rlOriginal.setVisibility(View.INVISIBLE);
            holder.pvPrice.setValue((float) itemListBean.getAppPrice());
        }
        // An empty URL loads the default shop drawable into the same image view after the URL load
        // call above.
        if (TextUtils.isEmpty(itemListBean.getImageUrl())) {
            ImgLoader.loadResId(holder.rivCategoryGoods.getContext(), R.drawable.default_shop, holder.rivCategoryGoods);
        }

        // Zero or negative stock hides the increase button and shows the sold-out label. Reduce
        // can still appear if the item already has a count.
        if (itemListBean.getAvailable() <= 0) {
            holder.ivIncrease.setVisibility(View.GONE);
            holder.tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            holder.ivIncrease.setVisibility(View.VISIBLE);
            holder.tvSoldOut.setVisibility(View.GONE);
        }

        // 商品数量
        if (itemListBean.getTotal() > 0) {
            // A positive count shows the number and the reduce button. At zero both are removed,
            // leaving only increase or sold out.
            holder.tvGoodsNum.setVisibility(View.VISIBLE);
            holder.tvGoodsNum.setText(itemListBean.getTotal() + "");
            holder.ivReduce.setVisibility(View.VISIBLE);
        } else {
            holder.tvGoodsNum.setVisibility(View.GONE);
            holder.ivReduce.setVisibility(View.GONE);
        }
        // A count of exactly 50 swaps in the disabled increase icon, and any other count restores
        // the normal one. Setting it both ways matters because a recycled holder keeps the last
        // image it showed.
        if (itemListBean.getTotal() == 50) {
            holder.ivIncrease.setImageResource(R.drawable.btn_increase_disable);
        } else {
            holder.ivIncrease.setImageResource(R.drawable.btn_increase);
        }
        // Only the string 1 marks a favourite. INVISIBLE keeps the marker's space in the row.
        if ("1".equals(itemListBean.getIsFav())) {
            holder.collectionView.setVisibility(View.VISIBLE);
        } else {
            holder.collectionView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (mDataList == null ? 0 : mDataList.size());
    }

    public void setCartItemAddOrReduceListener(ICartItemAddOrReduceListener cartItemAddOrReduceListener) {
        this.cartItemAddOrReduceListener = cartItemAddOrReduceListener;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A non-static inner class, so its handlers can reach the adapter's listener fields.
     */
    class CategoryHolder extends RecyclerView.ViewHolder {
        RoundedImageView rivCategoryGoods;
        TextView tvGoodsName;
        TextView tvSpec;
        TextView tvFlavor;
        PriceView pvPrice;
        TextView tvOriginalPrice;
        RelativeLayout rlOriginal;
        ImageView ivReduce;
        TextView tvGoodsNum;
        ImageView ivIncrease;
        TextView tvSoldOut;
        ImageView ivActivityIcon;
        TextView tvCartSatisfied;
        LinearLayout llActivityFlagContainer;
        View collectionView;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ORs strike-through into the existing paint flags so the other flags stay set. This
            // is done once per holder, since recycling reuses the same view.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void onIvViewClicked(View view) {
            // The bean comes from the tag set in onBindViewHolder.
            ItemListBean bean = (ItemListBean) tvGoodsNum.getTag();
            switch (view.getId()) {
                case R.id.iv_reduce:
                    // Reduce is forwarded only while the count is positive, so a zero count never
                    // reaches onReduceCount.
                    if (bean.getTotal() > 0) {
                        if (cartItemAddOrReduceListener != null) {
                            cartItemAddOrReduceListener.onReduceCount(bean);
                        }
                    }
                    break;

                case R.id.iv_increase:
                    // When the count equals available stock, a stock-shortage toast shows and the
                    // listener is skipped. For example, total 3 with available 3 blocks the tap,
                    // while total 2 passes it through.
                    if (bean.getTotal() == bean.getAvailable()) {
                        ToastHelper.show(view.getContext(), "该商品库存不足");
                        return;
                    }
                    if (cartItemAddOrReduceListener != null) {
                        cartItemAddOrReduceListener.onIncreaseCount(view, bean);
                    }
                    break;
            }
        }

        void onItemClick() {
            // This is the position from the last bind, read from the tag, not a live adapter
            // position.
            Integer position = (Integer) tvGoodsName.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        }
    }
}
