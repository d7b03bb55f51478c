/*
 * Shows one ordered goods row: its image, a "×" count, its name, and a line price, or a no-sale
 * label when stock is zero. init must run first, because both price update methods read the item
 * it stores. Each of those methods writes the line price as unit price times quantity.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.shoppingCart.AppCartList;
import com.makeramen.RoundedImageView;

public class OrderGoodsView extends LinearLayout {

    RoundedImageView mIvOrderGoods;
    TextView mTvCount;
    TextView mTvName;
    PriceView mPvPrice;
    TextView mTvNoSale;
    LinearLayout mLLNoSale;
    private AppCartList goods;

    public OrderGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view and binds the returned root, which is this view. All three
        // constructors end here.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.item_order_goods, this));
    }

    public OrderGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderGoodsView(Context context) {
        this(context, null);
    }

    /**
     * Uses the app price even when an activity price exists.
     */
    public void updateOriginPrice() {
        float appPrice = (float) (goods.getAppPrice() * goods.getTotal());
        mPvPrice.setValue(appPrice);
    }

    public void updateActivityPrice() {
        // Uses the activity amount only when ifHasActivityAmount is exactly "1". Example: an
        // amount of 4.5 times a total of 2 gives 9.0.
        String ifHasActivityAmount = goods.getIfHasActivityAmount();
        float appPrice = !TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")
                ? (float) (goods.getActivityAmount() * goods.getTotal()) : (float) (goods.getAppPrice() * goods.getTotal());
        mPvPrice.setValue(appPrice);
    }

    public void init(final AppCartList goods) {
        this.goods = goods;
        // The item is stored before the null check, so a null call leaves the previous views
        // shown.
        if (goods == null) return;
        ImgLoader.load(getContext(), goods.getImageUrl(), mIvOrderGoods);
        mTvCount.setText("× " + goods.getTotal());
        mTvName.setText(goods.getItemName());
        float appPrice= (float) (goods.getAppPrice() * goods.getTotal());
        // Zero stock hides the price but keeps its space, since it is set to INVISIBLE, and shows
        // the no-sale views. Any other stock shows the app-price line total.
        if (goods.getAvailable() == 0) {
            mPvPrice.setVisibility(INVISIBLE);
            mLLNoSale.setVisibility(VISIBLE);
            mTvNoSale.setVisibility(VISIBLE);
        } else {
            mPvPrice.setValue(appPrice);
            mPvPrice.setVisibility(VISIBLE);
            mLLNoSale.setVisibility(INVISIBLE);
            mTvNoSale.setVisibility(INVISIBLE);
        }
    }
}
