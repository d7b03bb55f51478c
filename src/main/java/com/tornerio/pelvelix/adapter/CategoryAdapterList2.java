/*
 * Shows one page of category goods as rows with image, name, price, optional discount, stock state
 * and logo, and turns taps into callbacks. BasePageAdapter receives the same list, and this class
 * reads mDataList for binding and counting. Each bind stores the item on the name view's tag and
 * the position on the original-price view's tag. The holder's click handlers read those tags back
 * to tell the cart listener to add the item, or to tell the item listener which row was tapped.
 * Both listeners are optional and set after construction.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.Utils.ToastHelper;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.interfaces.ICartItemAddOrReduceListener;
import com.tornerio.pelvelix.iviews.activity.ICategoryActivity;
import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.pelvelix.entity.categoryData.CategoryItemList;

import java.util.List;

public class CategoryAdapterList2 extends BasePageAdapter {

    private List<CategoryItemList> mDataList;
    private IOnItemClickListener onItemClickListener;
    private ICartItemAddOrReduceListener cartItemAddOrReduceListener;
    private BaseActivity activity;

    /**
     * The context must be a BaseActivity, because it is cast here and later used to inflate rows;
     * any other Context throws ClassCastException.
     */
    public CategoryAdapterList2(Context context, IPagedView view, List<CategoryItemList> dataList, ICategoryActivity iCategoryActivity) {
        super(context, dataList, view);
        this.mDataList = dataList;
        activity = (BaseActivity) context;
    }

    @Override
    protected void bindViewToHolder(final RecyclerView.ViewHolder holder, int position) {
        final CategoryHolder categoryHolder = (CategoryHolder) holder;
        final CategoryItemList categoryItemList = mDataList.get(position);
        // The main image URL is used first; the middle-size URL is tried only when the main one is
        // empty.
        if (!TextUtils.isEmpty(categoryItemList.getImageUrl())) {
            ImgLoader.load(categoryHolder.rivCategoryGoods.getContext(),
                    categoryItemList.getImageUrl(), categoryHolder.rivCategoryGoods);
        } else {
            ImgLoader.load(categoryHolder.rivCategoryGoods.getContext(), categoryItemList.getImageMiddleUrl(), categoryHolder.rivCategoryGoods);
        }
        categoryHolder.rivCategoryGoods.setScaleType(ImageView.ScaleType.FIT_CENTER);
        categoryHolder.tvGoodsName.setText(categoryItemList.getItemName());
        categoryHolder.tvGoodsName.setTag(categoryItemList);
        // Tags are rewritten on every bind because holders are recycled, and the click handlers
        // rely on them matching the row now shown.
        Integer integer = new Integer(position);
        categoryHolder.tvOriginalPrice.setTag(integer);

        String ifHasActivityAmount = categoryItemList.getIfHasActivityAmount();

        // Only the exact string "1" shows the discount: rlOriginal shows the app price and pvPrice
        // shows the activity amount. For example, appPrice 12.34 and activityAmount 9.96 give
        // "￥12.3" and "￥10.0".
        if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
            categoryHolder.rlOriginal.setVisibility(View.VISIBLE);
            categoryHolder.tvOriginalPrice.setText("￥" + String.format("%.1f", categoryItemList.getAppPrice()));
            float activityAmount = (float) categoryItemList.getActivityAmount();
            categoryHolder.pvPrice.setText("￥" + String.format("%.1f", activityAmount));
        } else {
            // INVISIBLE rather than GONE keeps the space of the original-price area, so rows with
            // and without a discount keep the same layout.
            categoryHolder.rlOriginal.setVisibility(View.INVISIBLE);
            categoryHolder.pvPrice.setText("￥" + String.format("%.1f", categoryItemList.getAppPrice()));
        }

        // When both URLs are empty, the middle URL load above was still requested with an empty
        // value; this placeholder request comes after it.
        if (TextUtils.isEmpty(categoryItemList.getImageUrl()) && TextUtils.isEmpty(categoryItemList.getImageMiddleUrl())) {
            ImgLoader.loadResId(categoryHolder.rivCategoryGoods.getContext(), R.drawable.default_shop, categoryHolder.rivCategoryGoods);
        }

        // Zero or negative stock hides the plus button and shows the sold-out label instead.
        if (categoryItemList.getAvailable() <= 0) {
            categoryHolder.ivIncrease.setVisibility(View.GONE);
            categoryHolder.tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            categoryHolder.ivIncrease.setVisibility(View.VISIBLE);
            categoryHolder.tvSoldOut.setVisibility(View.GONE);
        }

        //商品数量达到50不可再加
        if (categoryItemList.getTotal() == 50) {
            categoryHolder.ivIncrease.setImageResource(R.drawable.btn_increase_disable);
        } else categoryHolder.ivIncrease.setImageResource(R.drawable.btn_increase);

        String isHadLogo = categoryItemList.getIsHadLogo();
        // The logo shows only when the flag is "1" and a logo URL exists; otherwise it is hidden
        // with GONE.
        if (!TextUtils.isEmpty(isHadLogo) && isHadLogo.equals("1")) {
            if (!TextUtils.isEmpty(categoryItemList.getLogoUrl())) {
                categoryHolder.ivLogo.setVisibility(View.VISIBLE);
                ImgLoader.load(categoryHolder.ivLogo.getContext(), categoryItemList.getLogoUrl(), categoryHolder.ivLogo);
            } else categoryHolder.ivLogo.setVisibility(View.GONE);
        } else categoryHolder.ivLogo.setVisibility(View.GONE);
    }

    public void setCartItemAddOrReduceListener(ICartItemAddOrReduceListener cartItemAddOrReduceListener) {
        this.cartItemAddOrReduceListener = cartItemAddOrReduceListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the root layout_ attributes of the row layout are ignored.
        return new CategoryHolder(LayoutInflater.from(activity).inflate(R.layout.item_category_list2, null, false));
    }

    public interface IOnItemClickListener {
        void onItemClick(Integer id);
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    class CategoryHolder extends RecyclerView.ViewHolder {
        ImageView rivCategoryGoods;
        TextView tvGoodsName;
        TextView pvPrice;
        TextView tvOriginalPrice;
        RelativeLayout rlOriginal;
        ImageView ivIncrease;
        TextView tvSoldOut;
        ImageView ivLogo;

        public CategoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void onIvViewClicked(View v) {
            CategoryItemList categoryItemList = (CategoryItemList) tvGoodsName.getTag();
            switch (v.getId()) {
                case R.id.iv_increase:
                    //判断商品数量是否已达库存
                    if (categoryItemList.getTotal() == categoryItemList.getAvailable()) {
                        ToastHelper.show(v.getContext(), "库存不足");
                        return;
                    }
                    if (cartItemAddOrReduceListener != null) {
                        cartItemAddOrReduceListener.onIncreaseCount(v, categoryItemList);
                    }
                    break;
            }
        }

        public void onLLViewClicked() {
            // The tag holds the adapter position stored during bind, and that position is what
            // onItemClick receives as its argument.
            Integer id = (Integer) tvOriginalPrice.getTag();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(id);
            }
        }
    }
}
