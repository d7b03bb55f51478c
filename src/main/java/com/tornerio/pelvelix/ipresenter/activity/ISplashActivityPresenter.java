/*
 * Presenter contract querying ad data for a store id and checking whether to upload an error log.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface ISplashActivityPresenter extends IBasePresenter {
    void queryAdData(String storeId);

	void checkToUploadErrorLog();
}
