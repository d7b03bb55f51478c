/*
 * Lists the logged-in user's saved addresses whose store id matches the constructor's id, and lets
 * the user pick one or add a new address. initViews filters LoginResultHolder's address list into
 * mData once, shows it through DialogTipAdapter, and swaps in a hint when nothing matches. Picking
 * an item makes it the sole default across all saved addresses and reports it to OnDialogListener.
 * Every exit goes through the overridden cancel().
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.AddAddressActivity;
import com.tornerio.pelvelix.adapter.DialogTipAdapter;
import com.tornerio.pelvelix.view.WrapContentLinearLayoutManager;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.activity.BaseActivity;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.entity.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a saved address belonging to store mStoreId, or add a new one. The host must
 * be an older-version BaseActivity (the order screen of that version).
 */
public class StoreTipDialog extends BaseDialog {
    private OnDialogListener onDialogListener;
    Button mAddAddress;
    RecyclerView mRecycleView;
    TextView noAddress;
    TextView noAddress1;
    ImageView noAddress2;
    TextView storeAddress;
    private Address mAddress;
    private String mStoreId;
    /**
     * Filtered subset of the login address list. Adapter positions index this list, not the full
     * one.
     */
    private List<Address> mData = new ArrayList<>();
    private DialogTipAdapter mAdapter;

    public StoreTipDialog(Activity context, ResultCallback resultCallback, String id) {
        super(context, resultCallback);
        mStoreId = id;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }


    public interface OnDialogListener {
        void onSendInfoListener(Address address);
    }

    @Override
    public void cancel() {
        // Dismisses first, then posts event 74 to the host, so item picks, close() and
        // addAddress() all raise that event too.
        super.cancel();
        ((BaseActivity) activity).postRXEvent(74);


    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void initViews(View layout) {
        ButterKnife.bind(this, layout);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(layoutManager);
        noAddress.setVisibility(View.GONE);
        noAddress1.setVisibility(View.GONE);
        noAddress2.setVisibility(View.GONE);
        String storeName = ((BaseActivity) activity).readFromSP("storeName");

        storeAddress.setText(storeName);
        //先从地址列表里筛选出和自提点id相同的地址
        List<Address> addrList = LoginResultHolder.loginResult.getAddrList();
        // The filter runs only while no adapter exists, so a second initViews call reuses mData
        // instead of appending the same addresses again.
        if (mAdapter == null) {

            for (int i = 0; i < addrList.size(); i++) {
                Address address = addrList.get(i);
                // address.getStoreId() must not be null here; a null mStoreId simply matches
                // nothing.
                if (address.getStoreId().equals(mStoreId)) {
                    mData.add(address);
                }
            }
            mAdapter = new DialogTipAdapter(mData, (BaseActivity) activity);
            mRecycleView.setAdapter(mAdapter);
        }
        if (mAdapter != null) {
            mAdapter.setOnRecycleViewListener(new DialogTipAdapter.OnRecycleViewListener() {
                @Override
                public void onItemClickListener(View view, int position) {
                    // Example: addresses A (store s1), B (s2) and C (s1) with mStoreId s1 give
                    // mData [A, C]. Tapping position 1 selects C, and the loop then sets C to "1"
                    // and A and B to "0".
                    mAddress = mData.get(position);

                    // Resets defaults on the shared login result across all stores, matching on
                    // getCustAddrId(), so only the picked address stays "1".
                    for (Address bean : LoginResultHolder.loginResult.getAddrList()) {
                        if (bean.getCustAddrId().equals(mAddress.getCustAddrId())) {
                            bean.setIsDefault("1");
                        } else {
                            bean.setIsDefault("0");
                        }
                    }

                    if (onDialogListener != null) {
                        onDialogListener.onSendInfoListener(mAddress);
                    }
                    cancel();
                }
            });

            //如果自提点没有地址，则显示文字提示
            if (mData.size() == 0) {
                mRecycleView.setVisibility(View.GONE);
                noAddress.setVisibility(View.VISIBLE);
                noAddress1.setVisibility(View.VISIBLE);
                noAddress2.setVisibility(View.VISIBLE);
            }
        }
    }

    //关闭并结束当前页面
    void close() {
        cancel();
        // 0 is Activity.RESULT_CANCELED. The host is then finished, so closing the dialog also
        // leaves that screen.
        activity.setResult(0);
        activity.finish();
    }

    //新增地址
    void addAddress() {
        // The dialog closes, posting event 74, before AddAddressActivity starts; the host stays
        // open underneath.
        cancel();
        Intent intent = new Intent(activity, AddAddressActivity.class);
        activity.startActivity(intent);
    }

}
