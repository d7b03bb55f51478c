/*
 * Shows one order's goods image. The constructor inflates item_order_goods_item into this layout
 * and binds mIvGoods from it, then has ImgLoader load the OrderData's image URL into that view.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.orderData.OrderData;
import com.makeramen.RoundedImageView;

public class ItemView extends LinearLayout {


    private OrderData orderData;
    private Context context;

    public ItemView(Context context, OrderData orderData) {
        super(context);
        this.context = context;
        this.orderData = orderData;
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_order_goods_item, this));
        // This must run after the bind above, because mIvGoods is null until then.
        ImgLoader.load(context, orderData.getImageUrl(),mIvGoods);
    }


    RoundedImageView mIvGoods;
}
