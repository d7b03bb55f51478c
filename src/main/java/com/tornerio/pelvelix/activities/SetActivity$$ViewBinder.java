/*
 * Binds SetActivity's six view fields by id and attaches a debounced click listener to the server
 * selector row. That row is looked up only for its listener and has no field. For that reason
 * unbind clears the six fields and nothing else.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.kyleduo.switchbutton.SwitchButton;

public class SetActivity$$ViewBinder<T extends SetActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_login = finder.castView((View) finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'"), R.id.tv_login, "field 'tv_login'");
        target.rl_about_us = finder.castView((View) finder.findRequiredView(source, R.id.rl_about_us, "field 'rl_about_us'"), R.id.rl_about_us, "field 'rl_about_us'");
        target.rl_up = finder.castView((View) finder.findRequiredView(source, R.id.rl_up, "field 'rl_up'"), R.id.rl_up, "field 'rl_up'");
        target.tv_version_count = finder.castView((View) finder.findRequiredView(source, R.id.tv_version_count, "field 'tv_version_count'"), R.id.tv_version_count, "field 'tv_version_count'");
        target.iv_up_icon = finder.castView((View) finder.findRequiredView(source, R.id.iv_up_icon, "field 'iv_up_icon'"), R.id.iv_up_icon, "field 'iv_up_icon'");
        target.swb_msg_push = finder.castView((View) finder.findRequiredView(source, R.id.swb_msg_push, "field 'swb_msg_push'"), R.id.swb_msg_push, "field 'swb_msg_push'");
        // The description names only the method, so a missing rl_server_selector id fails with a
        // message that points at onServerSelector. Clicks pass through the debounce before
        // reaching onServerSelector, which counts them.
        View translation = (View) finder.findRequiredView(source, R.id.rl_server_selector, "method 'onServerSelector'");
        translation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onServerSelector();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_login = null;
        target.rl_about_us = null;
        target.rl_up = null;
        target.tv_version_count = null;
        target.iv_up_icon = null;
        target.swb_msg_push = null;
    }
}
