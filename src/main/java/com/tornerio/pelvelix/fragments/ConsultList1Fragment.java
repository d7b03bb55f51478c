/*
 * Shows one unpaged list of consultation entries. onViewCreate gives the pull-to-refresh list's
 * inner RecyclerView a vertical linear layout, asks the presenter to query, and hides the layout's
 * cart view. The presenter answers through onConsultDataGet, which toggles the empty view and
 * attaches an adapter on the first non-empty result.
 */
package com.tornerio.pelvelix.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.CousultList1Adapter;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.ipresenter.activity.IConsultActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IConsultActivity;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.Consult;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;

public class ConsultList1Fragment extends BaseFragment  implements IConsultActivity {

    LinearLayout llNoData;

    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private RecyclerView mRcy;

    private CousultList1Adapter mAdapter;

    @FieldMarker

    private IConsultActivityPresenter mPresesnter;
    public ConsultList1Fragment(){
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View convertView) {
        super.onViewCreate(inflater, convertView);
        setUmengName("便民咨询");

        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        // The refreshable view is cast to RecyclerView so a layout manager and adapter can be set
        // on it.
        mRcy = (RecyclerView) pullToRefreshRecyclerView.getRefreshableView();
        mRcy.setLayoutManager(manager);
        // The query is issued only after the layout manager is in place, because results are
        // rendered into mRcy.
        mPresesnter.queryConsult();
        // The layout includes a cart view that this screen does not use, so it is hidden.
        convertView.findViewById(R.id.rl_shop_car).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_list1;
    }

    @Override
    public void onConsultDataGet(ArrayList<Consult> consults) {
        if (consults != null && consults.size() > 0) {
            llNoData.setVisibility(View.GONE);
            // The adapter is built once, from the first non-empty list. Later calls only notify it
            // of changes.
            if (mAdapter == null) {
                mAdapter = new CousultList1Adapter(consults, getBaseActivity());
                mRcy.setAdapter(mAdapter);
            }
            mRcy.getAdapter().notifyDataSetChanged();
        } else {
            // A null or empty result shows the empty view, and any earlier rows stay in the list.
            llNoData.setVisibility(View.VISIBLE);
        }
    }
}
