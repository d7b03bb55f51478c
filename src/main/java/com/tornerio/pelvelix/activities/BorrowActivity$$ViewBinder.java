/*
 * ButterKnife binder that assigns the required cbv_view to BorrowActivity.categoryBarView and
 * clears it again in unbind().
 */
package com.tornerio.pelvelix.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.CategoryBarView;

public class BorrowActivity$$ViewBinder<T extends BorrowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Fails with the quoted description if the layout lacks cbv_view.
        target.categoryBarView = (CategoryBarView) finder.castView((View) finder.findRequiredView(source, R.id.cbv_view, "field 'categoryBarView'"), R.id.cbv_view, "field 'categoryBarView'");
    }

    @Override
    public void unbind(T target) {
        target.categoryBarView = null;
    }
}
