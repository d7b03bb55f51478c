/*
 * Lists borrowable goods from a search as search_item rows and turns a row's button into a
 * one-item order. On a click, a null LoginResultHolder.loginResult sends the user to
 * LoginActivity. Otherwise the goods are copied into a single AppCartList with quantity 1 and put
 * in a list inside a Bundle under "list". OrderActivity is then started with that bundle and
 * FROM_FREE_SERVICE_WEB_VIEW set to true. The data list is stored by reference and read on every
 * bind.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.holder.SearchHolder;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.BorrowGoods;
import com.pelvelix.entity.shoppingCart.AppCartList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchBorrowAdapter extends RecyclerView.Adapter<SearchHolder> {
    private List<BorrowGoods> mData;
    private final LayoutInflater mLayoutInflater;
    private Activity mContext;


    public SearchBorrowAdapter(Activity context, List<BorrowGoods> data) {
        mData = data;
        mLayoutInflater = LayoutInflater.from(context);
        mContext=context;
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHolder(mLayoutInflater.inflate(R.layout.search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        // Declared final so the click listener below can capture this row's goods.
        final BorrowGoods bg = mData.get(position);
        ImgLoader.load(mContext, bg.getImageUrl(), holder.mIvGoodsImg);
        holder.mTvDetail1.setText(bg.getItemName());
        // Appending "" turns the number into text, so setText shows it instead of treating an int
        // as a string resource id.
        holder.mTvDetail3.setText(bg.getAppPrice() + "");
        holder.mTvDetail5.setText(bg.getAvailable() + "");
        holder.mBtnDetai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check runs at click time, not at bind time, so a login made after the
                // list was shown is seen.
                if(LoginResultHolder.loginResult == null){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }else{
                    AppCartList appCartList = new AppCartList();
                    List<AppCartList> list = new ArrayList<>();
                    appCartList.setTotal(1);
                    appCartList.setImageUrl(bg.getImageUrl());
                    appCartList.setItemId(bg.getItemId());
                    appCartList.setItemName(bg.getItemName());
                    appCartList.setAppPrice(bg.getAppPrice());
                    list.add(appCartList);
                    Intent intent = new Intent(mContext, OrderActivity.class);
                    Bundle bundle = new Bundle();
                    // Bundle.putSerializable takes a Serializable and List itself is not one, so
                    // the cast is needed; the ArrayList built here implements Serializable.
                    bundle.putSerializable("list", (Serializable) list);
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("FROM_FREE_SERVICE_WEB_VIEW", true);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

}
