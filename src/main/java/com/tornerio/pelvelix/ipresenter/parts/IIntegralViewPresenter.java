/*
 * Presenter contract with two no-argument calls, one to query integral and one to add it.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IIntegralViewPresenter extends IBasePresenter {

    void queryIntegral();

    void addIntegral();
}
