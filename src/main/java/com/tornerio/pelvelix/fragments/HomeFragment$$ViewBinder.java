/*
 * Connects the home screen's layout to HomeFragment. bind looks up each required view in source
 * and stores ten of them in the fragment's package-visible fields. It also attaches click handlers
 * that forward taps to thirteen fragment methods, and unbind clears the same ten fields. bind has
 * to run once the layout exists, because a missing or wrongly typed view makes the lookup fail at
 * once instead of leaving a null field.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.makeramen.RoundedImageView;

/**
 * The bound T extends HomeFragment lets the binder reach the fragment's fields and handler methods
 * directly, so renaming any of them in HomeFragment needs the same change here.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The one view variable is reused for every lookup that also needs a click listener,
        // holding the found view just long enough to attach the listener.
        View view;
        // ButterKnife puts this description string in the error it raises when btn_exit_login is
        // absent, naming both the field and the logOut handler that depend on it.
        view = finder.findRequiredView(source, R.id.btn_exit_login, "field 'mBtnLogout' and method 'logOut'");
        // castView checks the found view against the field's type, Button here, and fails with
        // this description instead of a bare ClassCastException.
        target.mBtnLogout = finder.castView(view, R.id.btn_exit_login, "field 'mBtnLogout'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap reaches logOut once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.logOut();
            };
        });
        // Views that only fill a field are looked up and cast in a single expression and get no
        // listener.
        target.mHeader = finder.castView((View) finder.findRequiredView(source, R.id.riv_avartar, "field 'mHeader'"), R.id.riv_avartar, "field 'mHeader'");
        target.mTvNickName = finder.castView((View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'"), R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
        target.mLLContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_home_content, "field 'mLLContent'"), R.id.ll_home_content, "field 'mLLContent'");
        target.mTvCouponCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_count, "field 'mTvCouponCount'"), R.id.tv_coupon_count, "field 'mTvCouponCount'");
        target.mTvSignDay = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_day, "field 'mTvSignDay'"), R.id.tv_sign_day, "field 'mTvSignDay'");
        // The sign button is both kept in mBtnSign, whose image and clickability HomeFragment
        // switches after sign-in, and routed to onSignClick.
        view = finder.findRequiredView(source, R.id.btn_sign, "field 'mBtnSign' and method 'onSignClick'");
        target.mBtnSign = finder.castView(view, R.id.btn_sign, "field 'mBtnSign'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSignClick();
            };
        });
        target.mTvAvailablePoint = finder.castView((View) finder.findRequiredView(source, R.id.tv_available_point, "field 'mTvAvailablePoint'"), R.id.tv_available_point, "field 'mTvAvailablePoint'");
        target.mIvMessageFlag = finder.castView((View) finder.findRequiredView(source, R.id.iv_bar_message_flag, "field 'mIvMessageFlag'"), R.id.iv_bar_message_flag, "field 'mIvMessageFlag'");
        // From here on the views serve only as click targets and are not stored in the fragment,
        // so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.ll_avartar_layout, "method 'login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.login();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_address, "method 'onAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddress();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.rl_msg, "method 'onMsgClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMsgClick();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_data, "method 'onMyDataClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMyDataClick();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.ll_share, "method 'onShareClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareClick();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.ll_collection, "method 'onItemCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onItemCollection();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.rl_setting, "method 'onSettingClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSettingClick();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.rl_ticket, "method 'onTicketClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTicketClick();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.rl_point, "method 'onPointClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPointClick();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.rl_service, "method 'onServiceClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onServiceClick();
            };
        });
        view = (View) finder.findRequiredView(source, R.id.rl_feed_back, "method 'onFeedBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFeedBackClick();
            };
        });
    }

    /**
     * Nulls exactly the ten fields assigned in bind, so the fragment keeps no references into the
     * old view hierarchy; fragment code that reads these fields afterwards sees null.
     */
    @Override
    public void unbind(final T target) {
        target.mBtnLogout = null;
        target.mHeader = null;
        target.mTvNickName = null;
        target.mTvPhone = null;
        target.mLLContent = null;
        target.mTvCouponCount = null;
        target.mTvSignDay = null;
        target.mBtnSign = null;
        target.mTvAvailablePoint = null;
        target.mIvMessageFlag = null;
    }
}
