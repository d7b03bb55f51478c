/*
 * Shows a list of Address entries in a RecyclerView, one row per list element, and fills each
 * row's DialogTipHolder with the receiver name, phone, city and detailed address. The caller
 * passes the list and the activity at construction. The adapter keeps that list reference as
 * given, so getItemCount and onBindViewHolder see later changes to it. An optional
 * OnRecycleViewListener, set through the setter, receives row taps along with the holder's city
 * view and the row position.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.holder.DialogTipHolder;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.entity.Address;

import java.util.List;

public class DialogTipAdapter extends RecyclerView.Adapter<DialogTipHolder> {
    private List<Address> mData;
    private final LayoutInflater mLayoutInflater;
    private BaseActivity mContext;
    private OnRecycleViewListener onRecycleViewListener;


    public DialogTipAdapter(List<Address> mData, BaseActivity mContext) {
        this.mData = mData;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    public void setOnRecycleViewListener(OnRecycleViewListener onRecycleViewListener) {
        this.onRecycleViewListener = onRecycleViewListener;
    }

    @Override
    public DialogTipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params but
        // leaves attaching the view to RecyclerView.
        return new DialogTipHolder(mLayoutInflater.inflate(R.layout.dialog_tip_recycleview, parent, false));
    }

    @Override
    public void onBindViewHolder(final DialogTipHolder holder,final int position) {
        Address address = mData.get(position);
        holder.name.setText(address.getReceiver());
        holder.phone.setText(address.getReceivePhone());
        holder.city.setText(address.getCity());
        holder.detailCity.setText(address.getDetailAddr());

        // The click handler is installed only if a listener is already set when the row binds, so
        // a listener set later reaches only rows bound after that point.
        if (onRecycleViewListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position passed is the value captured when this row was bound.
                    onRecycleViewListener.onItemClickListener(holder.city,position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Callback for row taps; the view it receives is the row's city TextView, not the whole row.
     */
    public interface OnRecycleViewListener{
        public void onItemClickListener(View v,int position);

    }

}
