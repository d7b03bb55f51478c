/*
 * Shows a list of past red packets through a RedBagHistoryAdapter built without data. The
 * title-bar menu button becomes a clear action that asks for confirmation in a yes/no dialog.
 */
package com.tornerio.pelvelix.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.adapter.RedBagHistoryAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.base.dialog.DialogYesOrNo;

public class RedBagHistoryActivity extends BaseActivity {

    RecyclerView mRcv;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_red_bag_history;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("历史红包");
        // Labels the menu edit button 清空; taps on it arrive in onMenuEditBtnClick below.
        setMenuEditBtnText("清空", 0);

        mRcv.setLayoutManager(new LinearLayoutManager(this));
        RedBagHistoryAdapter adapter = new RedBagHistoryAdapter();
        mRcv.setAdapter(adapter);
    }

    @Override
    protected void onMenuEditBtnClick() {
        // Each setter returns the dialog for chaining, and show is the last call, after the
        // listener and message are set.
        new DialogYesOrNo(this)
                .setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                    }
                })
                .setMsg("确定清空所有历史红包？")
                .show();
    }
}
