/*
 * Shows borrowable goods in a RecyclerView, one row per BorrowGoods with image, name, deposit,
 * stock and a borrow button. onBindViewHolder fills a row from the item at its position and stores
 * that item as the button's tag. The holder's click() reads the tag back, so whatever bind last
 * wrote decides which goods are ordered. A logged-in user gets the order screen with a one-line
 * order of quantity 1; otherwise the login screen opens.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.OrderActivity;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.pelvelix.entity.BorrowGoods;
import com.pelvelix.result.OrderViewItemResult;
import com.makeramen.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class BorrowList1Adapter extends RecyclerView.Adapter {

    private static final String TAG = "CategoryAdapterList1";
    private BaseActivity activity;
    /**
     * Held by reference, not copied, so edits the caller makes to the list show up once the
     * adapter is notified; null is treated as an empty list by getItemCount.
     */
    private List<BorrowGoods> mData;

    public BorrowList1Adapter(BaseActivity activity, List<BorrowGoods> mData) {
        this.activity = activity;
        this.mData = mData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_borrow_consult_item, null);
        return new BorrowListHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        BorrowListHolder holder = (BorrowListHolder) holder1;
        // position comes from RecyclerView and is below getItemCount(), so it is a valid index
        // while mData has not changed size unnoticed.
        BorrowGoods borrowGoods = mData.get(position);

        ImgLoader.load(activity, borrowGoods.getImageUrl(), holder.rivCategoryGoods);
        holder.tvGoodsName.setText(borrowGoods.getItemName());
        holder.tvMoney.setText("押金: " + borrowGoods.getAppPrice());
        holder.tvPhone.setText("库存: " + borrowGoods.getAvailable());
        holder.btnService.setText("借用");
        // A recycled holder gets this tag overwritten on every bind, so click() always acts on the
        // goods now shown in the row.
        holder.btnService.setTag(borrowGoods);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Non-static inner class so click() can reach the adapter's activity field; its view fields
     * are filled by the matching ViewBinder during ButterKnife.bind.
     */
    class BorrowListHolder extends RecyclerView.ViewHolder {

        RoundedImageView rivCategoryGoods;
        TextView tvGoodsName;
        TextView tvMoney;
        TextView tvPhone;
        Button btnService;

        public BorrowListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Bound to the service button; with no activity it does nothing at all.
         */
        void click() {
            if (activity != null) {
                if (activity.isLogin()) {
                    // The tag is the BorrowGoods set in onBindViewHolder; e.g. a row showing an
                    // item with id 42 builds an order holding one entry, itemId 42, total 1.
                    BorrowGoods tag= (BorrowGoods) btnService.getTag();
                    ArrayList<OrderViewItemResult> orderItems = new ArrayList<>();
                    OrderViewItemResult result = new OrderViewItemResult();
                    result.setItemId(tag.getItemId());
                    // Borrowing always orders exactly one unit, whatever the stock shown.
                    result.setTotal(1);
                    orderItems.add(result);
                    OrderActivity.startActivityForResult(activity,orderItems,true);

                } else
                    activity.toLoginActivity();
            }

        }
    }
}
