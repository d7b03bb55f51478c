/*
 * Presenter contract querying tickets by user id and store id, both strings.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface ITicketActivityPresenter extends IBasePresenter{

    void queryTicket(String userId , String storeId);
}
