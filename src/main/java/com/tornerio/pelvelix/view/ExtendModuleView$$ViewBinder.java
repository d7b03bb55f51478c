/*
 * Fills an ExtendModuleView's rcView field with the RecyclerView found by id rcv_extends_module in
 * the source view, and sets it back to null on unbind. The lookup uses findRequiredView, so a
 * layout without that id makes bind fail.
 */
package com.tornerio.pelvelix.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

public class ExtendModuleView$$ViewBinder<T extends ExtendModuleView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rcView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rcv_extends_module, "field 'rcView'"), R.id.rcv_extends_module, "field 'rcView'");
    }

    public void unbind(T target) {
        target.rcView = null;
    }
}
