/*
 * Connects the order detail screen's view fields to their layout views and its retry button to a
 * click handler. bind looks up each required id in the source, casts it to the field's type and
 * assigns it to the target, then attaches a debouncing click listener that calls the target's
 * onRetryClick. unbind sets the same thirteen fields back to null so the target no longer holds
 * those views.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.DisplayTextView;
import com.tornerio.pelvelix.view.OrderDetailView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * Works on any OrderDetailActivity subtype and writes directly to its package-private fields, so
 * it must stay in the activity's package.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error naming the quoted field if the id is missing from
		// the layout, so each id here must exist in activity_order_detail.
		view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
		target.tvRemarks = finder.castView(view, R.id
				.tv_remarks, "field 'tvRemarks'");
		// divide, remarkContainer and errorView are plain View fields, so they are assigned
		// without castView.
		view = finder.findRequiredView(source, R.id.divide, "field 'divide'");
		target.divide = view;
		view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
		target.tvOrderTime = finder.castView(view, R.id
				.tv_order_time, "field 'tvOrderTime'");
		view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
		target.tvAddress = finder.castView(view, R.id
				.tv_address, "field 'tvAddress'");
		view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
		target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
		view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
		target.tvUserPhone = finder.castView(view, R.id
				.tv_user_phone, "field 'tvUserPhone'");
		view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
		target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
		view = finder.findRequiredView(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'");
		target.tvDeliveryTime = finder.castView(view, R.id
				.tv_delivery_time, "field 'tvDeliveryTime'");
		view = finder.findRequiredView(source, R.id.ll_remark_container, "field 'remarkContainer'");
		target.remarkContainer = view;
		view = finder.findRequiredView(source, R.id.order_detail_view, "field 'orderDetailView'");
		target.orderDetailView = finder.castView(view, R.id
				.order_detail_view, "field 'orderDetailView'");
		view = finder.findRequiredView(source, R.id.pull_to_refresh_scroll_view, "field 'scrollView'");
		target.scrollView = finder.castView(view, R.id
				.pull_to_refresh_scroll_view, "field 'scrollView'");
		view = finder.findRequiredView(source, R.id.ll_loading_error_container, "field 'errorView'");
		target.errorView = view;
		view = finder.findRequiredView(source, R.id.display_view, "field 'displayTextView'");
		target.displayTextView = finder.castView(view, R.id
				.display_view, "field 'displayTextView'");
		view = finder.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
		// DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
		// so a rapid double tap on retry sends one request.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onRetryClick();
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the fields are cleared; the click listener stays on the retry button and keeps its
		// reference to the target.
		target.tvRemarks = null;
		target.divide = null;
		target.tvOrderTime = null;
		target.tvAddress = null;
		target.tvUserName = null;
		target.tvUserPhone = null;
		target.tvPayWay = null;
		target.tvDeliveryTime = null;
		target.remarkContainer = null;
		target.orderDetailView = null;
		target.scrollView = null;
		target.errorView = null;
		target.displayTextView = null;
	}
}
