/*
 * Fills the three text fields of RedEnvelopAdapter.RedEnvelopHolder from an item_red_envelop row
 * by id and nulls them again in unbind. A missing id or a view that is not a TextView fails with
 * the quoted field name. ButterKnife.bind in the holder's constructor reaches this class by its
 * name.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class RedEnvelopAdapter$RedEnvelopHolder$$ViewBinder<T extends RedEnvelopAdapter.RedEnvelopHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        Object obj = source;
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.tvBagName = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_bag_name, "field 'tvBagName'"), R.id.tv_bag_name, "field 'tvBagName'");
        target.tvBagLimit = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_bag_limit, "field 'tvBagLimit'"), R.id.tv_bag_limit, "field 'tvBagLimit'");
    }

    public void unbind(T t) {
        t.tvPrice = null;
        t.tvBagName = null;
        t.tvBagLimit = null;
    }
}
