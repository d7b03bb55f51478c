/*
 * Shows one GoodsTopic, read from the launching intent under the key "data", as a vertical list
 * and handles the item actions that the list adapter calls back into. Opening an item shows a
 * detail dialog. Adding an item to the cart needs a stored login result and then hands the item to
 * the injected presenter.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.ActivityDetailAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.GoodsDetailDialog;
import com.tornerio.pelvelix.ipresenter.activity.IActivityDetailActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IActivityDetailActivity;
import com.pelvelix.annotation.Inject2;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.entity.firstPage.ItemList;

/**
 * 活动详情activity
 */

public class ActivityDetailActivity extends BaseActivity implements IActivityDetailActivity {

    /**
     * Filled by ActivityDetailActivity$$ViewBinder.bind from the view with id rcv.
     */
    RecyclerView mRcv;

    private GoodsTopic mGoodsTopic;
    @Inject2
    private IActivityDetailActivityPresenter mPresenter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_activity_details;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGoodsTopic = (GoodsTopic) getIntent().getSerializableExtra("data");
        // Without a topic extra the title, layout manager and adapter all stay unset, so the list
        // stays empty.
        if(mGoodsTopic != null){
            setTitle(mGoodsTopic.getExhibitName());
            mRcv.setLayoutManager(new LinearLayoutManager(this));
            mRcv.setAdapter(new ActivityDetailAdapter(this, this, mGoodsTopic));
        }
    }
    @Override
    public void openItemDetailDialog(ItemList itemList) {
        if(itemList != null)
        GoodsDetailDialog.showDialog(this, itemList);
    }

    @Override
    public void addItemToCart(ItemList itemList) {
        // The login check runs before the null check, so a logged-out user sees the toast even for
        // a null item.
        if (LoginResultHolder.loginResult == null) {
            toast("请先登陆！");
            return;
        }
        if(itemList != null)
        mPresenter.addItemToCart(itemList);
    }

}
