/*
 * Builds one coupon card: the constructor inflates item_red_bag into this layout, binds its child
 * views through ButterKnife and, when a coupon is given, fills them from it. The coupon's canUse
 * flag picks the colour scheme and whether the reason it cannot be used is shown.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.entity.Coupon;

public class RedBagView extends LinearLayout {
    TextView tvRedBagValue;
    TextView tvRedBagType;
    TextView tvRedBagLimit;
    TextView tvRedBagValidTime;
    TextView tvValueSign;
    TextView tvRedBagRemark;
    View cantUseContainer;
    TextView tvCantUseReason;

    /**
     * 红包对象对应的类
     */
    private Coupon coupon;
    /**
     * 上下文
     */
    private Context context;

    public RedBagView(Coupon coupon, Context context) {
        super(context);
        this.coupon = coupon;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_red_bag, this);
        ButterKnife.bind(this, view);
        // Binding must come before initViews, which writes to the bound fields; a null coupon
        // skips filling, so the inflated layout is shown as it is.
        if (coupon != null) {
            initViews();
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Only a value of exactly 1 counts as usable; any other value, such as 0, takes the grey
        // branch.
        if (coupon.getCanUse() == 1) {//优惠券可以使用
            tvRedBagValue.setTextColor(Color.parseColor("#F05B48"));
            tvRedBagType.setTextColor(Color.parseColor("#F05B48"));
            tvValueSign.setTextColor(Color.parseColor("#F05B48"));
        } else {//不可使用
            tvRedBagValue.setTextColor(Color.parseColor("#3F3F3F"));
            tvRedBagType.setTextColor(Color.parseColor("#333333"));
            tvValueSign.setTextColor(Color.parseColor("#3F3F3F"));
            cantUseContainer.setVisibility(VISIBLE);
            tvCantUseReason.setText(coupon.getMessage());
        }
        // For a use limit of 100 this line says the coupon applies once the order reaches 100
        // yuan.
        tvRedBagLimit.setText("满" + coupon.getUseLimit() + "元使用");
        tvRedBagRemark.setText(coupon.getRemarks());
        tvRedBagValue.setText(coupon.getCouponAmount());
        tvRedBagType.setText(coupon.getCouponName());
        tvRedBagValidTime.setText("有效期至：" + coupon.getOutOfDate());
    }
}
