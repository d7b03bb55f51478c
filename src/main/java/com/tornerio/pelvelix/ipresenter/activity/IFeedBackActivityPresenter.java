/*
 * Presenter contract submitting feedback content together with a contact string.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IFeedBackActivityPresenter extends IBasePresenter{

    void feedBack( String content , String contact);
}
