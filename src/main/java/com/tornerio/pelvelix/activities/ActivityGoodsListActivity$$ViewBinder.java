/*
 * Looks up each required view in the activity's layout through the ButterKnife finder, casts it to
 * the type of the target field and stores it, then sends clicks on the cart view to the activity's
 * cart handler. Each lookup passes a description string that the finder uses in its error when a
 * required view is missing. unbind clears every field that bind set, so the activity keeps no view
 * references after unbinding.
 */
package com.tornerio.pelvelix.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class ActivityGoodsListActivity$$ViewBinder<T extends ActivityGoodsListActivity>
		implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder,final  T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_activity_img, "field 'ivActivityImg'");
		target.ivActivityImg = finder.castView(view, R.id.iv_activity_img, "field 'ivActivityImg'");
		view = finder.findRequiredView(source, R.id.rcv_activity_list, "field 'rcvActivityList'");
		target.rcvActivityList = finder.castView(view, R.id.rcv_activity_list, "field 'rcvActivityList'");
		view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
		target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
		// The cart view is stored without a cast because its field is a plain View. A debouncing
		// listener forwards its clicks to onShoppingCartClick.
		view = finder.findRequiredView(source, R.id.rl_shop_car, "field 'rl_shop_car' and method 'onShoppingCartClick'");
		target.rl_shop_car = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onShoppingCartClick();
			}
		});
		view = finder.findRequiredView(source, R.id.rl_container, "field 'containerView'");
		target.containerView = finder.castView(view, R.id.rl_container, "field 'containerView'");
		view = finder.findRequiredView(source, R.id.tv_count, "field 'tvTotalCartCount'");
		target.tvTotalCartCount = finder.castView(view, R.id.tv_count, "field 'tvTotalCartCount'");
	}

	@Override public void unbind(T target) {
		target.ivActivityImg = null;
		target.rcvActivityList = null;
		target.tvNoData = null;
		target.rl_shop_car = null;
		target.containerView = null;
		target.tvTotalCartCount = null;
	}
}
