/*
 * Shows an order's goods as rows in a RecyclerView. The two hook overrides give
 * BaseRecyclerAdapter the item_order_goods layout and an OrderGoodsHolder that binds its fields.
 * onBindDataToView fills a row from the CarGoods at that position. It shows the image, quantity
 * and name, plus either a line price or a not-for-sale marker, depending on availability.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.view.PriceView;
import com.pelvelix.baselib.adapter.BaseRecyclerAdapter;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.entity.CarGoods;
import com.pelvelix.entity.Result;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;

public class OrderGoodsAdapter extends BaseRecyclerAdapter{

    public OrderGoodsAdapter(ArrayList data, Activity activity) {
        super(data, activity);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        return new OrderGoodsHolder(v);
    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.item_order_goods;
    }

    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder commonViewHolder, int position) {
        OrderGoodsHolder holder= (OrderGoodsHolder) commonViewHolder;
        // mDataList is untyped, so each element must be a CarGoods or this cast throws. A null
        // entry skips all updates, and a recycled holder then keeps the previous row's content.
        CarGoods data=(CarGoods) mDataList.get(position);
        if (data!=null){
            ImgLoader.load(mActivity, data.getImageUrl(),holder.mIvOrderGoods);
            holder.mTvCount.setText("× "+data.getTotal());
            holder.mTvName.setText(data.getItemName());
            String ifHasActivityAmount=data.getIfHasActivityAmount();
            float amount=0f;
            // The activity price is used only when the flag is exactly "1"; a null, empty or other
            // flag falls back to the app price. For example, an activity amount of 8.5 with a
            // total of 3 gives 25.5.
            if (!TextUtils.isEmpty(ifHasActivityAmount)&&ifHasActivityAmount.equals("1")){
                amount=data.getActivityAmount()*data.getTotal();
            }else{
                amount=data.getAppPrice() *data.getTotal();
            }
            // An availability of 0 marks the goods as unsellable. INVISIBLE rather than GONE keeps
            // the price's space in the layout, so the row keeps its height. The computed amount is
            // only displayed in the else branch.
            if(data.getAvailable()==0){
                holder.mPvPrice.setVisibility(View.INVISIBLE);
                holder.mLLNoSale.setVisibility(View.VISIBLE);
                holder.mTvNoSale.setVisibility(View.VISIBLE);
            }else{
                holder.mPvPrice.setVisibility(View.VISIBLE);
                holder.mPvPrice.setValue((float) (amount));
                holder.mLLNoSale.setVisibility(View.INVISIBLE);
                holder.mTvNoSale.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Left empty, so any Result delivered to this adapter is ignored.
     */
    @Override
    protected void onRequestSuccess(Result result) {

    }

    /**
     * The fields are package-private and non-final so the companion binder can assign them.
     * ButterKnife.bind in the constructor fills them once for each holder, not on each rebind.
     */
    class OrderGoodsHolder extends RecyclerView.ViewHolder {

                RoundedImageView mIvOrderGoods;
                TextView mTvCount;
                TextView mTvName;
                PriceView mPvPrice;
                TextView mTvNoSale;
                LinearLayout mLLNoSale;
        public OrderGoodsHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }

    }
}
