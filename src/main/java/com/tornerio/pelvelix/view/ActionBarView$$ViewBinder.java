/*
 * Connects ActionBarView's icon and label fields to the views in its inflated layout, and routes
 * taps on four tab containers to its click methods. bind looks up each id in source, casts the
 * view to the field's widget type and assigns it on target; unbind sets the same nine fields back
 * to null. bind has to run before ActionBarView touches those fields, because its constructor
 * restyles them right after binding.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

/**
 * Description: 底部导航栏的控件绑定与点击事件
 */

public class ActionBarView$$ViewBinder<T extends ActionBarView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the layout, and castView throws the same way when the view is not of the field's type. A
        // layout change therefore fails at bind time rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.iv_main, "field 'mIvMain'");
        target.mIvMain = (ImageView) finder.castView(view, R.id.iv_main, "field 'mIvMain'");
        view = (View) finder.findRequiredView(source, R.id.iv_car, "field 'mIvCar'");
        target.mIvCar = (ImageView) finder.castView(view, R.id.iv_car, "field 'mIvCar'");
        view = (View) finder.findRequiredView(source, R.id.iv_order, "field 'mIvOrder'");
        target.mIvOrder = (ImageView) finder.castView(view, R.id.iv_order, "field 'mIvOrder'");
        view = (View) finder.findRequiredView(source, R.id.iv_person, "field 'mIvPerson'");
        target.mIvPerson = (ImageView) finder.castView(view, R.id.iv_person, "field 'mIvPerson'");
        view = (View) finder.findRequiredView(source, R.id.tv_main, "field 'mTvMain'");
        target.mTvMain = (TextView) finder.castView(view, R.id.tv_main, "field 'mTvMain'");
        view = (View) finder.findRequiredView(source, R.id.tv_car, "field 'mTvCar'");
        target.mTvCar = (TextView) finder.castView(view, R.id.tv_car, "field 'mTvCar'");
        view = (View) finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
        target.mTvOrder = (TextView) finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
        view = (View) finder.findRequiredView(source, R.id.tv_person, "field 'mTvPerson'");
        target.mTvPerson = (TextView) finder.castView(view, R.id.tv_person, "field 'mTvPerson'");
        view = (View) finder.findRequiredView(source, R.id.tv_car_goods_num, "field 'tvCarGoodsNum'");
        target.tvCarGoodsNum = (TextView) finder.castView(view, R.id.tv_car_goods_num, "field 'tvCarGoodsNum'");
        // The person-page container calls onHomeClick, which selects tab index 3. Only the four
        // containers get listeners; the icon and label views are bound as fields only.
        view = (View) finder.findRequiredView(source, R.id.ll_bar_person_page, "method 'onHomeClick'");
        // DebouncingOnClickListener drops taps that arrive before its re-enable step has run, so a
        // quick double tap calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHomeClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bar_main_page, "method 'onMainPageClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMainPageClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bar_car_page, "method 'onCarClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCarClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_bar_order_page, "method 'onOrderClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onOrderClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.mIvMain = null;
        target.mIvCar = null;
        target.mIvOrder = null;
        target.mIvPerson = null;
        target.mTvMain = null;
        target.mTvCar = null;
        target.mTvOrder = null;
        target.mTvPerson = null;
        target.tvCarGoodsNum = null;
    }
}
