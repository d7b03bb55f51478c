/*
 * Header for an order that is out for delivery. On view creation it shows a fixed in-transit
 * message and shows or hides the red-bag button from the order's share data. It then maps the four
 * button ids to the matching order-operator calls.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.pelvelix.result.ShareResult;

public class OrderReceiveFragment extends OrderOperateBaseFragment {

    TextView mTvInfo;
    TextView mBtnRedBag;

    @Override
    protected void onViewCreate(LayoutInflater inflater, View rootView) {
        super.onViewCreate(inflater, rootView);
        mTvInfo.setText("订单正在配送中，请稍候");
        setmBtnRedBagVisible();
    }

    /**
     * 根据红包ID是否为空，来确定是否隐藏发红包按钮
     */
    private void setmBtnRedBagVisible() {
        // Unlike the finish fragment, this reads detailData without a null check. setOrderData
        // must therefore be called before the view is created, or this throws a
        // NullPointerException.
        ShareResult shareResult = detailData.getResult().getOrderMap().getShare();
        if (shareResult != null) {
            if (!TextUtils.isEmpty(shareResult.getRedenvlpId()) && shareResult.getRedenvlpId() != null) {
                mBtnRedBag.setVisibility(View.VISIBLE);
            } else {
                // An empty or null red-envelope id hides the button but keeps its space in the
                // layout.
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
