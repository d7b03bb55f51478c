/*
 * ViewHolder for a row that shows a name, a phone number and two address lines. A tap on the row
 * container is passed on as a click on the city view.
 */
package com.tornerio.pelvelix.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DialogTipHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public TextView phone;
    public TextView city;
    public TextView detailCity;
    public DialogTipHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
    void onClick(){
        city.performClick();
    }
}
