/*
 * Puts BorrowList1Fragment's pull-to-refresh list and its no-data layout into its fields by id.
 * unbind clears both fields again.
 */
package com.tornerio.pelvelix.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class BorrowList1Fragment$$ViewBinder<T extends BorrowList1Fragment>
    implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T t, Object obj)
    {
        // The pull-to-refresh list is found under the rcy_category id of the layout this fragment
        // uses.
        t.pullToRefreshRecyclerView = (PullToRefreshRecyclerView)finder.castView((View)finder.findRequiredView(obj, R.id.rcy_category, "field 'pullToRefreshRecyclerView'"), R.id.rcy_category, "field 'pullToRefreshRecyclerView'");
        t.llNoData = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.ll_no_data, "field 'llNoData'"), R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T t)
    {
        t.pullToRefreshRecyclerView = null;
        t.llNoData = null;
    }
}
