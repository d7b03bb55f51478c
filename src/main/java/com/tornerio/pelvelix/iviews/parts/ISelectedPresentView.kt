/*
 * View callbacks that receive the selected-present result, or the failed Result, which may be
 * null.
 */
package com.tornerio.pelvelix.iviews.parts

import com.tornerio.pelvelix.iviews.base.IBaseView
import com.pelvelix.entity.Result
import com.pelvelix.entity4_0.SelectedPresentResult

interface ISelectedPresentView : IBaseView {

    fun onSelectedPresentDataGet(selectedPresentResult: SelectedPresentResult)

    fun onSelectedPresentDataGetFail(result: Result?)
}
