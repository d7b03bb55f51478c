/*
 * Wires ShoppingCarDialog's ten view fields to the views of its inflated layout, and clears them
 * again. bind looks up each id as a required view and casts it to the type the field declares.
 * unbind nulls the same ten fields so the dialog stops referring to those views.
 */
package com.tornerio.pelvelix.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ShoppingCarDialog$$ViewBinder<T extends ShoppingCarDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target. rlCancel = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.rl_cancel, "field 'rlCancel'"), R.id.rl_cancel, "field 'rlCancel'");
        target. rcyData = finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.rcy_data, "field 'rcyData'"), R.id.rcy_data, "field 'rcyData'");
        target. llRoot = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'");
        target. btnSettlement = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement'"), R.id.btn_settlement, "field 'btnSettlement'");
        target. tvCount = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
        target. rlCount = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_count, "field 'rlCount'"), R.id.rl_count, "field 'rlCount'");
        target. tv_price = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
        target. rl_root = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'");
        target. rl_container = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_container, "field 'rl_container'"), R.id.rl_container, "field 'rl_container'");
        target. rl_bottom = finder.<RelativeLayout>castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'"), R.id.rl_bottom, "field 'rl_bottom'");
    }

    @Override
    public void unbind(T target) {
        target. rlCancel = null;
        target. rcyData = null;
        target. llRoot = null;
        target. btnSettlement = null;
        target. tvCount = null;
        target. rlCount = null;
        target. tv_price = null;
        target. rl_root = null;
        target. rl_container = null;
        target. rl_bottom = null;
    }
}
