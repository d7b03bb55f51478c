/*
 * Binds the shared presenter behaviour to views implementing IPagedView under the
 * IBasePagedPresenter contract; all request handling is inherited.
 */
package com.tornerio.pelvelix.presenters.base;

import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter;
import com.tornerio.pelvelix.iviews.base.IPagedView;

/**
 * Presenter基类
 */
public abstract class BasePagedPresenter<P extends IPagedView> extends BasePresenter<P> implements IBasePagedPresenter {

    public BasePagedPresenter(P iView) {
        super(iView);
    }

}
