/*
 * Lists store items on a sale page, one goods row each, with image, name and app price. A sold-out
 * item swaps the add-to-cart button for a sold-out label. Row clicks go back to the
 * IOnSaleActivity passed in. The content area opens the item detail dialog. The add button either
 * shows a not-logged-in user a toast and sends them to LoginActivity, or hands the item to
 * addItemToCart. Both click handlers find the row's item through the tag on the add-to-cart view,
 * which onBindViewHolder sets on every bind. A null list counts as zero rows.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.iviews.activity.IOnSaleActivity;
import com.tornerio.pelvelix.view.PriceView;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.present.StoreItemList;

import java.util.List;

public class OnSaleItemAdapter extends RecyclerView.Adapter{
    private List<StoreItemList> itemList;
    private Context context;
    private IOnSaleActivity activity;
    /**
     * context is used to start LoginActivity, while activity receives the toast, detail dialog and
     * cart calls.
     */
    public OnSaleItemAdapter(Context context, IOnSaleActivity activity, List<StoreItemList> itemList) {
        this.context = context;
        this.activity = activity;
        this.itemList = itemList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the row's layout_* attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.item_first_page_goods, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        StoreItemList item = itemList.get(position);
        //图片
        ImgLoader.load(viewHolder.mIvCarAdd.getContext(), item.getImageUrl(), viewHolder.mIvGoods);
        //名称
        viewHolder.mTvGoodsName.setText(item.getItemName());
        // Setting the tag on every bind is what makes a recycled holder's clicks act on the item
        // it now shows.
        viewHolder.mIvCarAdd.setTag(item);
        //原价暂时
        viewHolder.mTvOriginPrice.setVisibility(View.INVISIBLE);
        //价格
        viewHolder.mPvPrice.setValue(item.getAppPrice());
        //优品
        viewHolder.mIvLogo.setVisibility(View.GONE);
        //售罄
        if (item.getAvailable() <= 0) {//0表示售罄
            // A count of zero or below counts as sold out; the add button is removed from layout
            // (GONE), so the sold-out label takes its place.
            viewHolder.mIvCarAdd.setVisibility(View.GONE);
            viewHolder.mIvSoldOut.setVisibility(View.VISIBLE);
        } else {
            // Both visibilities are set in each branch because a reused holder may still carry the
            // other state from its previous item.
            viewHolder.mIvCarAdd.setVisibility(View.VISIBLE);
            viewHolder.mIvSoldOut.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return itemList == null ? 0 : itemList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        /**
         * 商品名称
         */
        TextView mTvGoodsName;
        /**
         * 商品图片
         */
        ImageView mIvGoods;
        /**
         * 商品价格
         */
        PriceView mPvPrice;
        /**
         * 添加到购物车
         */
        ImageView mIvCarAdd;
        /**
         * 整个内容区域的布局
         */
        LinearLayout mLLContent;
        /**
         * 售罄
         */
        TextView mIvSoldOut;
        //原价
        TextView mTvOriginPrice;
        //优品logo
        ImageView mIvLogo;
        public ItemViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before the paint change below, because this call is what assigns
            // mTvOriginPrice.
            ButterKnife.bind(this, itemView);

            // Adds strike-through to the existing paint flags.
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
        }

        void onItemClick() {
            //点击进入详情
            StoreItemList item = (StoreItemList) mIvCarAdd.getTag();
            // The tag is null only if the holder has not yet been bound, and in that case the
            // click does nothing.
            if (item != null)
                activity.openItemDetailDialog(item);
        }

        public void onClick() {
            //加入购物车
            if (LoginResultHolder.loginResult == null) {
                // A null login result means no user is signed in, so the item is not added; the
                // user sees a toast and is sent to LoginActivity.
                activity.toast("请您先登录！");
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else {
                StoreItemList item = (StoreItemList) mIvCarAdd.getTag();
                // The item is the one tagged on this row at bind time.
                activity.addItemToCart(item);

            }
        }
    }
}
