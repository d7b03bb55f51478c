/*
 * Lists the user's collected goods from BaseRecyclerAdapter's mDataList, casting each element to
 * CollectionQuery. Each row can open a detail dialog, add the item to the cart, or remove it from
 * the collection. Binding stores the row's CollectionQuery as the tag of the add button, and every
 * click handler reads it back from there. The cart and removal requests pass this adapter with
 * request codes 65281 and 65282, and onRequestSuccess switches on those codes. After a successful
 * removal, the host activity reloads page 1.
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
import com.pelvelix.baselib.activity.BaseFreshableListActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.business.CarBiz;
import com.pelvelix.business.CollectionBiz;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.CollectionQuery;
import com.pelvelix.entity.Result;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Singleton;

@Singleton
public class CollectionGoodsAdapter extends BaseRecyclerAdapter{
    private final static String TAG = "CollectionGoodsAdapter";

    /**
     * The list is a raw ArrayList; onBindDataToView casts each element to CollectionQuery, so any
     * other element type throws.
     */
    public CollectionGoodsAdapter(ArrayList dataList, Activity activity) {
        super(dataList, activity);
    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.item_goods_collection;
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        return new CollectGoodsViewHolder(v);
    }

    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder holder, int position) {
        CollectGoodsViewHolder viewHolder = (CollectGoodsViewHolder) holder;
        CollectionQuery collectionQuery = (CollectionQuery) mDataList.get(position);
        // Falls back to the middle-size image URL when the main URL is empty.
        if (!TextUtils.isEmpty(collectionQuery.getImageUrl())) {
            ImgLoader.load(viewHolder.mIvCarAdd.getContext(),collectionQuery.getImageUrl(),viewHolder.mIvGoods);
        }else {
            ImgLoader.load(viewHolder.mIvCarAdd.getContext(),collectionQuery.getImageMiddleUrl(),viewHolder.mIvGoods);
        }
        viewHolder.mTvGoodsName.setText(collectionQuery.getItemName());
        viewHolder.mIvCarAdd.setTag(collectionQuery);
        // Appending "" turns the number into text; setText with an int would be read as a string
        // resource id.
        viewHolder.mTvAvailable.setText(collectionQuery.getAvailable() + "");
        String hasActivity = collectionQuery.getIfHasActivityPrice();
        // Only the exact value "1" selects the activity price, e.g. 原价：￥8.00 struck through above
        // the activity price.
        if(!TextUtils.isEmpty(hasActivity) && hasActivity.equals("1")){
            //有活动
            viewHolder.mTvOriginPrice.setVisibility(View.VISIBLE);
            viewHolder.mTvOriginPrice.setText("原价：￥" + String.format("%.2f",collectionQuery.getAppPrice()));
            //显示活动价格
            float activityAmount = collectionQuery.getActivityPrice();
            viewHolder.mPvPrice.setValue(activityAmount);
        }else{
            //无活动
            viewHolder.mTvOriginPrice.setVisibility(View.INVISIBLE);
            // The cast narrows appPrice to the float that setValue receives.
            viewHolder.mPvPrice.setValue((float) collectionQuery.getAppPrice());
        }
        //判断是否有货
        if(collectionQuery.getAvailable()<=0){
            //无货，不能购买
            //隐藏加入购物车按钮
            viewHolder.mIvCarAdd.setVisibility(View.GONE);
            viewHolder.mIvSoldOut.setVisibility(View.VISIBLE);
        }else{
            //有货，可以 购买
            viewHolder.mIvCarAdd.setVisibility(View.VISIBLE);
            viewHolder.mIvSoldOut.setVisibility(View.GONE);
        }
    }

    class CollectGoodsViewHolder extends RecyclerView.ViewHolder {
        TextView mTvGoodsName;
        ImageView mIvGoods;
        PriceView mPvPrice;
        ImageView mIvCarAdd;
        LinearLayout mLLContent;
        TextView mIvSoldOut;
        TextView mTvOriginPrice;
        ImageView mIvCollect;
        TextView mTvAvailable;
        public CollectGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        void onItemClick() {
            CollectionQuery collectionQuery = (CollectionQuery) mIvCarAdd.getTag();
            LogUtils.logInfo("TAG","CollectionQuery:" + collectionQuery.toString());
            // The context is cast to BaseActivity, and Jackson's convertValue maps the collection
            // record by property name into the ItemList the dialog takes.
            GoodsDetailDialog.showDialog((BaseActivity) mIvCarAdd.getContext(),
                    JsonUtils.getMapper().convertValue(collectionQuery, ItemList.class));
        }
        /**
         * Requires LoginResultHolder.loginResult to be non-null, because the token is read directly.
         */
        void collection() {
             /* 取消收藏*/
            HashMap<String,String> param = new HashMap<>();
            param.put("token",LoginResultHolder.loginResult.getToken());
            CollectionQuery collectionQuery = (CollectionQuery) mIvCarAdd.getTag();
            // The collectId of the tagged item identifies which collection record is deleted.
            param.put("collectId",collectionQuery.getCollectId());
            // Request code 65282 routes the success callback to the removal branch of
            // onRequestSuccess.
            new CollectionBiz().deleteCollection(65282,param,CollectionGoodsAdapter.this);
        }
        public void onClick() {
            if (LoginResultHolder.loginResult == null) {
                // A user who is not logged in gets a toast and is sent to LoginActivity; no
                // request is made.
                toast("请您先登录！");
                Intent intent = new Intent(mActivity,LoginActivity.class);
                mActivity.startActivity(intent);
            }else {
                CollectionQuery collectionQuery = (CollectionQuery) mIvCarAdd.getTag();
                CarBiz carBiz = new CarBiz();
                /*加入购物车*/
                HashMap<String,String> param = new HashMap<>();
                param.put("itemId",collectionQuery.getItemId());
                // Adds a quantity of one. itemName is sent along so the success handler can read
                // it back from the request params.
                param.put("total","1");
                param.put("itemName",collectionQuery.getItemName());
                param.put("token",LoginResultHolder.loginResult.getToken());
                // Request code 65281 routes the success callback to the add-to-cart branch.
                carBiz.addToCart(65281,param,CollectionGoodsAdapter.this);
            }
        }
    }

    @Override
    protected void onRequestSuccess(Result result) {
        // Results with any other request code are ignored.
        switch (result.getRequestCode()) {
            /*加入购物车*/
            case 65281:
                // The item name comes from the echoed request params, not from the response body.
                String itemName = result.getParams().get("itemName");
                snack(itemName+"-"+ "加入购物车成功");
                postRXEvent(65);
                break;
            /*取消收藏*/
            case 65282:
                snack("您已取消收藏!");
                ((BaseFreshableListActivity)mActivity).getData(1);
                break;
        }
    }
}
