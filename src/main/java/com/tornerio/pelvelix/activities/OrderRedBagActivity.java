/*
 * Lets the user choose a coupon for an order and hands it back to the caller. On creation it reads
 * the order total and item string from the intent and asks the presenter for a store's coupons;
 * the presenter answers through onCouponDataGet or onCouponDataGetFail. Coupons are split into
 * usable and unusable lists, each drawn as a RedBagView whose tag carries its Coupon, and onClick
 * checks expiry, usability and the spending threshold before returning the coupon with RESULT_OK.
 * The "don't use" row and the checkbox instead finish with RESULT_CANCELED, and reload repeats the
 * same query.
 */
package com.tornerio.pelvelix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.IRedBagActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IRedBagActivity;
import com.tornerio.pelvelix.view.ExpandableView;
import com.tornerio.pelvelix.view.RedBagView;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Coupon;
import com.pelvelix.entity4_0.IsInRangeResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderRedBagActivity extends BaseActivity implements View.OnClickListener, IRedBagActivity {

    LinearLayout llDontUseCoupon;
    TextView tvCanUseCount;
    LinearLayout llCouponUsable;
    LinearLayout llCouponUnusable;
    CheckBox cbCarGoods;
    ExpandableView expandableView;
    /**
     * Read from the "data" extra and 0 when absent, in which case any coupon whose use limit is
     * above 0 fails the threshold check in onClick.
     */
    private float totalTicketPrice;
    /**
     * Set to an empty string when the extra is missing, so the presenter never receives null.
     */
    private String itemsAndNums;
    @FieldMarker
    private IRedBagActivityPresenter presenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("我的红包");
        setUmengName("选择红包");
        totalTicketPrice = getIntent().getFloatExtra("data", 0);
        itemsAndNums = getIntent().getStringExtra("itemIdsAndNums");
        if (itemsAndNums == null) {
            itemsAndNums = "";
        }
        getData();
    }

    /**
     * A store id passed in the intent takes priority; only when it is null or empty does the query
     * use the store from getCurrentStoreInfo.
     */
    private void getData() {
        String storeId = getIntent().getStringExtra("storeId");
        if (!TextUtils.isEmpty(storeId)) {
            presenter.queryUsableCoupon(storeId, itemsAndNums);
        } else {
            IsInRangeResult.ResultBean resultBean = getCurrentStoreInfo();
            presenter.queryUsableCoupon(resultBean.getStoreId(), itemsAndNums);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_red_bag;
    }

    /**
     * Only the two listed ids act; tv_red_bag_decr is also routed here but falls into default and
     * does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dont_use_coupon:
            case R.id.cb_car_goods:
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCouponDataGet(ArrayList<Coupon> coupons) {
        dismissLoading();
        setLoadFailVisiable(View.GONE);
        // Both containers are emptied first so a reload replaces the views rather than adding a
        // second copy.
        llCouponUsable.removeAllViews();
        llCouponUnusable.removeAllViews();
        ArrayList<Coupon> canUsable = new ArrayList<>();
        ArrayList<Coupon> CanNotUseable = new ArrayList<>();
        for (int i = 0; i < coupons.size(); i++) {
            // Only a canUse value of exactly 1 counts as usable; 0 or any other value lands in the
            // unusable list.
            if (coupons.get(i).getCanUse() == 1) {
                canUsable.add(coupons.get(i));
            } else {
                CanNotUseable.add(coupons.get(i));
            }
        }
        expandableView.setTitle("不可使用红包（" + String.valueOf(CanNotUseable.size()) + "个)");
        tvCanUseCount.setText(String.valueOf(canUsable.size()));
        for (int i = 0; i < canUsable.size(); i++) {
            RedBagView redBagView = new RedBagView(canUsable.get(i), this);
            redBagView.setTag(canUsable.get(i));
            redBagView.setOnClickListener(this);
            llCouponUsable.addView(redBagView);
        }
        for (int i = 0; i < CanNotUseable.size(); i++) {
            RedBagView redBagView = new RedBagView(CanNotUseable.get(i), this);
            redBagView.setEnabled(false);
            redBagView.setTag(CanNotUseable.get(i));
            redBagView.setOnClickListener(this);
            llCouponUnusable.addView(redBagView);
        }
    }

    @Override
    public void onCouponDataGetFail() {
        dismissLoading();
        setLoadFailVisiable(View.VISIBLE);
    }

    @Override
    public void onReloadTvClick() {
        showLoading();
        getData();
    }

    @Override
    public void onClick(View v) {
        Coupon coupon = (Coupon) v.getTag();
        if (v instanceof RedBagView) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String currentDate = sdf.format(date);
            // Plain string comparison matches date order because "yyyy-MM-dd" is fixed-width and
            // zero-padded, as long as the expiry string uses the same format; an expiry equal to
            // today compares as 0 and is not treated as expired.
            if (coupon.getOutOfDate().compareTo(currentDate) < 0) {//过期
                alert("亲，您的代金券已过期哦~");
            } else {//未过期
                if (coupon.getCanUse() == 0) {  //不能使用
                    if (TextUtils.isEmpty(coupon.getMessage())) {
                        alert("亲，当前店铺无法使用这个代金券哟～");
                    }
                } else {
                    // Use limit and amount arrive as strings and are parsed here, so a non-numeric
                    // value throws NumberFormatException.
                    float usedLimit = Float.parseFloat(coupon.getUseLimit());
                    if (usedLimit > totalTicketPrice) {
                        alert("亲，满" + usedLimit + "元才能使用这个代金券哟！～");
                    } else {
                        // Rejects only when both the limit and the order total exceed the coupon
                        // amount by less than 1: limit 10, amount 10, total 10.5 gives 0 and 0.5,
                        // both under 1, so it is refused; with total 20 the second difference is
                        // 10 and the coupon is returned.
                        if ((usedLimit - Float.parseFloat(coupon.getCouponAmount())) < 1 && (totalTicketPrice - Float.parseFloat(coupon.getCouponAmount())) < 1) {
                            alert("亲，请选择其他代金券！～");
                        } else {
                            Intent intent = new Intent();
                            // The caller reads the chosen coupon back from the "data" extra of the
                            // result.
                            intent.putExtra("data", coupon);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }

                }
            }
        }
    }
}
