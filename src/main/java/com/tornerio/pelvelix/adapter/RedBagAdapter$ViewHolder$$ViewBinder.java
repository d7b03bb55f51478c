/*
 * Binds the seven views of one red-bag row into RedBagAdapter.ViewHolder: bind looks up each
 * required id in the inflated item and assigns it, casting to TextView where the field is one, and
 * unbind sets the same seven fields back to null. ButterKnife.bind in the holder's constructor
 * reaches this class by its name, so each field name and id here has to match the holder and the
 * item_red_bag layout.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class RedBagAdapter$ViewHolder$$ViewBinder<T extends RedBagAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object obj = source;
        target.mTvValue = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_red_bag_value, "field 'mTvValue'"), R.id.tv_red_bag_value, "field 'mTvValue'");
        target.mTvLimit = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_red_bag_limit, "field 'mTvLimit'"), R.id.tv_red_bag_limit, "field 'mTvLimit'");
        target.mTvRemark = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_red_bag_remark, "field 'mTvRemark'"), R.id.tv_red_bag_remark, "field 'mTvRemark'");
        target.mTvType = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_red_bag_type, "field 'mTvType'"), R.id.tv_red_bag_type, "field 'mTvType'");
        target.mTvValidTime = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_red_bag_valid_time, "field 'mTvValidTime'"), R.id.tv_red_bag_valid_time, "field 'mTvValidTime'");
        // cantUseContainer is a plain View field, so the found view is stored without a castView
        // check and any view type at that id is accepted.
        target.cantUseContainer = (View) finder.findRequiredView(obj, R.id.ll_cant_use_container, "field 'cantUseContainer'");
        target.cantUseReason = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_cant_use_reason, "field 'cantUseReason'"), R.id.tv_cant_use_reason, "field 'cantUseReason'");
    }

    public void unbind(T t) {
        t.mTvValue = null;
        t.mTvLimit = null;
        t.mTvRemark = null;
        t.mTvType = null;
        t.mTvValidTime = null;
        t.cantUseContainer = null;
        t.cantUseReason = null;
    }
}
