/*
 * ViewHolder for a search-result row: a container, an image, five text views and a button. All are
 * filled by ButterKnife.bind in the constructor and left public for direct access.
 */
package com.tornerio.pelvelix.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SearchHolder extends RecyclerView.ViewHolder{
    public LinearLayout llSearch;
    public ImageView mIvGoodsImg;
    public TextView mTvDetail1;
    public TextView mTvDetail2;
    public TextView mTvDetail3;
    public TextView mTvDetail4;
    public TextView mTvDetail5;
    public Button mBtnDetai;
    public SearchHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
