/*
 * ViewHolder for a selectable address row, like AddressHolder but without edit or delete buttons.
 * A tap on the row container is forwarded to the radio button through onClick.
 */
package com.tornerio.pelvelix.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class SelectAddressItemHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView phone;
    public TextView detail;
    public TextView mTvDetail;
    public RadioButton checkBox;
    public SelectAddressItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    void onClick(){
        checkBox.performClick();
    }

}
