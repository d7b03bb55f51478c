/*
 * Lists location search results, each row showing a point of interest's name and address.
 * onBindViewHolder puts the PoisBean on the row container as a tag. The holder's click handler
 * reads it back and passes it to the optional OnItemClickListener.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.entity4_0.GaoDeAddress;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private List<GaoDeAddress.PoisBean> list;

    private OnItemClickListener onItemClickListener;

    public AddressListAdapter(List<GaoDeAddress.PoisBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are dropped. The explicit
        // params below make the row fill the width and wrap its height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GaoDeAddress.PoisBean poisBean = list.get(position);
        holder.mTvName.setText(poisBean.getName());
        holder.mTvDetail.setText(poisBean.getMyAddress());
        // The tag is the only link from a click back to the bound item, and rebinding replaces it.
        holder.mContainer.setTag(poisBean);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return (list == null ? 0 : list.size());
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(GaoDeAddress.PoisBean poisBean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvDetail;
        View mContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onItemClick() {
            GaoDeAddress.PoisBean tag = (GaoDeAddress.PoisBean) mContainer.getTag();
            // Without a listener, the click is ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(tag);
            }
        }
    }
}
