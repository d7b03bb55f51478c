/*
 * Shows a list of delivery addresses in a RecyclerView and reports which one the user taps.
 * onBindViewHolder fills a row from the Address at its position and stores that Address as the
 * container's tag. A tap reaches ViewHolder.onItemClick through the view binder, reads the tag
 * back and passes the Address to the listener set through setOnAddressSelectedListener.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.entity.Address;

import java.util.List;

/**
 * Description: 选择收货地址适配器
 */
public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.ViewHolder> {
    /**
     * The list is kept by reference, so changes the caller makes show up after the adapter is
     * notified.
     */
    private List<Address> addressList;
    private OnAddressSelectedListener onAddressSelectedListener;

    public SelectAddressAdapter(List<Address> addressList) {
        this.addressList = addressList;
    }

    @Override
    public SelectAddressAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout_width and layout_height of the item layout's root are not
        // applied, and RecyclerView supplies default layout params instead.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_select_address, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectAddressAdapter.ViewHolder viewHolder, int i) {
        Address address = addressList.get(i);
        viewHolder.mTvReceiver.setText(address.getReceiver());
        viewHolder.mTvReceiverPhone.setText(address.getReceivePhone());
        // City and detail address are joined with no separator.
        viewHolder.mTvReceiverAddress.setText(address.getCity() + address.getDetailAddr());
        viewHolder.mTvStoreName.setText(address.getStoreName());
        viewHolder.mTvOpeningTime.setText("营业时间：" + address.getOpenTime() + "-" + address.getCloseTime());
        // The tag lets a click report the address currently bound to this recycled row, not the
        // one it was created for.
        viewHolder.mContainer.setTag(address);
        // The label is hidden when it is empty, or when it reads "默认" on an address whose
        // isDefault is "0". INVISIBLE keeps the label's space, so rows stay aligned.
        if (TextUtils.isEmpty(address.getLabel()) || ("0".equals(address.getIsDefault()) && "默认".equals(address.getLabel()))) {
            viewHolder.mTvLabel.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mTvLabel.setText(address.getLabel());
            viewHolder.mTvLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads it.
        return addressList == null ? 0 : addressList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvReceiver;

        TextView mTvReceiverPhone;

        TextView mTvReceiverAddress;

        TextView mTvStoreName;

        TextView mTvOpeningTime;

        TextView mTvLabel;

        View mContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void onItemClick() {
            // A missing listener makes the tap a no-op.
            Address address = (Address) mContainer.getTag();
            if (onAddressSelectedListener != null) {
                onAddressSelectedListener.onAddressSelected(address);
            }
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        this.onAddressSelectedListener = onAddressSelectedListener;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(Address address);
    }
}
