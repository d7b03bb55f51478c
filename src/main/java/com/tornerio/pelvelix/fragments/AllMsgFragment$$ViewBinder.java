/*
 * Puts the views of the message fragment's layout into its fields and connects three click
 * handlers. bind looks up each view by id through the Finder, casts it to the field's widget type
 * and stores it on the target. The select-all checkbox, the delete icon and the read label also
 * get click listeners that call the fragment's onCbAll, onDelete and onHaveRead. unbind clears the
 * same five fields, so bind must run before the fragment touches any of them.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

import pelvelix.tornerio.com.lib_swap_recycleview.SwapRecyclerView;

public class AllMsgFragment$$ViewBinder<T extends AllMsgFragment>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object obj)
    {
        target.mRcyMsg = (SwapRecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.rcy_msg, "field 'mRcyMsg'"), R.id.rcy_msg, "field 'mRcyMsg'");
        target.mRlEdit = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, R.id.rl_edit, "field 'mRlEdit'"), R.id.rl_edit, "field 'mRlEdit'");
        // The same view both fills the field and receives the listener. The description string
        // names both the field and the method, so a lookup failure names each of them.
        View view = (View)finder.findRequiredView(obj, R.id.cb_all_msg, "field 'mCbAll' and method 'onCbAll'");
        target.mCbAll = (CheckBox)finder.castView(view, R.id.cb_all_msg, "field 'mCbAll'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so one tap triggers
        // the select-all toggle once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onCbAll();
            }
        });
        View view1 = (View)finder.findRequiredView(obj, R.id.iv_delete, "field 'mIvDelete' and method 'onDelete'");
        target.mIvDelete = (ImageView)finder.castView(view1, R.id.iv_delete, "field 'mIvDelete'");
        // A tap on the delete icon reaches onDelete only through this listener. The fragment turns
        // the icon's clickability on and off itself.
        view1.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onDelete();
            }
        });
        View view2 = (View)finder.findRequiredView(obj, R.id.tv_read, "field 'mTvRead' and method 'onHaveRead'");
        target.mTvRead = (TextView)finder.castView(view2, R.id.tv_read, "field 'mTvRead'");
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.onHaveRead();
            }
        });
    }

    /**
     * The fields are cleared in the same set bind fills. A handler that runs after this would find
     * null views.
     */
    @Override
    public void unbind(T t)
    {
        t.mRcyMsg = null;
        t.mRlEdit = null;
        t.mCbAll = null;
        t.mIvDelete = null;
        t.mTvRead = null;
    }
}
