/*
 * Shows an order waiting for receipt. Once the view is created, it shows or hides the red-bag
 * button from the order's share data. It sends reject, fasten, reorder and red-bag taps to the
 * order operator with the current detail data.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.pelvelix.result.ShareResult;

@SuppressWarnings("all")
public class OrderWaitForReceiveFragment extends OrderOperateBaseFragment {

    TextView mBtnRedBag;

    @Override
    protected void onViewCreate(LayoutInflater inflater, View root) {
        super.onViewCreate(inflater, root);
        setmBtnRedBagVisible();
    }

    /**
     * The button is visible only when the order has a share with a non-empty red-envelope id. A
     * missing share, or an empty or null id, gives INVISIBLE, which keeps the button's space in
     * the layout.
     */
    private void setmBtnRedBagVisible() {
        // 主要是控制发送红包按钮的
        ShareResult share = detailData
                .getResult().getOrderMap().getShare();

        if (share != null) {
            if (!TextUtils.isEmpty(share.getRedenvlpId()) && share.getRedenvlpId() != null) {
                mBtnRedBag.setVisibility(View.VISIBLE);
            } else {
                mBtnRedBag.setVisibility(View.INVISIBLE);
            }
        } else {
            mBtnRedBag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_wait_for_receive;
    }

    /**
     * Ids without a case do nothing.
     */
    @SuppressWarnings("all")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reject_order:
                getOrderOperator().rejectOrder(detailData);
                break;
            case R.id.btn_fasten_order:
                getOrderOperator().fastenOrder(detailData);
                break;
            case R.id.btn_another_order:
                getOrderOperator().anotherOrder(detailData);
                break;
            case R.id.btn_send_red_bag:
                getOrderOperator().sendRedBag(detailData);
                break;
        }
    }



}
