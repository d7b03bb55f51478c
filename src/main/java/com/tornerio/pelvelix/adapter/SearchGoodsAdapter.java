/*
 * Shows search-result goods in a paged RecyclerView list built on BaseRecyclerAdapter.
 * onBindDataToView fills each row and stores the bound SearchGoods as the add icon's tag. Both
 * click handlers later read that tag back. A tap on the add icon sends an add-to-cart request with
 * code 65281. The request reports back to onRequestSuccess, which shows a message and posts an
 * event. A tap on the row opens a detail dialog instead.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.dialog.GoodsDetailDialog;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.utils.JsonUtils;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.business.CarBiz;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.SearchGoods;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Singleton;

/**
 * @类名 SearchGoodsAdapter
 * @描述 搜索结果页面
 */
@Singleton
public class SearchGoodsAdapter extends BaseRecyclerAdapter<SearchGoods> {

    /**
     * Log tag used by onItemClick when it logs the tapped item.
     */
    private static final String TAG = "SearchGoodsAdapter";

    /**
     * The list and activity go to the base adapter, which exposes them as mDataList and mActivity.
     */
    public SearchGoodsAdapter(ArrayList list, Activity activity) {
        super(list, activity);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        return new SearchGoodsViewHolder(v);
    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.item_search_goods;
    }

    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder holder, int position) {
        SearchGoodsViewHolder viewHolder = (SearchGoodsViewHolder) holder;
        SearchGoods searchGoods = mDataList.get(position);

        //商品图片
        ImgLoader.load(viewHolder.mIvCarAdd.getContext(),
                searchGoods.getImageUrl(), viewHolder.mIvGoods);

        //商品名字
        viewHolder.mTvGoodsName.setText(searchGoods.getItemName());

        //添加到购物车
        viewHolder.mIvCarAdd.setTag(searchGoods);

        //商品明细中的活动信息

        String ifHasActivityAmount = searchGoods.getIfHasActivityAmount();
        // Only the exact flag "1" shows a sale price. Null, an empty string or any other value
        // show the plain app price. The original-price view is made INVISIBLE rather than GONE, so
        // it keeps its space and the row layout does not shift.
        if (TextUtils.isEmpty(ifHasActivityAmount) ||
                !ifHasActivityAmount.equals("1")) {
            viewHolder.mTvOriginPrice.setVisibility(View.INVISIBLE);
            viewHolder.mPvPrice.setValue(searchGoods.getAppPrice());
        } else {
            viewHolder.mTvOriginPrice.setVisibility(View.VISIBLE);
            // %.2f always prints two decimals, e.g. an app price of 12.5 shows as "原价：￥12.50". The
            // struck-through original price then sits beside the activity amount.
            viewHolder.mTvOriginPrice.setText("原价：￥"+ String.format("%.2f",searchGoods.getAppPrice()));
            float activityAmount = searchGoods.getActivityAmount();
            viewHolder.mPvPrice.setValue(activityAmount);
        }

        //是否有logo
        String isHadLogo = searchGoods.getIsHadLogo();
        // As with the price flag, only "1" shows the logo. GONE removes the logo's space entirely.
        // The image is loaded only when the logo is shown.
        if (TextUtils.isEmpty(isHadLogo) || !isHadLogo.equals("1")) {
            viewHolder.mIvLogo.setVisibility(View.GONE);
        } else {
            viewHolder.mIvLogo.setVisibility(View.VISIBLE);
            ImgLoader.load(viewHolder.mIvLogo.getContext(),
                    searchGoods.getLogoUrl(), viewHolder.mIvLogo);
        }

        //是否可用
        if (searchGoods.getAvailable() <= 0) {
            // Any stock of zero or below hides the add button and shows the sold-out mark. Both
            // visibilities are set in each branch because recycled holders keep the state of their
            // last item.
            viewHolder.mIvCarAdd.setVisibility(View.GONE);
            viewHolder.mIvSoldOut.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvCarAdd.setVisibility(View.VISIBLE);
            viewHolder.mIvSoldOut.setVisibility(View.GONE);

        }
    }


    /**
     * Only request code 65281, the one onClick uses, is handled. The item name comes from the
     * result's params under the itemName key, the same key onClick puts into the request.
     */
    @Override
    protected void onRequestSuccess(Result result) {
        switch (result.getRequestCode()) {
            case 65281: {
                //添加到购物车
                String msg = result.getParams().get("itemName") + "-加入购物车成功";
                snack(msg);
                postRXEvent(65);
            }
        }
    }


    /**
     * 搜索结果页的每条商品item
     */
    class SearchGoodsViewHolder extends RecyclerView.ViewHolder {

        //商品名字
        TextView mTvGoodsName;

        //商品图片
        ImageView mIvGoods;

        PriceView mPvPrice;

        //添加进购物车
        ImageView mIvCarAdd;

        //商品详情
        LinearLayout mLLContent;

        //售罄
        TextView mIvSoldOut;

        //原价
        TextView mTvOriginPrice;

        //图标
        ImageView mIvLogo;


        /**
         * The holder is created by getHolder for each inflated row.
         */
        public SearchGoodsViewHolder(View itemView) {
            super(itemView);
            // Binding must run first, or mTvOriginPrice and the other fields are still null.
            ButterKnife.bind(this, itemView);

            //原价添加删除线
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }


        /**
         * 添加到购物车
         */
        public void onClick() {
            // A null login result counts as not logged in. The user is sent to LoginActivity and
            // no request is made.
            if (LoginResultHolder.loginResult == null) {
                toast("请您先登录！");
                Intent intent = new Intent(mActivity, LoginActivity.class);
                mActivity.startActivity(intent);
            } else {
                // The tag is whatever onBindDataToView last stored for this holder, so it stays
                // correct after the holder is recycled to a new position.
                SearchGoods data = (SearchGoods) mIvCarAdd.getTag();
                CarBiz businessBiz = new CarBiz();
                HashMap<String, String> params = new HashMap<String, String>();

                params.put("itemId", data.getItemId());
                // Each tap adds a quantity of one.
                params.put("total", "1");
                params.put("itemName", data.getItemName());
                params.put("token", LoginResultHolder.loginResult.getToken());
                // The adapter itself is passed as the callback, so the reply arrives in
                // onRequestSuccess keyed by this same code.
                businessBiz.addGoodsToCar(65281, params, SearchGoodsAdapter.this);
            }
        }

        /**
         * item点击事件
         */
        void onItemClick() {
            // The row reuses the add icon's tag as its data source, since only that view carries
            // the bound item.
            SearchGoods searchGoods = (SearchGoods) mIvCarAdd.getTag();
            LogUtils.logInfo(TAG, "SearchGoods:" + searchGoods.toString());
            // The row's context must be a BaseActivity for this cast. The goods object is
            // converted field by field through the shared JSON mapper into ItemList, the type the
            // dialog accepts.
            GoodsDetailDialog.showDialog((BaseActivity) mIvCarAdd.getContext(),
                    JsonUtils.getMapper().convertValue(searchGoods, ItemList.class));
        }

    }


    /**
     * Page size that the base adapter reads for this list.
     */
    @Override
    protected int getPageSize() {
        return 30;
    }
}
