/*
 * Implemented by order detail header fragments to receive order detail data.
 */
package com.tornerio.pelvelix.interfaces;

import com.pelvelix.entity.orderDetail.OrderRoot;

public interface IOrderDetailHeaderFragment {
    void setOrderData(OrderRoot detailData);
}
