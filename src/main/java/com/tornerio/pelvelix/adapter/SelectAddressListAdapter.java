/*
 * Lists delivery addresses below one header row that shows the current located address. Item count
 * is the address count plus one, and address rows read mData at position minus one. For example,
 * three addresses give four items, and position 2 shows mData.get(1). Clicks go to an
 * OnLocationListener, but only when the constructing context implements it. Otherwise all clicks
 * are ignored.
 */
package com.tornerio.pelvelix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.holder.AddressHeadHolder;
import com.tornerio.pelvelix.holder.SelectAddressItemHolder;
import com.pelvelix.entity.Address;

import java.util.List;

public class SelectAddressListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the header row. It differs from the default type 0 returned for address rows.
     */
    private static final int HEAD_VIEW = 1;
    /**
     * Header text shown until setmLocation replaces it.
     */
    private String mLocation = "点击定位当前地址";
    private OnLocationListener mListener;
    private final LayoutInflater mLayoutInflater;
    private List<Address> mData;
    private Context mContext;

    public SelectAddressListAdapter(Context context, List<Address> data) {
        mContext = context;
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(mContext);
        // The listener is taken from the context only when that context implements the interface.
        if (context instanceof OnLocationListener) {
            mListener = (OnLocationListener) context;
        }
    }

    public String getmLocation() {
        return mLocation;
    }

    /**
     * Only stores the text. The header shows it on its next bind, e.g. after notifyDataSetChanged.
     */
    public void setmLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEAD_VIEW)
            return new AddressHeadHolder(mContext, mLayoutInflater.inflate(R.layout.address_head_view, parent, false));
        return new SelectAddressItemHolder(mLayoutInflater.inflate(R.layout.address_iten_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressHeadHolder) {
            AddressHeadHolder addressHolder = (AddressHeadHolder) holder;
            addressHolder.locationAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Rebinding all rows refreshes the header with the current mLocation
                        // before the listener starts locating.
                        notifyDataSetChanged();
                        mListener.onLocation();
                    }
                }
            });
            addressHolder.location.setText(getmLocation());
        } else {
            SelectAddressItemHolder itemHolder = (SelectAddressItemHolder) holder;
            // The header takes position 0, so address data is offset by one.
            final Address address = mData.get(position - 1);
            itemHolder.name.setText(address.getReceiver());
            itemHolder.phone.setText(address.getReceivePhone());
            itemHolder.detail.setText(address.getCity());
            itemHolder.mTvDetail.setText(address.getDetailAddr());
            // getIsDefault is dereferenced directly, so it must not be null. Only "1" checks the
            // button. Both branches set the state because holders are recycled.
            if (address.getIsDefault().equals("1")) {
                itemHolder.checkBox.setChecked(true);
            } else {
                itemHolder.checkBox.setChecked(false);
            }
            itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The radio button has already toggled when this runs, so the address is
                    // reported only when the click leaves it checked.
                    if (mListener != null && ((RadioButton) view).isChecked()) {
                        mListener.onSelectAddress(address);
                    }
                }
            });
            // Tapping anywhere on the row reports the address whatever the radio state.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onSelectAddress(address);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The extra one is the header row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header. Every other position falls back to the default view
        // type, 0.
        return position == 0 ? HEAD_VIEW : super.getItemViewType(position);
    }

    /**
     * Implemented by the host context to receive header taps and address choices.
     */
    public interface OnLocationListener {
        void onLocation();

        void onSelectAddress(Address address);
    }
}
