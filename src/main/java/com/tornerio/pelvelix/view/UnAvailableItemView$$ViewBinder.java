/*
 * Binds UnAvailableItemView to its inflated layout. It looks up three views by id and stores them
 * in the target's fields, and it routes clicks on the remove-all button to onRemove.
 * findRequiredView fails with the given description if an id is missing. unbind clears the stored
 * fields.
 */
package com.tornerio.pelvelix.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;

public class UnAvailableItemView$$ViewBinder<T extends UnAvailableItemView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_unavailable, "field 'mTvAvailable'");
    target.mTvAvailable = finder.castView(view, R.id.tv_unavailable, "field 'mTvAvailable'");
    view = finder.findRequiredView(source, R.id.ll_unavailable_item, "field 'mLLUnavailableItem'");
    target.mLLUnavailableItem = finder.castView(view, R.id.ll_unavailable_item, "field 'mLLUnavailableItem'");
    view = finder.findRequiredView(source, R.id.rcv_cart_unavailable_list, "field 'mRcv'");
    target.mRcv = finder.castView(view, R.id.rcv_cart_unavailable_list, "field 'mRcv'");
    // The remove button is not kept in a field, so unbind has nothing to clear for it. The
    // debouncing listener drops rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.tv_car_remove, "method 'onRemove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemove();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored views are released; the click listener stays on the remove button.
    target.mTvAvailable = null;
    target.mLLUnavailableItem = null;
    target.mRcv = null;
  }
}
