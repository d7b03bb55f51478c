/*
 * Lists borrowable goods. When its view is created, it asks the presenter for page 1 with up to
 * 100 items. The presenter's reply reaches the public onBorrowDataGet(ArrayList), which either
 * fills the recycler or shows the no-data layout. The mPresenter field is marked @FieldMarker and
 * is never assigned in this class.
 */
package com.tornerio.pelvelix.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.BorrowList1Adapter;
import com.tornerio.pelvelix.base.fragment.BaseFragment;
import com.tornerio.pelvelix.ipresenter.activity.IBorrowActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IBorrowActivity;
import com.pelvelix.annotation.FieldMarker;
import com.pelvelix.entity.BorrowGoods;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.util.ArrayList;

public class BorrowList1Fragment extends BaseFragment implements IBorrowActivity {
    @FieldMarker
    private IBorrowActivityPresenter mPresenter;
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    LinearLayout llNoData;
    private RecyclerView mRcy;
    private BorrowList1Adapter mAdapter;

    @Override
    protected void onViewCreate(LayoutInflater inflater, View view) {
        super.onViewCreate(inflater, view);
        setUmengName("免费服务");
        LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity());
        mRcy = pullToRefreshRecyclerView.getRefreshableView();
        mRcy.setLayoutManager(manager);
        // The request goes out before any adapter exists, so the adapter is only created when
        // results come back.
        onBorrowDataGet(1,100);
        // The cart container in the shared layout is hidden for this screen.
        view.findViewById(R.id.rl_shop_car).setVisibility(View.GONE);
    }

    /**
     * This private overload sends the request. The public overload with the same name receives the
     * results.
     */
    private void onBorrowDataGet(int page, int pageSize) {
        mPresenter.queryBorrow(page,pageSize);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_list1;
    }

    @Override
    public void onBorrowDataGet(ArrayList<BorrowGoods> lists) {
        if (lists != null && lists.size() > 0){
            llNoData.setVisibility(View.GONE);
            // The adapter is built once, from the first non-empty list. Later calls do not pass
            // their new list to it and only call notifyDataSetChanged.
            if (mAdapter == null){
                mAdapter = new BorrowList1Adapter(getBaseActivity(),lists);
                mRcy.setAdapter(mAdapter);
            }
            mRcy.getAdapter().notifyDataSetChanged();
        }else{
            // A null or empty result shows the no-data layout and leaves any existing adapter rows
            // in place.
            llNoData.setVisibility(View.VISIBLE);
        }
    }
}
