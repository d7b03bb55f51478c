/*
 * Adapter for a swipe-menu list of system messages, each row built from one ListBySysMsg. It
 * supplies the base adapter with the row layout and a holder factory, and onBindDataToView fills a
 * row from the item at that position. The checkbox's tag carries the row's data item so
 * MsgHolder's click handlers can reach it. Checking or unchecking adds or removes the item's id in
 * the static MessageActivityHolder.selectedItemIds collection and tells the optional
 * OnCheckBoxClickListener the new state.
 */
package com.tornerio.pelvelix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.RedBagActivity;
import com.tornerio.pelvelix.base.adapter.BaseSwapMenuAdapter;
import com.tornerio.pelvelix.holder.MessageActivityHolder;
import com.pelvelix.result.ListBySysMsg;
import com.pelvelix.utils.LogUtils;

import pelvelix.tornerio.com.lib_swap_recycleview.SwapMenuListener;

import java.util.List;

public class MSgAdapter extends BaseSwapMenuAdapter<ListBySysMsg> {

    /**
     * Optional; while it is null, checkbox clicks still update the selection but notify no one.
     */
    private OnCheckBoxClickListener onCheckBoxClickListener;

    public void setOnCheckBoxClickListener(OnCheckBoxClickListener onCheckBoxClickListener) {
        this.onCheckBoxClickListener = onCheckBoxClickListener;
    }

    public MSgAdapter(Context context, List<ListBySysMsg> dataList, SwapMenuListener swapMenuListener) {
        super(context, dataList, swapMenuListener);
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(View v) {
        return new MsgHolder(v);
    }

    @Override
    protected int getViewHolderLayout() {
        return R.layout.item_msg;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onBindDataToView(RecyclerView.ViewHolder viewHolder, int position) {
        MsgHolder holder = (MsgHolder) viewHolder;
        ListBySysMsg listItem = mDataList.get(position);


        // Concatenating with an empty string turns any value type into text, and a null value
        // shows as the word "null".
        holder.mTvContent.setText("" + listItem.getMessageContent());
        holder.mTvTitle.setText("" + listItem.getMessageTitle());
        holder.mTvTime.setText("" + listItem.getCreateTime());

        // Each item carries its own edit flag, so edit mode can show the checkbox row by row.
        if (listItem.isEditFlag()) {
            holder.mCbEdit.setVisibility(View.VISIBLE);
        } else {
            holder.mCbEdit.setVisibility(View.GONE);
        }

        // The cancel flag wins over the check flag. When neither is set, the checkbox is
        // cleared.
        if (listItem.isCancleFlag()) {
            holder.mCbEdit.setChecked(false);
        } else if (listItem.isCheck()) {
            holder.mCbEdit.setChecked(true);
        } else {
            holder.mCbEdit.setChecked(false);
        }


        // Message type 1 gets the yellow-bordered background and type 0 the white one. Any other
        // type leaves whatever background the recycled view last had.
        if (listItem.getMessageType() == 1){
            holder.mLLMsg.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_yellow_border_bg_5));
        } else if (listItem.getMessageType() == 0){
            holder.mLLMsg.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_white_corner_bg_5));
        }

        // Status 1 hides the flag image; every other status shows it.
        if (listItem.getStatus() == 1) {
            holder.mIvFLag.setVisibility(View.GONE);
        } else {
            holder.mIvFLag.setVisibility(View.VISIBLE);
        }
        // The tag is reset on every bind, so the click handlers always see the item now in this
        // recycled row rather than an earlier one.
        holder.mCbEdit.setTag(listItem);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Declared as an inner class so its handlers can use the adapter's context and
     * onCheckBoxClickListener.
     */
    class MsgHolder extends RecyclerView.ViewHolder {

        TextView mTvContent; //消息内容
        TextView mTvTitle; //消息标题
        TextView mTvTime;  //消息时间
        ImageView mIvFLag; //已读或者未读标记
        TextView mTvRead;  //标记已读按钮
        TextView mTvDelete;//删除按钮
        CheckBox mCbEdit;  //check按钮

        LinearLayout mLLMsg;

        public MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * The checkbox has already toggled when this runs, so isChecked() gives the state the user
         * just chose.
         */
        void onEdit() {

            ListBySysMsg data = (ListBySysMsg) mCbEdit.getTag();

            if (mCbEdit.isChecked()) {
                // Ids are stored as strings, and the remove below builds the same string form, so
                // add and remove match. Clearing the cancel flag keeps the box checked on the next
                // bind, since that flag overrides the check flag.
                MessageActivityHolder.selectedItemIds.add(data.getId() + "");
                data.setCheck(true);
                data.setCancleFlag(false);
                if (onCheckBoxClickListener != null) {
                    onCheckBoxClickListener.onItemClick(true);
                }

                for (String item : MessageActivityHolder.selectedItemIds) {
                    LogUtils.logError("MSgAdapter", "check id:" + item);
                }
            } else {
                // Removing an id that is not in the collection does nothing.
                MessageActivityHolder.selectedItemIds.remove(data.getId() + "");
                if (onCheckBoxClickListener != null) {
                    onCheckBoxClickListener.onItemClick(false);
                }

                // Unchecking clears the item's check flag.
                data.setCheck(false);
                for (String item : MessageActivityHolder.selectedItemIds) {
                    LogUtils.logError("MSgAdapter", "uncheck id:" + item);
                }
            }

        }

        /**
         * Only messages of type 0 open RedBagActivity; a tap on any other type does nothing.
         */
        void onMsgClick() {
            ListBySysMsg data = (ListBySysMsg) mCbEdit.getTag();
            if (data.getMessageType() == 0) {
                Intent intent = new Intent(context, RedBagActivity.class);
                context.startActivity(intent);
            }

        }

    }

    /**
     * state is true when the checkbox was just checked and false when it was unchecked.
     */
    public interface OnCheckBoxClickListener {
        void onItemClick(boolean state);
    }

}
