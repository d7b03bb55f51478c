/*
 * Header for a cancelled order that uses the canceled-order layout. Its two buttons hand the
 * current order to the hosting activity's order operator, either to call the store or to order
 * again.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.view.View;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.interfaces.IOrderDetailHeaderFragment;

public class OrderCancelFragment extends OrderOperateBaseFragment implements IOrderDetailHeaderFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_canceled;
    }

    TextView tvCancelReason;

    /**
     * The store phone is read from detailData at click time, so the order data must be set by
     * then.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_service:
                getOrderOperator().contactService(detailData.getResult().getOrderMap().getStorephone());
                break;
            case R.id.btn_another_order:
                getOrderOperator().anotherOrder(detailData);
                break;

        }
    }
}
