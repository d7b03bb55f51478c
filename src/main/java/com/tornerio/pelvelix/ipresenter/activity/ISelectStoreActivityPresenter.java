/*
 * Presenter contract with one no-argument store query beside the base operations.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface ISelectStoreActivityPresenter extends IBasePresenter {

    void queryStore();

}
