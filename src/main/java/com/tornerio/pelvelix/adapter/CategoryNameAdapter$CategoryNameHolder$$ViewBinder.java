/*
 * Links the radio button of a category name row to CategoryNameHolder.rbName and sends its
 * debounced clicks to onViewClicked; unbind clears rbName but leaves the click listener on the
 * view.
 */
package com.tornerio.pelvelix.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CategoryNameAdapter$CategoryNameHolder$$ViewBinder<T extends CategoryNameAdapter.CategoryNameHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// If rb_name is missing from the layout, the lookup fails with the quoted description.
		view = finder.findRequiredView(source, R.id.rb_name, "field 'rbName' and method 'onViewClicked'");
		target.rbName = finder.castView(view, R.id.rb_name, "field 'rbName'");
		((View) view).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.rbName = null;
	}
}
