/*
 * Binds the views of a SearchResultActivity layout to its package-visible fields, wires three
 * click handlers, and clears those fields again on unbind. bind looks up each view by id through
 * the supplied Finder and casts it to the field's type. For the back, search and cart containers
 * it also attaches a debouncing listener that calls the matching activity method. The quoted
 * descriptions only name the field or method in the error raised when a view is absent or of the
 * wrong class.
 */
package com.tornerio.pelvelix.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tornerio.pelvelix.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.pullToRefreshRecyclerView = ((PullToRefreshRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rcy_commodity, "field 'pullToRefreshRecyclerView'"), R.id.rcy_commodity, "field 'pullToRefreshRecyclerView'"));
        // The same view that is stored in the field also receives the click listener, so taps on
        // the rl_back container itself reach onBack.
        View view = (View)finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onBack'");
        target.rl_back = ((RelativeLayout)finder.castView(view, R.id.rl_back, "field 'rl_back'"));
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat taps, so a quick double
        // tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onBack();
            }
        });
        target.et_search_key = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_search_key, "field 'et_search_key'"), R.id.et_search_key, "field 'et_search_key'"));
        view = (View)finder.findRequiredView(source, R.id.rl_right, "field 'rl_right' and method 'onSearchClick'");
        target.rl_right = ((RelativeLayout)finder.castView(view, R.id.rl_right, "field 'rl_right'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.rl_shop_car, "field 'rl_shop_car' and method 'onShoppingCartClick'");
        target.rl_shop_car = ((RelativeLayout)finder.castView(view, R.id.rl_shop_car, "field 'rl_shop_car'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onShoppingCartClick();
            }
        });
        target.rl_count = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_count, "field 'rl_count'"), R.id.rl_count, "field 'rl_count'"));
        target.tv_count = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'"), R.id.tv_count, "field 'tv_count'"));
        target.rl_container1 = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_container1, "field 'rl_container1'"), R.id.rl_container1, "field 'rl_container1'"));
    }
    
    /**
     * Nulls exactly the eight fields that bind assigns, so the two methods must change together
     * when a view is added or removed.
     */
    public void unbind(T target) {
        target.pullToRefreshRecyclerView = null;
        target.rl_back = null;
        target.et_search_key = null;
        target.rl_right = null;
        target.rl_shop_car = null;
        target.rl_count = null;
        target.tv_count = null;
        target.rl_container1 = null;
    }
}
