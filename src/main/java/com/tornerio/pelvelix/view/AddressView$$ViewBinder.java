/*
 * Links AddressView's name, phone, tag, address and prompt fields to its layout, and sends taps on
 * the address row and the add-address row to onViewClicked. bind fills the seven fields on target
 * from source; unbind nulls them again.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

/**
 * Description: 默认地址View的控件绑定与点击事件
 */

public class AddressView$$ViewBinder<T extends AddressView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing, naming the quoted field, and castView
        // throws when the view is not of the declared type.
        view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvUserPhone = (TextView) finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_bar, "field 'tvUserBar'");
        target.tvUserBar = (TextView) finder.castView(view, R.id.tv_user_bar, "field 'tvUserBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
        target.tvUserAddress = (TextView) finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
        // Both clickable rows pass the tapped view to the same onViewClicked, which tells them
        // apart by view id. Each container is also kept as a field because AddressView switches
        // between them by visibility.
        view = (View) finder.findRequiredView(source, R.id.rl_have_address, "field 'rlHaveAddress' and method 'onViewClicked'");
        target.rlHaveAddress = (RelativeLayout) finder.castView(view, R.id.rl_have_address, "field 'rlHaveAddress'");
        // DebouncingOnClickListener ignores taps that come before its re-enable step runs, so one
        // quick double tap starts only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
        target.llAddAddress = (LinearLayout) finder.castView(view, R.id.ll_add_address, "field 'llAddAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress'");
        target.tvSelectAddress = (TextView) finder.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'");
    }

    @Override
    public void unbind(T target) {
        // Clears only the field references; the listeners attached in bind stay on the two rows.
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserBar = null;
        target.tvUserAddress = null;
        target.rlHaveAddress = null;
        target.llAddAddress = null;
        target.tvSelectAddress = null;
    }
}
