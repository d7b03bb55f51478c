/*
 * Shows one rounded image per OrderGoodsDetailsList entry, loading each entry's image URL through
 * ImgLoader. Click and long-click handlers are attached once per holder and read the adapter's
 * listener fields only when an event fires, so the setters may be called before or after rows
 * exist. The callbacks pass no position or item.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.ImgLoader;
import com.pelvelix.result.OrderGoodsDetailsList;
import com.makeramen.RoundedImageView;

import java.util.List;

public class OrderImgAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OrderGoodsDetailsList> details;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public OrderImgAdapter(List<OrderGoodsDetailsList> details, Context context) {
        this.details = details;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_item_view, null);
        return new OrderImgHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderImgHolder orderImgHolder = (OrderImgHolder) holder;
        OrderGoodsDetailsList detailsList = details.get(position);
        // The image is the only data bound; nothing else from the entry is shown.
        ImgLoader.load(context, detailsList.getImageUrl(), orderImgHolder.rivOrderImg);
    }

    @Override
    public int getItemCount() {
        // A null details list means zero rows.
        return details == null ? 0 : details.size();
    }

    class OrderImgHolder extends RecyclerView.ViewHolder {
        RoundedImageView rivOrderImg;

        public OrderImgHolder(View itemView) {
            super(itemView);
            // Fills rivOrderImg from the row view before any bind call reads it.
            ButterKnife.bind(this, itemView);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The null check lets rows be tapped before any listener is set.
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick();
                    }
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire for it.
                    return true;
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick();
                    }
                }
            });
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick();
    }

    public interface OnItemClickListener {
        public void onItemClick();
    }
}
