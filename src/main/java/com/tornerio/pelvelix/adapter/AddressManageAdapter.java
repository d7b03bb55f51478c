/*
 * Shows saved delivery addresses, each row with receiver, phone, address, store and opening hours,
 * plus a label and a default-address line. onBindViewHolder stores the Address on the row
 * container as a tag. The holder's shared click handler reads it back and either passes it to the
 * optional selection listener or opens EditAddressActivity. That screen is started for result
 * through the Activity given to the constructor, so that Activity receives the result under
 * request code 1001.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.EditAddressActivity;
import com.pelvelix.entity.Address;

import java.util.List;

public class AddressManageAdapter extends RecyclerView.Adapter<AddressManageAdapter.ViewHolder> {
    private List<Address> addressList;
    private OnAddressItemClickListener onAddressItemClickListener;
    /**
     * Used only to start the edit screen for result, so the result comes back to this Activity.
     */
    private Activity activity;

    public AddressManageAdapter(Activity activity,List<Address> list) {
        this.addressList = list;
        this.activity=activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Address address = addressList.get(position);
        holder.mTvReceiver.setText(address.getReceiver());
        holder.mTvReceiverPhone.setText(address.getReceivePhone());
        // City and detail address are joined with no separator.
        holder.mTvReceiverAddress.setText(address.getCity() + address.getDetailAddr());
        holder.mTvStoreName.setText(address.getStoreName());
        holder.mTvOpeningTime.setText("营业时间：" + address.getOpenTime() + "-" + address.getCloseTime());
        holder.mContainer.setTag(address);
        // The label hides when it is empty, or when it is the default text while isDefault is 0.
        // For example, label 默认 with isDefault 1 shows, and with isDefault 0 it hides; any other
        // label text shows.
        if (TextUtils.isEmpty(address.getLabel()) || ("0".equals(address.getIsDefault()) && "默认".equals(address.getLabel())))
        {
            holder.mTvLabel.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvLabel.setText(address.getLabel());
            holder.mTvLabel.setVisibility(View.VISIBLE);
        }
        // Only isDefault equal to 1 shows the line. INVISIBLE keeps its space in the row.
        if ("1".equals(address.getIsDefault()))
        {
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (addressList == null ? 0 : addressList.size());
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener onAddressItemClickListener) {
        this.onAddressItemClickListener = onAddressItemClickListener;
    }

    public interface OnAddressItemClickListener {
        void onAddressItemClick(Address address);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvReceiver;
        TextView mTvReceiverPhone;
        TextView mTvReceiverAddress;
        TextView mTvStoreName;
        TextView mTvOpeningTime;
        View mContainer;
        TextView mTvLabel;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both the container and the edit icon call here, and the view id picks the branch. Any
         * other id does nothing.
         */
        void onEditAddressClick(View view) {
            Address address = (Address) mContainer.getTag();
            switch (view.getId()) {
                case R.id.ll_address_container:
                    if (onAddressItemClickListener != null) {
                        onAddressItemClickListener.onAddressItemClick(address);
                    }
                    break;
                case R.id.iv_edit_address:
                    Intent intent = new Intent(activity, EditAddressActivity.class);
                    Bundle bundle = new Bundle();
                    // The Address goes into a Bundle under the key data, and that Bundle is put on
                    // the intent under data too. The edit screen must therefore read the bundle
                    // extra before it can get the address.
                    bundle.putSerializable("data",address);
                    intent.putExtra("data",bundle);
                    activity.startActivityForResult(intent,1001);
                    break;
            }

        }
    }
}
