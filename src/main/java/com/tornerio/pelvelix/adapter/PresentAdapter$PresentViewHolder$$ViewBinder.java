/*
 * Connects each PresentViewHolder to the views of one gift row: bind looks up every required id in
 * the inflated item, casts the view to the field's type and stores it on the holder, and unbind
 * clears the same ten fields. ButterKnife.bind in the holder's constructor reaches this class by
 * its name, so the field names and ids here must match both the holder and the item_present
 * layout. The row's content container also gets a click listener that forwards to the holder's
 * onItemClick, where the add or remove decision is made.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class PresentAdapter$PresentViewHolder$$ViewBinder<T extends PresentAdapter.PresentViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when an id is missing from the layout,
     * and castView fails the same way when the view is not of the field's type, so a renamed id
     * shows up on the first bind rather than as a later null.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        Object obj = source;
        target.mCbPresent = (CheckBox) finder.castView((View) finder.findRequiredView(obj, R.id.cb_present, "field 'mCbPresent'"), R.id.cb_present, "field 'mCbPresent'");
        target.mIvPresent = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_present, "field 'mIvPresent'"), R.id.iv_present, "field 'mIvPresent'");
        target.mTvPresentName = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_present_name, "field 'mTvPresentName'"), R.id.tv_present_name, "field 'mTvPresentName'");
        target.mTvPresentSize = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_present_size, "field 'mTvPresentSize'"), R.id.tv_present_size, "field 'mTvPresentSize'");
        target.mTvAvailable = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_present_available, "field 'mTvAvailable'"), R.id.tv_present_available, "field 'mTvAvailable'");
        target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_present_price, "field 'mTvPrice'"), R.id.tv_present_price, "field 'mTvPrice'");
        target.mTvOriginalPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_present_origin_price, "field 'mTvOriginalPrice'"), R.id.tv_present_origin_price, "field 'mTvOriginalPrice'");
        target.mTvPresentNum = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_present_num, "field 'mTvPresentNum'"), R.id.tv_present_num, "field 'mTvPresentNum'");
        view = (View) finder.findRequiredView(obj, R.id.ll_present_content, "field 'mLLContent' and method 'onItemClick'");
        target.mLLContent = (LinearLayout) finder.castView(view, R.id.ll_present_content, "field 'mLLContent'");
        // The listener goes on the container view itself; DebouncingOnClickListener drops clicks
        // that follow another too closely, so a quick double tap does not add or remove the same
        // gift twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onItemClick();
            }
        });
        target.mIvActivityPresent = (ImageView) finder.castView((View) finder.findRequiredView(obj, R.id.iv_activity_present, "field 'mIvActivityPresent'"), R.id.iv_activity_present, "field 'mIvActivityPresent'");
    }

    /**
     * Nulling the fields makes the holder drop its references to the row's views; the click
     * listener set in bind stays on the view.
     */
    public void unbind(T t) {
        t.mCbPresent = null;
        t.mIvPresent = null;
        t.mTvPresentName = null;
        t.mTvPresentSize = null;
        t.mTvAvailable = null;
        t.mTvPrice = null;
        t.mTvOriginalPrice = null;
        t.mTvPresentNum = null;
        t.mLLContent = null;
        t.mIvActivityPresent = null;
    }
}
