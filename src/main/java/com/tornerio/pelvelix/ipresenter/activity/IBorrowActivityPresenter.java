/*
 * Presenter contract querying borrow data by an integer user id and store id.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IBorrowActivityPresenter extends IBasePresenter{

    void queryBorrow(int userId , int storeId);
}
