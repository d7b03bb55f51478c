/*
 * Supplies a red-bag history list whose rows are item_red_bag_history layouts inflated at full
 * width. Binding writes nothing into a row, and the item count is fixed at 13, so the list shows
 * 13 copies of the layout exactly as inflated.
 */
package com.tornerio.pelvelix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tornerio.pelvelix.R;

public class RedBagHistoryAdapter extends RecyclerView.Adapter<RedBagHistoryAdapter.ViewHolder>{

    @Override
    public RedBagHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_bag_history, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedBagHistoryAdapter.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 13;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
