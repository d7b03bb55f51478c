/*
 * Paged presenter contract that also adds or removes an ItemList as a present.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter;
import com.pelvelix.entity.firstPage.ItemList;

public interface IPresentActivityPresenter extends IBasePagedPresenter {
    void addPresent(final ItemList item);

    void removePresent(final ItemList item);
}
