/*
 * Fragment presenter contract with no methods beyond IBasePresenter.
 */
package com.tornerio.pelvelix.ipresenter.fragment;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IMyZoneFragmentPresenter extends IBasePresenter {
}
