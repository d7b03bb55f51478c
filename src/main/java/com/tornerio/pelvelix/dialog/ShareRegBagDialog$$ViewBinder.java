/*
 * Routes the three share-sheet rows to ShareRegBagDialog's handlers: the cancel row to
 * onCancleShare, the WEIXIN row to onWeiXin and the WEIXIN_CIRCLE row to onWxCricle. No views are
 * kept in fields, so unbind has nothing to clear.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ShareRegBagDialog$$ViewBinder<T extends ShareRegBagDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_cancle_share, "method 'onCancleShare'");
        // Debounced, so a double tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancleShare();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_share_weixin, "method 'onWeiXin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeiXin();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_share_wxcircle, "method 'onWxCricle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWxCricle();
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
