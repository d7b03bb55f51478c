/*
 * Presenter contract with one no-argument call fetching hot words.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface ISearchActivityPresenter extends IBasePresenter {
    void getHotWords();
}
