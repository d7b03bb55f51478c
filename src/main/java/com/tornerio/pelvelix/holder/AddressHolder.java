/*
 * ViewHolder for one saved-address row with name, phone, detail text, a radio button and
 * edit/delete buttons. The constructor binds these views, and a tap on the row is forwarded to the
 * radio button.
 */
package com.tornerio.pelvelix.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AddressHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public TextView phone;
    public TextView detail;
    public TextView mTvDetail;
    public RadioButton checkBox;
    public ImageButton edit;
    public ImageButton delete;


    public AddressHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

     void onClick(){
        checkBox.performClick();
    }
}
