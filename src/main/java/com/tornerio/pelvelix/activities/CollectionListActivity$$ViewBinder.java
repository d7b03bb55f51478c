/*
 * Binds CollectionListActivity's three view fields from the source by id and gives the cart icon a
 * debounced click listener that calls onCarClick. unbind clears the fields but leaves the listener
 * on the view.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class CollectionListActivity$$ViewBinder<T extends com.tornerio.pelvelix.activities.CollectionListActivity> implements ButterKnife.ViewBinder<T> {


    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup serves both the field and the click handler, so the description names both
        // for the error raised if the view is missing.
        view = finder.findRequiredView(source, R.id.iv_to_shoping_car, "field 'mIvToShoppingCar' and method 'onCarClick'");
        target.mIvToShoppingCar = finder.castView(view, R.id.iv_to_shoping_car, "field 'mIvToShoppingCar'");
        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                public void doClick(
                    View clickedView
                ) {
                    // onCarClick is package-private and reachable here because this binder is in
                    // the activity's package.
                    target.onCarClick();
                }
            }
        );
        view = finder.findRequiredView(source, R.id.tv_collection_store, "field 'mTvStore'");
        target.mTvStore = finder.castView(view, R.id.tv_collection_store, "field 'mTvStore'");

        view = finder.findRequiredView(source, R.id.iv_bar_car_flag, "field 'mIvBarCarFlag'");
        target.mIvBarCarFlag = finder.castView(view, R.id.iv_bar_car_flag, "field 'mIvBarCarFlag'");
    }

    public void unbind(T target) {
        target.mIvToShoppingCar = null;
        target.mTvStore = null;
        target.mIvBarCarFlag = null;
    }
}
