/*
 * Presenter contract for caching ShareResult objects. One call stores a result, and the other
 * fetches one back by a string id.
 */
package com.tornerio.pelvelix.ipresenter.parts;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.result.ShareResult;

public interface IShareCacheViewPresenter extends IBasePresenter{

    void addShareResultCache(ShareResult shareResult);

    ShareResult queryShareResultCache(String id);

}
