/*
 * Presenter contract for the paged activity list, adding nothing to IBasePagedPresenter.
 */
package com.tornerio.pelvelix.ipresenter.activity

import com.tornerio.pelvelix.ipresenter.base.IBasePagedPresenter

interface IActivityActivityPresenter : IBasePagedPresenter {

}
