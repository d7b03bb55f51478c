/*
 * Shows the user's usable coupons in a list. onActivityCreated wires the RecyclerView to an
 * adapter over the list field and asks the presenter for data. The presenter answers through
 * onCouponDataGet or onCouponDataGetFail. The menu edit button opens RedBagHistoryActivity, and a
 * reload tap repeats the same query.
 */
package com.tornerio.pelvelix.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.RedBagAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.ipresenter.activity.IRedBagActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IRedBagActivity;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Coupon;

import java.util.ArrayList;

public class RedBagActivity extends BaseActivity implements IRedBagActivity {

    @FieldMarker
    private IRedBagActivityPresenter presenter;

    /**
     * Package-private so the view binder can assign it; null before binding and after unbind.
     */
    RecyclerView mRcv;
    LinearLayout mLLNoData;

    private ArrayList<Coupon> list = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_red_bag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("我的红包");
        setUmengName("我的红包");

        // The layout manager and adapter are set before the query, so an early answer already has
        // an adapter to notify.
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        RedBagAdapter adapter = new RedBagAdapter(list);
        mRcv.setAdapter(adapter);

        presenter.queryUsableCoupon("", "");
    }

    @Override
    protected void onMenuEditBtnClick() {
        startActivity(new Intent(this, RedBagHistoryActivity.class));
    }

    @Override
    public void onCouponDataGet(ArrayList<Coupon> list) {
        dismissLoading();
        setLoadFailVisiable(View.GONE);

        if (null != list) {
            // The field list is refilled in place rather than replaced, since the adapter was
            // built over this instance. For example, a reply of 3 coupons leaves 3 items and
            // triggers one full refresh, while an empty reply also shows the empty layout.
            this.list.clear();
            this.list.addAll(list);

            if (list.size() == 0) {
                mLLNoData.setVisibility(View.VISIBLE);
            }

            mRcv.getAdapter().notifyDataSetChanged();
        } else {
            // 没有数据
            mLLNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCouponDataGetFail() {
        dismissLoading();
        // Shows the load-failure view; onReloadTvClick below retries the same query.
        setLoadFailVisiable(View.VISIBLE);
    }

    @Override
    public void onReloadTvClick() {
        showLoading();
        presenter.queryUsableCoupon("", "");
    }
}
