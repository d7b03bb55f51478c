/*
 * Shows the header for an order whose return has been requested. It has a fixed status title, an
 * optional detail message passed in at construction, and four buttons. Each button hands the
 * current order data to the hosting activity's order operator. It reuses the same layout as the
 * cancel-agreed fragment.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

/**
 * 已申请退单的订单状态界面
 */
@SuppressLint("ValidFragment")
public class OrderApplyReturnOrderFragment extends OrderOperateBaseFragment {

    TextView mTvStatus;
    TextView mTvStatusInfo;

    private String statusInfo;
    TextView btnRejectOrder;
    TextView btnFastenOrder;

    /**
     * statusInfo may be null or empty, and in that case onViewCreate leaves the detail text and
     * the button clickability as they are.
     */
    public OrderApplyReturnOrderFragment(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_cancel_agreed;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View rootView) {
        super.onViewCreate(inflater, rootView);
        mTvStatus.setText("已申请退单");
        if (!TextUtils.isEmpty(statusInfo)) {
            mTvStatusInfo.setText(statusInfo);
            // Clickability is turned off only for this exact message, and any other non-empty text
            // turns both buttons back on. Attaching a click listener makes a view clickable, so
            // this setting only holds if binding ran before this method.
            if (statusInfo.equals("您已申请退单，等待商家确认")) {
                btnFastenOrder.setClickable(false);
                btnRejectOrder.setClickable(false);
            } else {
                btnFastenOrder.setClickable(true);
                btnRejectOrder.setClickable(true);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_service:
                getOrderOperator().contactService(detailData.getResult().getOrderMap().getStorephone());
                break;
            case R.id.btn_to_again_order:
                getOrderOperator().anotherOrder(detailData);
                break;
            case R.id.btn_reject_order:
                getOrderOperator().rejectOrder(detailData);
                break;
            case R.id.btn_fasten_order:
                getOrderOperator().fastenOrder(detailData);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound fields through the view binder, so the fragment no longer holds
        // views from the destroyed layout.
        ButterKnife.unbind(this);
    }
}
