/*
 * Wires RemoveOrderDialog's message text and its two buttons by id. The button in field
 * mBtnConfirm (btn_exit) calls cancle(), and the one in mBtnCancel (btn_cancel_exit) calls
 * toMainPage(). Both handlers are debounced, so a double tap runs them once. unbind clears the
 * three fields but leaves the listeners in place.
 */
package com.tornerio.pelvelix.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class RemoveOrderDialog$$ViewBinder<T extends RemoveOrderDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id, or a view of another type, makes binding fail with this description in the
        // message.
        view = (View) finder.findRequiredView(source, R.id.tv_msg, "field 'mTvMsg'");
        target.mTvMsg = (TextView) finder.castView(view, R.id.tv_msg, "field 'mTvMsg'");
        view = (View) finder.findRequiredView(source, R.id.btn_exit, "field 'mBtnConfirm' and method 'cancle'");
        target.mBtnConfirm = (Button) finder.castView(view, R.id.btn_exit, "field 'mBtnConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancle();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_cancel_exit, "field 'mBtnCancel' and method 'toMainPage'");
        target.mBtnCancel = (Button) finder.castView(view, R.id.btn_cancel_exit, "field 'mBtnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMainPage();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mTvMsg = null;
        target.mBtnConfirm = null;
        target.mBtnCancel = null;
    }
}
