/*
 * Binds the views of one message row to the fields of its MsgHolder and attaches its two click
 * handlers. bind finds each required view by id in the source, casts it to the field's type and
 * stores it on the target. The checkbox and the row container are each looked up once, and that
 * one view serves as both field and click source. unbind nulls the same eight fields afterwards.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class MSgAdapter$MsgHolder$$ViewBinder<T extends MSgAdapter.MsgHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is absent from the row
        // layout, so a renamed layout id breaks binding at once.
        target.mTvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_content, "field 'mTvContent'"), R.id.tv_msg_content, "field 'mTvContent'");
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_title, "field 'mTvTitle'"), R.id.tv_msg_title, "field 'mTvTitle'");
        target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_msg_time, "field 'mTvTime'"), R.id.tv_msg_time, "field 'mTvTime'");
        target.mIvFLag = finder.castView((View) finder.findRequiredView(source, R.id.iv_msg_flag, "field 'mIvFLag'"), R.id.iv_msg_flag, "field 'mIvFLag'");
        target.mTvRead = finder.castView((View) finder.findRequiredView(source, R.id.tv_read, "field 'mTvRead'"), R.id.tv_read, "field 'mTvRead'");
        target.mTvDelete = finder.castView((View) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'"), R.id.tv_delete, "field 'mTvDelete'");
        View view;
        // One lookup feeds both the field and the listener, so the click is attached to the very
        // view stored in mCbEdit.
        view = (View) finder.findRequiredView(source, R.id.cb_edit, "field 'mCbEdit' and method 'onEdit'");
        target.mCbEdit = finder.castView(view, R.id.cb_edit, "field 'mCbEdit'");
        // The debouncing listener drops repeat taps that arrive before the previous one has been
        // handled, so onEdit runs once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEdit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_msg, "field 'mLLMsg' and method 'onMsgClick'");
        target.mLLMsg = finder.castView(view, R.id.ll_msg, "field 'mLLMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsgClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to the views.
        target.mTvContent = null;
        target.mTvTitle = null;
        target.mTvTime = null;
        target.mIvFLag = null;
        target.mTvRead = null;
        target.mTvDelete = null;
        target.mCbEdit = null;
        target.mLLMsg = null;
    }
}
