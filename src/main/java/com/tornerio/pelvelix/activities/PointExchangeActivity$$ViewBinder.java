/*
 * Binds the views of PointExchangeActivity's layout into the activity's fields and wires its click
 * handlers, looking up each id in source through ButterKnife's Finder. Every lookup is required,
 * so every id must exist in the layout that was inflated before bind runs. Both address rows feed
 * the same onSelectAddressClick handler. The commit button is wired to onViewClicked but never
 * stored. unbind later clears only the stored view references.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

/**
 * T is bounded by PointExchangeActivity so the binder can assign the activity's package-private
 * view fields directly; this only works because binder and activity share a package.
 */
public class PointExchangeActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.PointExchangeActivity>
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
		target.imageView = (android.widget.ImageView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.imageView, "field 'imageView'"),
				R.id.imageView, "field 'imageView'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.tvItemName = (android.widget.TextView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.tv_item_name, "field 'tvItemName'"),
				R.id.tv_item_name, "field 'tvItemName'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.ivActivityIcon = (android.widget.ImageView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.iv_activity_icon, "field 'ivActivityIcon'"),
				R.id.iv_activity_icon, "field 'ivActivityIcon'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.tvActivityName = (android.widget.TextView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.tv_activity_title, "field 'tvActivityName'"),
				R.id.tv_activity_title, "field 'tvActivityName'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.tvPointCost = (android.widget.TextView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.tv_point_cost, "field 'tvPointCost'"),
				R.id.tv_point_cost, "field 'tvPointCost'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.tvActivityHint = (android.widget.TextView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.tv_activity_hint, "field 'tvActivityHint'"),
				R.id.tv_activity_hint, "field 'tvActivityHint'");



		// Each handler is a DebouncingOnClickListener, so rapid repeated taps are collapsed
		// instead of each starting the picker. The final target is captured so the callback always
		// reaches the activity that was bound.
		View.OnClickListener rl_have_addressonClickListener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSelectAddressClick();
			}
		};

		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		target.hasAddress = (View) finder.findRequiredView(
				source, R.id.rl_have_address, "field 'hasAddress' and method 'onSelectAddressClick'");
		// The row is kept in a field as well as given a listener, because the activity toggles its
		// visibility between the saved-address and add-address states.
		target.hasAddress.setOnClickListener(rl_have_addressonClickListener);


		// A second entry point to the same handler, so tapping the empty add-address row also
		// opens address selection.
		View.OnClickListener ll_add_addressonClickListener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSelectAddressClick();
			}
		};

		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		target.addAddress = (View) finder.findRequiredView(
				source, R.id.ll_add_address, "field 'addAddress' and method 'onSelectAddressClick'");
		// Like hasAddress, this row is stored so its visibility can be switched; only one of the
		// two rows is shown at a time.
		target.addAddress.setOnClickListener(ll_add_addressonClickListener);


		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.tvUserName = (android.widget.TextView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.tv_user_name, "field 'tvUserName'"),
				R.id.tv_user_name, "field 'tvUserName'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.tvUserPhone = (android.widget.TextView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.tv_user_phone, "field 'tvUserPhone'"),
				R.id.tv_user_phone, "field 'tvUserPhone'");



		// findRequiredView 找出制定id的View,如果没找到就抛出异常
		// castView 对改view view进行类型强转
		target.tvUserAddress = (android.widget.TextView) finder.castView(
				(android.view.View) finder.findRequiredView(source,
						R.id.tv_user_address, "field 'tvUserAddress'"),
				R.id.tv_user_address, "field 'tvUserAddress'");



		// The commit button goes straight to onViewClicked, which decides whether an order can be
		// submitted.
		View.OnClickListener commitonClickListener = new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The button view is not kept in a field, so unbind has nothing to clear for it.
				target.onViewClicked();
			}
		};

		((View) finder.findRequiredView(
				source, R.id.tv_commit, "method 'onViewClicked'"))
				.setOnClickListener(commitonClickListener);


	}

	/**
	 * Nulls each view reference stored by bind so the activity stops holding them. The click
	 * listeners set in bind stay on the views themselves.
	 */
	@Override
	public void unbind(T target) {


		target.imageView = null;



		target.tvItemName = null;



		target.ivActivityIcon = null;



		target.tvActivityName = null;



		target.tvPointCost = null;



		target.tvActivityHint = null;



		// Clearing the two address rows matters because setAddress and initViews would otherwise
		// touch views from an unbound layout.
		target.hasAddress = null;



		target.addAddress = null;



		target.tvUserName = null;



		target.tvUserPhone = null;



		target.tvUserAddress = null;

	}
}
