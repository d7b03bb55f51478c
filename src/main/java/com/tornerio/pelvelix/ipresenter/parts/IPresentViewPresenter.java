/*
 * Presenter contract that queries presents for goods ids passed as one string.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IPresentViewPresenter extends IBasePresenter{
    void queryPresentList(String goodsIds);
}
