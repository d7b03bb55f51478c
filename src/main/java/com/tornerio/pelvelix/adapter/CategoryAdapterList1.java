/*
 * Paged list of category goods drawn as shopping-cart rows with price, stock, size, activity
 * badge, favourite flag, logo and +/- count controls. bindViewToHolder reads the CategoryItemList
 * at the position and sets text and visibility on both sides of each condition, because holders
 * are reused and a branch left unset would keep the previous row's state. Two tags carry row
 * identity to the click handlers: tvCartItem holds the Integer position for item clicks, and
 * activityContainer holds the item itself for add and reduce. Clicks go to listeners given through
 * the two setters; while a listener is unset, the click is ignored.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.interfaces.ICartItemAddOrReduceListener;
import com.tornerio.pelvelix.iviews.activity.ICategoryActivity;
import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.entity.categoryData.CategoryItemList;

import java.util.List;

public class CategoryAdapterList1 extends BasePageAdapter {

    private static final String TAG = "CategoryAdapterList1";
    /**
     * The same list passed to super, held by reference; getItemCount counts null as zero rows.
     */
    private List<CategoryItemList> mDataList;
    private ICategoryActivity iCategoryActivity;

    private ICartItemAddOrReduceListener cartItemAddOrReduceListener;
    private IOnItemClickListener onItemClickListener;
    private BaseActivity activity;

    public CategoryAdapterList1(Context context, IPagedView pagedView, List<CategoryItemList> mDataList, ICategoryActivity iCategoryActivity) {
        super(context, mDataList, pagedView);
        this.mDataList = mDataList;
        this.iCategoryActivity = iCategoryActivity;
        // The context is cast to BaseActivity, so passing any other Context makes the constructor
        // throw ClassCastException.
        this.activity = (BaseActivity) context;
    }

    @Override
    protected void bindViewToHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        // Position is rewritten on every bind so a reused holder reports the row it shows now, not
        // the one it was created for.
        categoryHolder.tvCartItem.setTag(position);
        final CategoryItemList cartItem = mDataList.get(position);
        Context context = categoryHolder.activityContainer.getContext();
        // Only isSelected == 1 checks the box; any other value unchecks it.
        categoryHolder.checkboxCart.setChecked(cartItem.getIsSelected() == 1);//设置选中状态
        // Uses the middle-size image whenever the main image URL is null or empty.
        if (!TextUtils.isEmpty(cartItem.getImageUrl())) {
            ImgLoader.load(context, cartItem.getImageUrl(),//加载图片
                    categoryHolder.ivCart);
        } else {
            ImgLoader.load(context, cartItem.getImageMiddleUrl(),
                    categoryHolder.ivCart);
        }

        categoryHolder.tvCartItem.setText(cartItem.getItemName());
        // The checkbox is hidden on every row regardless of the checked state just set.
        categoryHolder.checkboxCart.setVisibility(View.GONE);
        //<=5显示库存
        if (cartItem.getAvailable() <= 5) {
            // Stock shows only at 5 or below, e.g. available 3 gives "库存：3" while 6 hides the
            // line; the sold-out step further down relies on this line being visible for 0 or
            // less.
            categoryHolder.tvAvailable.setVisibility(View.VISIBLE);
            categoryHolder.tvAvailable.setText("库存：" + cartItem.getAvailable());
        } else
            categoryHolder.tvAvailable.setVisibility(View.GONE);
        // A null or empty size hides the whole size row, not just its text.
        if (TextUtils.isEmpty(cartItem.getItemSize()))
            categoryHolder.mLLItemSize.setVisibility(View.GONE);

        else {
            categoryHolder.mLLItemSize.setVisibility(View.VISIBLE);
            categoryHolder.tvSize.setText("规格：" + cartItem.getItemSize());
        }

        // Appending "" turns the int count into text, e.g. 2 becomes "2".
        categoryHolder.tvCartItemCount.setText(cartItem.getTotal() + "");

        //显示活动前原价
        if ("1".equals(cartItem.getIfHasActivityAmount())) {
            // Only the flag value "1" selects the activity price; null or any other value falls to
            // the plain app price, and "1".equals avoids a NullPointerException on a null flag.
            categoryHolder.pcvPrice.setValue((float) cartItem.getActivityAmount());
            categoryHolder.tvOriginalPrice.setVisibility(View.VISIBLE);
            // This text is struck through by the paint flag set in the holder constructor.
            categoryHolder.tvOriginalPrice.setText("￥" + cartItem.getAppPrice());
        } else {
            categoryHolder.pcvPrice.setValue((float) cartItem.getAppPrice());
            categoryHolder.tvOriginalPrice.setVisibility(View.GONE);
        }

        // Set before the visibility check so onIvViewClicked can read the item even when the
        // activity container is hidden.
        categoryHolder.activityContainer.setTag(cartItem);
        if (TextUtils.isEmpty(cartItem.getActivityName())) {//判断活动是否为空
            categoryHolder.activityContainer.setVisibility(View.GONE);
        } else {
            categoryHolder.activityContainer.setVisibility(View.VISIBLE);
            categoryHolder.tvCartSatisfied.setText(cartItem.getActivityName());
            if (TextUtils.isEmpty(cartItem.getActivityicon())) {//判断活动图标地址为空
                // Writes a fixed default icon address into the item itself, so later binds of the
                // same item find the field already filled.
                cartItem.setActivityicon("http://res.shop.example/html/img/6/1/13/2/2ddc6120-6303-4ff3-b9d9-2b702aee30fc.png");
            }
            ImgLoader.load(context, cartItem.getActivityicon(), categoryHolder.ivActivityIcon);//加载活动图标
        }

        // For 0 or less, the stock text becomes the sold-out label and the count controls turn
        // INVISIBLE, which keeps their layout space so the row does not shift; e.g. available 0
        // shows "已抢光" with no +/- icons.
        if (cartItem.getAvailable() <= 0) {
            categoryHolder.tvAvailable.setText("已抢光");
            categoryHolder.cartCountContainer.setVisibility(View.INVISIBLE);
            // ivCover is hidden in both branches.
            categoryHolder.ivCover.setVisibility(View.GONE);
        } else {
            categoryHolder.cartCountContainer.setVisibility(View.VISIBLE);
            categoryHolder.ivCover.setVisibility(View.GONE);
        }

        //显示是否已收藏的商品
        if ("1".equals(cartItem.getIsFav())) {
            // Only the value "1" shows the favourite mark; null or any other value hides it.
            categoryHolder.ivCollectionFlag.setVisibility(View.VISIBLE);
        } else {
            categoryHolder.ivCollectionFlag.setVisibility(View.GONE);
        }

        // With a count of 0 the minus icon and number go INVISIBLE, keeping their space so the
        // plus icon stays in place.
        if (cartItem.getTotal() == 0) {
            categoryHolder.ivReduceCount.setVisibility(View.INVISIBLE);
            categoryHolder.tvCartItemCount.setVisibility(View.INVISIBLE);
        } else {
            categoryHolder.ivReduceCount.setVisibility(View.VISIBLE);
            categoryHolder.tvCartItemCount.setVisibility(View.VISIBLE);
        }
        //控制+变灰色
        if (cartItem.getTotal() == 50) {
            // Only an exact count of 50 shows the disabled plus image; only the image changes
            // here, and taps on the icon are still forwarded to the listener.
            categoryHolder.ivCartAdd.setImageResource(R.drawable.btn_increase_disable);
        } else {
            categoryHolder.ivCartAdd.setImageResource(R.drawable.btn_increase);
        }

        String isHadLogo = cartItem.getIsHadLogo();
        // The logo shows only when the flag is exactly "1" and the logo URL is non-empty; every
        // other combination hides it.
        if (TextUtils.isEmpty(isHadLogo) || !isHadLogo.equals("1")) {
            categoryHolder.ivLogo.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(cartItem.getLogoUrl())) {
                categoryHolder.ivLogo.setVisibility(View.VISIBLE);
                ImgLoader.load(categoryHolder.ivLogo.getContext(), cartItem.getLogoUrl(), categoryHolder.ivLogo);
            } else {
                categoryHolder.ivLogo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflated layout must contain every id the CategoryHolder ViewBinder requires, or the
        // holder constructor throws.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_shopping_cart, null);
        return new CategoryHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * May be left unset; onIvViewClicked checks for null before each call.
     */
    public void setCartItemAddOrReduceListener(ICartItemAddOrReduceListener cartItemAddOrReduceListener) {
        this.cartItemAddOrReduceListener = cartItemAddOrReduceListener;
    }

    public void setOnItemClickListener(IOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inner class, so its handlers read the adapter's listener fields at tap time and a listener
     * set after binding still receives clicks.
     */
    class CategoryHolder extends RecyclerView.ViewHolder {
        CheckBox checkboxCart;
        ImageView ivCart;
        TextView tvCartItem;
        ImageView ivCollectionFlag;
        TextView tvAvailable;
        TextView tvSize;
        TextView tvTaste;
        PriceView pcvPrice;
        TextView tvOriginalPrice;
        ImageView ivReduceCount;
        TextView tvCartItemCount;
        ImageView ivCartAdd;
        TextView tvCartSatisfied;
        TextView tvCartDiscount;
        LinearLayout activityContainer;
        View cartCountContainer;
        ImageView ivActivityIcon;
        View ivCover;
        View mLLItemSize;
        ImageView ivLogo;

        public CategoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // 中间画线
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void onIvViewClicked(View view) {
            // The item comes from the tag written in bindViewToHolder, so it matches the row
            // currently shown.
            final CategoryItemList cartItem = (CategoryItemList) activityContainer.getTag();
            switch (view.getId()) {
                case R.id.iv_reduce_count:
                    if (cartItemAddOrReduceListener != null)
                        cartItemAddOrReduceListener.onReduceCount(cartItem);
                    break;
                case R.id.iv_cart_add:
                    if (cartItemAddOrReduceListener != null)
                        cartItemAddOrReduceListener.onIncreaseCount(view, cartItem);
                    break;
            }

        }

        /**
         * The tag is the Integer position set during bind and is passed on unchanged.
         */
        void onItemClick() {
            Integer tag = (Integer) tvCartItem.getTag();
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(tag);
        }
    }

    /**
     * Receives the row position as an Integer taken from the tvCartItem tag.
     */
    public interface IOnItemClickListener {
        void onItemClick(Integer position);
    }
}
