/*
 * Shows a list of RedBag entries, one row per bag with its amount, name and spending limit. The
 * adapter is declared without a holder type, so onBindViewHolder casts back to the
 * RedEnvelopHolder that onCreateViewHolder creates for every row. The holder's fields are filled
 * by ButterKnife.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.entity.RedBag;

import java.util.ArrayList;

public class RedEnvelopAdapter extends RecyclerView.Adapter {
	
	private Activity activity;
	private ArrayList<RedBag> redBags;
	
	public RedEnvelopAdapter(Activity activity, ArrayList<RedBag> redBags) {
		this.activity = activity;
		this.redBags = redBags;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new RedEnvelopHolder(
				LayoutInflater.from(activity).inflate(R.layout.item_red_envelop, null));
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		RedEnvelopHolder holder = (RedEnvelopHolder) viewHolder;
		RedBag bag = redBags.get(position);
		holder.tvBagLimit.setText("满" + bag.getUseLimit() + "元使用");
		// Appending an empty string turns the amount into a String, so the CharSequence overload
		// of setText is the one called.
		holder.tvPrice.setText(bag.getAmount() + "");
		holder.tvBagName.setText(bag.getCouponName());
	}
	
	@Override
	public int getItemCount() {
		return redBags == null ? 0 : redBags.size();
	}
	
	class RedEnvelopHolder extends RecyclerView.ViewHolder {
		
		public RedEnvelopHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
		
		TextView tvPrice;
		TextView tvBagName;
		TextView tvBagLimit;
	}
}
