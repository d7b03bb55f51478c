/*
 * Coupon (red packet) screen that asks a presenter for the tickets of the current store and shows
 * them in two RecyclerViews, usable ones and the rest. The query starts in onActivityCreated, and
 * the list arrives through the ITicketActivity callback queryTicket(ArrayList), which splits it
 * and attaches a new adapter to each view.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.TicketAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.iviews.activity.ITicketActivity;
import com.tornerio.pelvelix.presenters.activity.TicketActivityPresenter;
import com.pelvelix.annotation.Inject2;
import com.pelvelix.entity.ticket.TicketResult;

import java.util.ArrayList;

public class TicketActivity extends BaseActivity implements ITicketActivity {

    private TicketAdapter mAdapter;
    private ArrayList<TicketResult> mDataList = new ArrayList<>();
    TextView mTvUse;
    TextView mTvNotUse;
    RecyclerView mRcyUse;
    RecyclerView mRcyNotUse;
    @Inject2
    private TicketActivityPresenter mPresenter = new TicketActivityPresenter(this);

    private void queryTicket(String token, String storeId){
        mPresenter.queryTicket(token, storeId);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.avtivity_ticket;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("红包");
        // A user who is not logged in is queried with an empty token string; the store id always
        // comes from the current store info.
        queryTicket(isLogin() ? getLoginInfoFromSp().getToken() : "", getCurrentStoreInfo().getStoreId());
    }

    @Override
    public void queryTicket(ArrayList<TicketResult> mDataList) {
        this.mDataList = mDataList;
        // A null or empty list leaves both views without adapters.
        if(this.mDataList!=null&&this.mDataList.size()>0){
            ArrayList<TicketResult> useList = new ArrayList<>();
            ArrayList<TicketResult> notUseList = new ArrayList<>();
            for (int i = 0;i<this.mDataList.size();i++){
                int canUse = this.mDataList.get(i).getCanUse();
                // Only canUse 1 counts as usable; every other value goes to the not-usable list.
                if (canUse == 1){
                    useList.add(this.mDataList.get(i));
                }else {
                    notUseList.add(this.mDataList.get(i));
                }
            }
            mRcyUse.setLayoutManager(new LinearLayoutManager(this));
            mRcyNotUse.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new TicketAdapter(useList,this);
            mRcyUse.setAdapter(mAdapter);
            mRcyNotUse.setAdapter(new TicketAdapter(notUseList,this));
        }
    }
}
