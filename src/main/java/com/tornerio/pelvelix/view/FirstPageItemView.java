/*
 * Shows one titled block of the first page: the ItemListOutLet's exhibit name above a three-column
 * grid of its items. The constructor stores the data and context, then initViews inflates
 * item_first_page_item_view into this layout, binds tvTitle and rcView, and gives the item list to
 * ItemListAdapter. The adapter inflates an item_first_page_goods cell for each entry, and the
 * list's size sets the number of cells.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity.firstPage.ItemListOutLet;

import java.util.List;

public class FirstPageItemView extends LinearLayout {

    private ItemListOutLet itemList;
    private Context context;

    public FirstPageItemView(ItemListOutLet itemList, Context context) {
        super(context);
        this.itemList = itemList;
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_first_page_item_view, this);
        // tvTitle and rcView are null until this bind, so it must come before the lines that use
        // them.
        ButterKnife.bind(this, view);
        tvTitle.setText(itemList.getExhibitName());
        List<ItemList> goodsInfo = itemList.getItemList();
        rcView.setLayoutManager(new GridLayoutManager(context,3));
        rcView.setAdapter(new ItemListAdapter(goodsInfo));

    }

    class ItemListAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<ItemList> detailList;
        public ItemListAdapter(List<ItemList> detailList) {
            this.detailList = detailList;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_first_page_goods, null);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // A null list from getItemList gives zero cells.
            return detailList == null ? 0 : detailList.size();
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Both fields are set by FirstPageItemView$$ViewBinder.
     */
    TextView tvTitle;
    RecyclerView rcView;
}
