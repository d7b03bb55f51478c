/*
 * Paged order-list view contract that gets the paging callbacks for item type T and adds success
 * callbacks for deleting, cancelling, reordering and repaying orders. Repayment arrives as either
 * an AliOrderResult or a WXOrderResult, and reordering as either a borrowResult list or an
 * OrderData.
 */
package com.tornerio.pelvelix.iviews.fragment;

import com.tornerio.pelvelix.iviews.base.IPagedView;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.borrowResult;
import com.pelvelix.result.OrderData;

import java.util.List;

public interface IOrderFragmentNew<T> extends IPagedView<T> {
    public void deleteOrderSuccess();


    public void cancleOrderSuccess();


    public void anotherOrderSuccess(List<borrowResult> result);

    public void anotherOrder(OrderData result);


    public void rePayAliSuccess(AliOrderResult result);

    public void rePayWXSuccess(WXOrderResult result);
}
