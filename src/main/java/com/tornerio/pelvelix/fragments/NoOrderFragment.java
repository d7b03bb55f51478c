/*
 * Fills a shared empty-state layout with the no-orders image, message and button label, posts
 * event 61 when the button is tapped, and reports page start and end to analytics on resume and
 * pause.
 */
package com.tornerio.pelvelix.fragments;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.pelvelix.baselib.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;

public class NoOrderFragment extends BaseFragment {

    ImageView imgNoOrder;
    TextView tvNoOrder;
    Button btnNoOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.item_car_no_data;
    }


    @Override
    protected void onViewCreate(LayoutInflater inflater, View rootView) {
        super.onViewCreate(inflater, rootView);

        // The layout is a generic no-data item, so its image and both texts are set here for the
        // order case.
        imgNoOrder.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.no_order));
        tvNoOrder.setText("暂无订单记录哦");
        btnNoOrder.setText("去下单");
    }

    void onBtnavaHALook() {
        postRXEvent(61);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("无订单界面");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("无订单界面");
    }
}
