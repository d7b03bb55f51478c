/*
 * One row of a discount list, built in code from a Discounts entity. The constructor inflates
 * item_discount_view, binds its three views and at once fills them with the entity's name, its
 * amount as a float price and its icon loaded through ImgLoader. There is no setter, so a changed
 * discount needs a new view.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.placeOrder.Discounts;
import com.makeramen.RoundedImageView;

/**
 * 描述：优惠详情的选项
 */
public class DiscountView extends LinearLayout {

    RoundedImageView ivvSale;
    TextView tvSaleName;
    PriceView pvSalePrice;

    private Context context;
    private Discounts discounts;

    public DiscountView(Context context, Discounts discounts) {
        super(context);
        this.context = context;
        this.discounts = discounts;
        LayoutInflater.from(context).inflate(R.layout.item_discount_view, this);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {

        tvSaleName.setText(discounts.getName());
        pvSalePrice.setValue((float) discounts.getAmount());

        ImgLoader.load(context, discounts.getActivityicon(), ivvSale);
    }
}
