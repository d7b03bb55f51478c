/*
 * Header for a finished order. It shows the actual delivery time and decides from the order's
 * share data whether the red-bag button is visible. Button taps go to the hosting activity's order
 * operator. Unlike the receive fragment, it tolerates detailData being unset when the view is
 * created.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.interfaces.IOrderDetailHeaderFragment;
import com.pelvelix.result.ShareResult;

public class OrderFinishFragment extends OrderOperateBaseFragment implements IOrderDetailHeaderFragment {

    TextView tvFinishTime;
    TextView btnSendRedBag;
    TextView btnOneMoreOrder;

    /**
     * 根据红包ID是否为空，来确定是否隐藏发红包按钮
     */
    private void setmBtnRedBagVisible() {
        // detailData may still be null here, as onViewCreate also allows for the finish time.
        ShareResult shareResult = detailData != null ? detailData.getResult().getOrderMap().getShare() : null;
        if (shareResult != null) {
            // TextUtils.isEmpty treats null as empty, so the button is shown only for a non-empty
            // id. For example, an id of "" hides it, and so does null.
            if (!TextUtils.isEmpty(shareResult.getRedenvlpId()) && shareResult.getRedenvlpId() != null) {
                btnSendRedBag.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the layout, so the
                // neighbouring button does not shift.
                btnSendRedBag.setVisibility(View.INVISIBLE);
            }
        } else {
            btnSendRedBag.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_finished;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View rootView) {
        super.onViewCreate(inflater, rootView);
        if (detailData != null) {
            tvFinishTime.setText("完成时间：" + detailData.getResult().getOrderMap().getOrder().getDeliveryActualTime());
        }
        setmBtnRedBagVisible();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_red_bag:
                getOrderOperator().sendRedBag(detailData);
                break;
            case R.id.btn_one_more_order:
                getOrderOperator().anotherOrder(detailData);
                break;

        }
    }
}
