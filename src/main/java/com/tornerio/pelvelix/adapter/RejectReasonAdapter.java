/*
 * Lists reject reasons as checkbox rows and reports the picked reason text to an optional
 * OnSelectListener. Each row's checkbox carries its RejectReason as a tag, set during binding, so
 * the click handler wired by the view binder can read the reason text back.
 */
package com.tornerio.pelvelix.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.result.RejectReason;

import java.util.List;

public class RejectReasonAdapter extends RecyclerView.Adapter {

    private Activity activity;

    private List<RejectReason> list;

    public RejectReasonAdapter(Activity activity, List<RejectReason> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RejectReasonHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_reject_reason, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RejectReasonHolder holder = (RejectReasonHolder) viewHolder;
        RejectReason reason = list.get(position);
        // The checked state comes from the model on each bind, so a recycled checkbox does not
        // keep another row's state.
        holder.mCbReason.setChecked(reason.isCheck());
        holder.mCbReason.setText(reason.getReason());
        holder.mCbReason.setTag(reason);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class RejectReasonHolder extends RecyclerView.ViewHolder {


        CheckBox mCbReason;

        public RejectReasonHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        /**
         * By the time a CheckBox click listener runs, the box has already toggled. A checked box
         * therefore means the user just ticked it, and the reason text is sent; unticking sends an
         * empty string. With no listener set, the click is ignored.
         */
        void onSelect(){
            RejectReason reason = (RejectReason) mCbReason.getTag();
            if (mCbReason.isChecked()){
                if (onSelectListener != null)
                onSelectListener.onCbSelect(reason.getReason());
            }else if (onSelectListener != null){
                onSelectListener.onCbSelect("");
            }
        }
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }
    public interface OnSelectListener{
        void onCbSelect(String reasonString);
    }
}
