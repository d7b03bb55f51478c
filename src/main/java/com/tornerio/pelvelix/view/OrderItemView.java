/*
 * A LinearLayout that shows one order line's image. The constructor stores the context and the
 * item, inflates its layout into itself, binds rivOrderImg, and only then calls initView, so the
 * field is set before the image URL is loaded into it. orderData must be non-null, since initView
 * reads its image URL.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.result.OrderGoodsDetailsList;
import com.makeramen.RoundedImageView;

public class OrderItemView extends LinearLayout{

    private Context context;
    RoundedImageView rivOrderImg;

    private OrderGoodsDetailsList orderData;
    public OrderItemView(Context context, OrderGoodsDetailsList orderData) {
        super(context);
        this.context = context;
        this.orderData = orderData;
        // inflate returns this view because this is the root, so binding searches the children
        // just attached.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_order_item_view, this));
        initView();
    }

    private void initView() {
        ImgLoader.load(context, orderData.getImageUrl(), rivOrderImg);
    }

}
