/*
 * Presenter contract with a single no-argument queryConsult call beside the base operations.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IConsultActivityPresenter extends IBasePresenter{

    void queryConsult();
}
