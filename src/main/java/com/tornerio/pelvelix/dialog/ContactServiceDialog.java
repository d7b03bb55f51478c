/*
 * Shows a cancelable dialog listing three service phone lines in a RecyclerView. initViews builds
 * the fixed list of ServiceNumber entries and hands it to the inner Adapter. The Adapter shows
 * each title in a TextView row and stores the entry as that row's tag. Tapping a row closes the
 * dialog, reads the entry back from the tag and dials its number through PhoneUtils; the close
 * icon only closes the dialog.
 */
package com.tornerio.pelvelix.dialog;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.pelvelix.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系他们
 */
public class ContactServiceDialog extends DialogHelper {
    public ContactServiceDialog(BaseActivity activity) {
        super(activity);
        initDialog();
    }
    RecyclerView mRcv;
    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_contact_service;
    }

    @Override
    protected void initViews(View mView) {
        // A LinearLayoutManager stacks the rows vertically by default, and a RecyclerView with no
        // layout manager lays out no rows.
        mRcv.setLayoutManager(new LinearLayoutManager(activity));
        List<ServiceNumber> mList = new ArrayList<>();
        // Each entry pairs the title shown in the row with the bare number string that is dialed.
        mList.add(new ServiceNumber("深圳市：0755-12345670", "0755-12345670"));
        mList.add(new ServiceNumber("惠州市：0752-1234567", "0752-1234567"));
        mList.add(new ServiceNumber("广州市：020-12345678", "020-12345678"));
        Adapter mAdapter = new Adapter(mList);
        mRcv.setAdapter(mAdapter);
    }

    void onCloseClick() {
        cancel();
    }

    /**
     * This is a non-static inner class so onClick can call the dialog's cancel and use its
     * activity.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mTv = (TextView) itemView;
            // The holder is its own click listener, so one listener per row serves whichever entry
            // is bound to it later.
            mTv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The dialog closes before dialing. The entry comes from the tag that onBindViewHolder
            // sets, so after recycling it matches the text currently shown. A view with no tag is
            // ignored.
            cancel();
            ServiceNumber mNumber = (ServiceNumber) v.getTag();
            if (mNumber != null){
                String number = mNumber.getNumber();
                PhoneUtils.call(activity, number);
            }
        }
    }

    class Adapter extends RecyclerView.Adapter<ViewHolder> {
        private List<ServiceNumber> list;

        public Adapter(List<ServiceNumber> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the root's layout attributes, so the next line
            // sets full width and wrap-content height explicitly.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_textview, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ServiceNumber number = list.get(position);
            holder.mTv.setText(number.getTitle());
            holder.mTv.setTag(number);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Holds one phone line: the title is the row text and the number is the string passed to
     * PhoneUtils.call.
     */
    class ServiceNumber {
        private String title;
        private String number;

        public ServiceNumber(String title, String number) {
            this.title = title;
            this.number = number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
