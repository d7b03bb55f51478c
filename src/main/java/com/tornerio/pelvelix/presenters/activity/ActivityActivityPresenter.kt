/*
 * Requests one page of rule presents and tags the request with code 1001, so onRequestSuccess can
 * tell this response apart from other requests.
 */
package com.tornerio.pelvelix.presenters.activity

import com.tornerio.pelvelix.ipresenter.activity.IActivityActivityPresenter
import com.tornerio.pelvelix.iviews.activity.IActivityActivity
import com.tornerio.pelvelix.presenters.base.BasePagedPresenter
import com.pelvelix.entity.Result
import com.pelvelix.entity4_0.ActivityResultBean

class ActivityActivityPresenter(iView: IActivityActivity<ActivityResultBean>):
        BasePagedPresenter<IActivityActivity<ActivityResultBean>>(iView), IActivityActivityPresenter {

    override fun getDataWithPage(page: Int, map: HashMap<String, Any>?) {
        var result: Result = Result()
        result.requestCode = 1001

        // If map is null, no page number, page size or token is added, and requestParams is null.
        map?.put("pageNum",page)
        map?.put("pageSize", iView.pageSize)
        map?.put("token",token)
        result.requestParams = map

        requestGet(result, "/app/cust/open/queryRulePresent.do" ,this)
    }

    override fun onRequestSuccess(result: Result?) {
        super.onRequestSuccess(result)

        // Results are dispatched by the request code set when the request was sent; 1001 matches
        // getDataWithPage.
        when(result?.requestCode) {
            1001 -> {
                var response = result?.response
            }
            1002 -> {
            }
        }
    }

}
