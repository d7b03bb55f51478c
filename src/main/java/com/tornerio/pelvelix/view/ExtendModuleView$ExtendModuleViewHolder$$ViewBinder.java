/*
 * Binds the three views one grid cell of ExtendModuleView needs onto an ExtendModuleViewHolder:
 * the image, the name text and the divider. Each is looked up by id in the source view, and unbind
 * sets all three back to null.
 */
package com.tornerio.pelvelix.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ExtendModuleView$ExtendModuleViewHolder$$ViewBinder<T extends ExtendModuleView.ExtendModuleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mIvExtends = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_extends_module_img, "field 'mIvExtends'"), R.id.iv_extends_module_img, "field 'mIvExtends'");
        target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_extends_module_name, "field 'mTvName'"), R.id.tv_extends_module_name, "field 'mTvName'");
        // The divider is kept as a plain View, so unlike the other two fields it skips castView
        // and needs no type check.
        target.mViewDivider = (View) finder.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    }

    public void unbind(T target) {
        target.mIvExtends = null;
        target.mTvName = null;
        target.mViewDivider = null;
    }
}
