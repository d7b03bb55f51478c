/*
 * Binds PresentActivity's layout into its fields: the pull-to-refresh list, the loading-error
 * container, the picked-count label and the rule title label. It also wires the cart and retry
 * buttons to toShoppingCart and onRetryClick through debouncing listeners. Every lookup is
 * required, so a layout without any of these ids fails during bind. The two buttons are used only
 * for their listeners and are never stored.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

/**
 * The bound T must be PresentActivity or a subclass in the same package, because the binder writes
 * its package-private fields.
 */
public class PresentActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.PresentActivity>
		implements ButterKnife.ViewBinder<T> {


	/**
	 * View绑定数据
	 *
	 * @param finder
	 * @param target
	 *            T泛型的对象
	 * @param source
	 *            在activity中目标为this,在fragment中目标为fragment
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.pullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.pull_to_refresh, "field 'pullToRefreshRecyclerView'"),
				R.id.pull_to_refresh, "field 'pullToRefreshRecyclerView'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		target.mLoadingErrorView = (android.view.View) finder.findRequiredView(source,
				R.id.ll_loading_error, "field 'mLoadingErrorView'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.mTvPresentCount = (android.widget.TextView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.tv_present_count, "field 'mTvPresentCount'"),
				R.id.tv_present_count, "field 'mTvPresentCount'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.tvPresentTitle = (android.widget.TextView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.tv_present_title, "field 'tvPresentTitle'"),
				R.id.tv_present_title, "field 'tvPresentTitle'");



		// Debouncing keeps a rapid double tap from starting two batch cart updates.
		View.OnClickListener tv_to_shopping_cartonClickListener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.toShoppingCart();
			}
		};

		((View) finder.findRequiredView(
				source, R.id.tv_to_shopping_cart, "method 'toShoppingCart'"))
				.setOnClickListener(tv_to_shopping_cartonClickListener);


		// Retry reloads from the first page through onRetryClick.
		View.OnClickListener btn_retryonClickListener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onRetryClick();
			}
		};

		((View) finder.findRequiredView(
				source, R.id.btn_retry, "method 'onRetryClick'"))
				.setOnClickListener(btn_retryonClickListener);


	}

	/**
	 * Clears only the four stored views; the button listeners stay attached to their views.
	 */
	@Override
	public void unbind(T target) {


		target.pullToRefreshRecyclerView = null;



		target.mLoadingErrorView = null;



		target.mTvPresentCount = null;



		target.tvPresentTitle = null;

	}
}
