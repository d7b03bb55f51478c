/*
 * RecyclerView header row for the address list that offers two ways to pick an address.
 * onAddAddress opens SelectPoiActivity with a "from" extra. onStore opens WebViewActivity on the
 * store-address URL and waits for a result. The constructor stores the Context and binds the
 * views, and AddressHeadHolder$$ViewBinder calls both methods from click listeners.
 */
package com.tornerio.pelvelix.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.activities.SelectAddressActivity;
import com.tornerio.pelvelix.activities.SelectPoiActivity;
import com.tornerio.pelvelix.activities.WebViewActivity;
import com.pelvelix.common.AppConstants;

public class AddressHeadHolder extends RecyclerView.ViewHolder{

    public LinearLayout locationAddress;
    public TextView location;
    public LinearLayout linearLayout;
    /**
     * Used to start activities. onStore casts it to Activity, so a non-Activity context makes a
     * click there throw ClassCastException.
     */
    private Context mContext;

    public void onAddAddress(){
        Intent intent = new Intent(mContext, SelectPoiActivity.class);
        // The "from" extra is always the simple name of SelectAddressActivity, whichever context
        // started the intent.
        intent.putExtra("from", SelectAddressActivity.class.getSimpleName());
        mContext.startActivity(intent);
    }

    public void onStore(){
        // The result returns to the hosting Activity under request code 1001, which is why the
        // context is cast to Activity instead of calling startActivity.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", AppConstants.storeAddressUrl);
        intent.putExtra("title", "从店铺地址选择配送地址");
        ((Activity)mContext).startActivityForResult(intent, 1001);
    }

    public AddressHeadHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        // Fills the public fields and click listeners through the matching ViewBinder. Until this
        // runs, every view field is null.
        ButterKnife.bind(this, itemView);
    }
}
