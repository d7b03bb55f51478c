/*
 * Binds NoOrderFragment's image, text and button fields by id, and makes the button call
 * onBtnavaHALook through a debounced listener; unbind nulls the three fields. bind has to precede
 * the fragment's onViewCreate, which writes to all three.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

@SuppressWarnings("unchecked")
public class NoOrderFragment$$ViewBinder<T extends NoOrderFragment> implements ButterKnife.ViewBinder<T> {
    public void unbind(T paramT) {
        paramT.imgNoOrder = null;
        paramT.tvNoOrder = null;
        paramT.btnNoOrder = null;
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.imgNoOrder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_no_data, "field 'imgNoOrder'"), R.id.img_no_data, "field 'imgNoOrder'");
        target.tvNoOrder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoOrder'"), R.id.tv_no_data, "field 'tvNoOrder'");
        // The button is looked up once and used both for the field and for the listener, so the
        // description names both.
        View view = (View) finder.findRequiredView(source, R.id.btn_have_a_look, "field 'btnNoOrder' and method 'onBtnavaHALook'");
        target.btnNoOrder = (Button) finder.castView(view, R.id.btn_have_a_look, "field 'btnNoOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View paramAnonymousView) {
                target.onBtnavaHALook();
            }
        });
    }
}
