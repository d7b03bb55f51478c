/*
 * Loads the presents selected for an activity rule and reports them to an ISelectedPresentView.
 * querySelectedPresentData sends a GET tagged with code 1002. onRequestSuccess parses the JSON,
 * and only a 1002 result whose parsed code is 200 reaches onSelectedPresentDataGet. Parse errors,
 * any other response code and request failures go to onSelectedPresentDataGetFail.
 */
package com.tornerio.pelvelix.presenters.parts

import com.tornerio.pelvelix.ipresenter.parts.ISelectedPresentViewPresenter
import com.tornerio.pelvelix.iviews.parts.ISelectedPresentView
import com.tornerio.pelvelix.presenters.base.BasePresenter
import com.pelvelix.entity.Result
import com.pelvelix.entity4_0.SelectedPresentResult
import com.pelvelix.utils.JsonUtils
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

class SelectedPresentViewPresenter(var view: ISelectedPresentView) : BasePresenter<ISelectedPresentView>(view), ISelectedPresentViewPresenter {
    override fun onRequestSuccess(result: Result?) {
        super.onRequestSuccess(result)
        val json: String? = result?.response
        var root: JsonNode? = null
        try {
            // A parse failure is logged; root stays null and the view is told the request failed.
            root = JsonUtils.getObjectMapper().readTree(json)
        } catch (e: IOException) {
            e.printStackTrace()
            // Only a 1002 request reports the parse failure; a result with any other request code
            // is dropped without a callback.
            if (result?.requestCode == 1002) {
                mHandler.post { view.onSelectedPresentDataGetFail(result) }
            }
        }
        if (root != null) {
            when (result?.requestCode) {
                1002 -> {
                    val selectedPresentResult = JsonUtils.fromJson(root, SelectedPresentResult::class.java)

                    // Both outcomes are posted through mHandler, so the view is called on the
                    // handler's thread, not the thread that delivered the response.
                    mHandler.post {
                        // A null mapping, or any code other than 200 such as 500, counts as
                        // failure.
                        if (selectedPresentResult != null && selectedPresentResult.code == 200) {
                            view.onSelectedPresentDataGet(selectedPresentResult)
                        } else
                            view.onSelectedPresentDataGetFail(result)
                    }
                }
            }
        }
    }

    override fun querySelectedPresentData(actRuleId: String) {
        val paramsMap = HashMap<String, Any?>()
        paramsMap.put("ruleId", actRuleId)
        paramsMap.put("storeId", storeId)
        paramsMap.put("token", token)
        val result = Result()
        result.requestCode = 1002
        result.requestParams = paramsMap

        requestGet(result, "/app/collection/queryCustomerActivityItems.do", this)
    }

    override fun onRequestFail(result: Result?) {
        super.onRequestFail(result)
        // Unlike the success path, this calls the view directly, without posting through mHandler.
        view.onSelectedPresentDataGetFail(result)
    }
}
