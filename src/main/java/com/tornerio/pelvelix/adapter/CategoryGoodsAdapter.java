/*
 * A paged RecyclerView adapter for category goods. Each row shows image, name, price and an
 * optional logo, and offers add-to-cart and open-detail actions that are forwarded to
 * ICategoryActivity. Binding stores the row's CategoryItemList as the tag of the add button, and
 * both click handlers read the item back from that tag. When the activity flag is "1", the price
 * shown is the activity amount, with the original price struck through.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.adapter.BasePageAdapter;
import com.tornerio.pelvelix.iviews.activity.ICategoryActivity;
import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.tornerio.pelvelix.view.PriceView;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.categoryData.CategoryItemList;

import java.util.List;

import javax.inject.Singleton;

@Singleton
public class CategoryGoodsAdapter extends BasePageAdapter{
    /**
     * Log tag used by onItemClick.
     */
    private static final String TAG = "CategoryGoodsAdapter";
    /**
     * Held by reference; getItemCount reads its current size, and a null list yields zero rows.
     */
    private List<CategoryItemList> mDataList;
    private ICategoryActivity iCategoryActivity;
    public CategoryGoodsAdapter(Context mContext, IPagedView iPagedView,
                                List<CategoryItemList> dataList,
                                ICategoryActivity iCategoryActivity) {
        super(mContext,iPagedView);
        this.mDataList = dataList;
        this.iCategoryActivity = iCategoryActivity;
        // Throws ClassCastException unless the context is a BaseActivity. That activity is used
        // for inflation, resources, toasts and starting the login screen.
        this.activity = (BaseActivity) mContext;
    }
    private BaseActivity activity;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout_ attributes of item_search_goods are
        // not applied; the RecyclerView supplies default layout params.
        return new CategoryGoodsViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_search_goods,null,false));
    }

    @Override
    protected void bindViewToHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryGoodsViewHolder viewHolder = (CategoryGoodsViewHolder) holder;
        CategoryItemList categoryItemList = mDataList.get(position);
        //显示图片
        ImgLoader.load(viewHolder.mIvCarAdd.getContext(),
                categoryItemList.getImageUrl(),viewHolder.mIvGoods);
        viewHolder.mTvGoodsName.setText(categoryItemList.getItemName());
        // Holders are recycled, so the tag is rewritten on every bind; clicks then always act on
        // the item currently shown in that row.
        viewHolder.mIvCarAdd.setTag(categoryItemList);
        String hasActivity = categoryItemList.getIfHasActivityAmount();
        // Only the exact string "1" counts as an activity; null, empty or any other value takes
        // the plain-price branch.
        if(!TextUtils.isEmpty(hasActivity) && hasActivity.equals("1")){
            //有活动
            viewHolder.mTvOriginPrice.setVisibility(View.VISIBLE);
            // Two decimals, so an app price of 12.5 displays as 原价：￥12.50.
            viewHolder.mTvOriginPrice.setText("原价：￥" + String.format("%.2f",categoryItemList.getAppPrice()));
            //显示活动价格
            float activityAmount = categoryItemList.getActivityAmount();
            viewHolder.mPvPrice.setValue(activityAmount);
        }else{
            //无活动
            viewHolder.mTvOriginPrice.setVisibility(View.INVISIBLE);
            viewHolder.mPvPrice.setValue(categoryItemList.getAppPrice());
        }
        String isHadLogo = categoryItemList.getIsHadLogo();
        if(!TextUtils.isEmpty(isHadLogo)&&isHadLogo.equals("1")){
            viewHolder.mIvLogo.setVisibility(View.VISIBLE);
            ImgLoader.load(viewHolder.mIvLogo.getContext(),
                    categoryItemList.getLogoUrl(),viewHolder.mIvLogo);
        }else{
            viewHolder.mIvLogo.setVisibility(View.GONE);
        }
        // Runs after the ImgLoader call above and replaces the image with the default_shop
        // drawable when there is no image URL.
        if (TextUtils.isEmpty(categoryItemList.getImageUrl())) {
            viewHolder.mIvGoods.setImageDrawable(activity.getResources().getDrawable(R.drawable.default_shop));
        }
        //判断是否有货
        if(categoryItemList.getAvailable()<=0){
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

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    class CategoryGoodsViewHolder extends RecyclerView.ViewHolder {
        TextView            mTvGoodsName;
        ImageView      mIvGoods;
        PriceView    mPvPrice;
        ImageView            mIvCarAdd;
        LinearLayout   mLLContent;
        TextView        mIvSoldOut;
        TextView        mTvOriginPrice;
        ImageView         mIvLogo;

        public CategoryGoodsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            //中划线
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        void onItemClick() {
            // The item is read from the add button's tag even though this click comes from the
            // content layout.
            CategoryItemList categoryItemList = (CategoryItemList) mIvCarAdd.getTag();
            LogUtils.logInfo(TAG,"CategoryItemList:" + categoryItemList.toString());
            iCategoryActivity.openItemDetailDialog(categoryItemList);
        }
        public void onClick() { //add to cart
            // Without a login result the user gets a toast and the login screen, and nothing is
            // added to the cart.
            if (LoginResultHolder.loginResult == null) {
                activity.toast("请您先登录！");
                Intent intent = new Intent(activity,LoginActivity.class);
                activity.startActivity(intent);
            }else {
                CategoryItemList categoryItemList = (CategoryItemList) mIvCarAdd.getTag();
                iCategoryActivity.addItemToCart(categoryItemList);
            }
        }
    }
}
