/*
 * Presenter contract that loads the presents chosen under one activity rule.
 */
package com.tornerio.pelvelix.ipresenter.parts

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter

interface ISelectedPresentViewPresenter : IBasePresenter {

    fun querySelectedPresentData(actRuleId : String)
}
