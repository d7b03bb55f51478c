/*
 * Shows a cancelled-and-agreed order by copying the order's status text into the detail line. It
 * routes contact-service and order-again taps to the hosting activity's order operator.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tornerio.pelvelix.R;

public class OrderCancelAgreedFragment extends OrderOperateBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_cancel_agreed;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View rootView) {
        super.onViewCreate(inflater, rootView);
        // detailData and every link of the result chain must be non-null, or this throws. An empty
        // or null status text leaves the layout's default text in place.
        if (!TextUtils.isEmpty(detailData.getResult().getOrderMap().getOrder().getStatusText())) {
            mTvStatusInfo.setText(detailData.getResult().getOrderMap().getOrder().getStatusText());
        }
    }

    TextView mTvStatusInfo;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_service:
                getOrderOperator().contactService(detailData.getResult().getOrderMap().getStorephone());
                break;
            case R.id.btn_to_again_order:
                getOrderOperator().anotherOrder(detailData);
                break;
        }
    }
}
