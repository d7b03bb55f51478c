/*
 * Paged presenter contract with no methods of its own, only getDataWithPage and base operations.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter;

public interface ISearchResultActivityPresenter extends IBasePagedPresenter {
}
