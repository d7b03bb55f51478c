/*
 * Paged presenter contract adding no methods beyond getDataWithPage and the base operations.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter;

public interface ICategoryActivityPresenter extends IBasePagedPresenter {
}
