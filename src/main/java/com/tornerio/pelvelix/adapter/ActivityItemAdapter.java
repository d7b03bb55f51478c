/*
 * Fills a grid of goods cells from a list of ItemList entries. Binding sets the image, name, price
 * and logo. It chooses between a promotion price shown with a struck-through original price and
 * the plain app price, and swaps the add icon for a sold-out marker when the item is unavailable.
 * Each bind stores the ItemList as the add icon's tag, and both click handlers read it back from
 * there, either to open the item detail or to add the item to the cart after a login check.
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
import com.tornerio.pelvelix.iviews.activity.IActivityDetailActivity;
import com.tornerio.pelvelix.view.PriceView;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.firstPage.ItemList;

import java.util.List;

public class ActivityItemAdapter extends RecyclerView.Adapter {

    private IActivityDetailActivity activity;
    private List<ItemList> itemList;
    private Context context;

    public ActivityItemAdapter(Context context, IActivityDetailActivity activity, List<ItemList> itemList) {
        this.context = context;
        this.activity = activity;
        this.itemList = itemList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_first_page_goods, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        // This local hides the field: this.itemList is the whole list, while itemList from here on
        // is the single entry for position i.
        ItemList itemList = this.itemList.get(i);


        String imageUrl = itemList.getImageUrl();
        ImgLoader.load(holder.mIvCarAdd.getContext(), imageUrl, holder.mIvGoods);

        holder.mTvGoodsName.setText(itemList.getItemName());
        // The tag is the holder's only link back to its current item, so it is reset on every
        // bind; otherwise a recycled cell would act on its previous item.
        holder.mIvCarAdd.setTag(itemList);

        // 是否有促销价
        String ifHasActivityAmount = itemList.getIfHasActivityAmount();

        // Only the exact string "1" counts as a promotion; null, empty or any other value falls
        // through to the plain price.
        if (!TextUtils.isEmpty(ifHasActivityAmount) && ifHasActivityAmount.equals("1")) {
            holder.mTvOriginPrice.setVisibility(View.VISIBLE);
            // Formatted with two decimals, so an app price of 12.5 shows as 12.50 after the
            // prefix.
            holder.mTvOriginPrice.setText("原价：￥" + String.format("%.2f", itemList.getAppPrice()));

            float price = (float) itemList.getActivityAmount();
            holder.mPvPrice.setValue(price);
        } else { // 没有促销价
            // INVISIBLE rather than GONE keeps the original-price slot's space, so cells with and
            // without a promotion line up the same way.
            holder.mTvOriginPrice.setVisibility(View.INVISIBLE);
            holder.mPvPrice.setValue((float) itemList.getAppPrice());
        }


        String logoUrl = itemList.getLogoUrl();

        if (!TextUtils.isEmpty(logoUrl)) {
            holder.mIvLogo.setVisibility(View.VISIBLE);
            ImgLoader.load(holder.mIvLogo.getContext(), logoUrl, holder.mIvLogo);
        } else {
            // GONE removes the logo's space. Visibility is set on both branches because a recycled
            // holder keeps whatever state its last bind left.
            holder.mIvLogo.setVisibility(View.GONE);
        }

        int available = itemList.getAvailable(); // 0-不可售
        // Any non-zero value counts as sellable.
        if (available == 0) {  // 不可售
            holder.mIvCarAdd.setVisibility(View.GONE);
            holder.mIvSoldOut.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCarAdd.setVisibility(View.VISIBLE);
            holder.mIvSoldOut.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvGoods;
        TextView mTvGoodsName;
        PriceView mPvPrice;
        ImageView mIvCarAdd;
        LinearLayout mLLContent;
        TextView mIvSoldOut;
        TextView mTvOriginPrice;
        ImageView mIvLogo;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, since every cell strikes through its original price. setFlags
            // keeps all other paint flags.
            mTvOriginPrice.getPaint().setFlags(mTvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        void onItemClick() {
            ItemList tag = (ItemList) mIvCarAdd.getTag();
            if (tag != null) {
                activity.openItemDetailDialog(tag);
            }

        }

        public void onClick() {

            // A null static login result means no user is signed in; the user sees a toast,
            // LoginActivity opens, and nothing is added to the cart.
            if (LoginResultHolder.loginResult == null) {  // 未登录 去登录
                activity.toast("请您先登录！");
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            } else { // 已登陆， 请求添加购物车
                ItemList itemList = (ItemList) mIvCarAdd.getTag();
                activity.addItemToCart(itemList);
            }
        }
    }
}
