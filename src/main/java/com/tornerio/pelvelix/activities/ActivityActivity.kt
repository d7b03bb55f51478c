/*
 * A paged list screen for ActivityResultBean items built on BasePagedActivity. Its overrides hand
 * the base class a page size of ten, an empty parameter map, the pull-to-refresh view, a presenter
 * and an adapter. The view, presenter and adapter are each looked up or created lazily and then
 * reused. Load failure and empty results are ignored.
 */
package com.tornerio.pelvelix.activities

import android.app.Activity
import android.content.Intent
import com.tornerio.pelvelix.R
import com.tornerio.pelvelix.adapter.ActivityAdapter
import com.tornerio.pelvelix.base.activity.BasePagedActivity
import com.tornerio.pelvelix.base.adapter.BasePageAdapter
import com.tornerio.pelvelix.ipresenter.activity.IActivityActivityPresenter
import com.tornerio.pelvelix.iviews.activity.IActivityActivity
import com.tornerio.pelvelix.presenters.activity.ActivityActivityPresenter
import com.pelvelix.annotation.FieldMarker
import com.pelvelix.entity.firstPage.ItemListOutLet
import com.pelvelix.entity4_0.ActivityResultBean
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView

class ActivityActivity : BasePagedActivity<ActivityResultBean, IActivityActivityPresenter>(), IActivityActivity<ActivityResultBean> {
    var pullToRefresh: PullToRefreshRecyclerView? = null

    override fun getPageSize(): Int = 10

    companion object {
        /**
         * Launch helper that puts the ItemListOutLet into the intent under the key "data".
         */
        fun startActivityActivity(activity: Activity, itemListOutLet: ItemListOutLet) {
            val ii = Intent(activity, ActivityActivity::class.java)
            ii.putExtra("data", itemListOutLet)
            activity.startActivity(ii)
        }
    }

    /**
     * Left empty, so a failed load shows no message and leaves the list as it was.
     */
    override fun onDataGetFail() {

    }

    override fun noData(totalSize: String?) {
    }


    override fun isPageEnable(): Boolean = true

    /**
     * No request parameters are supplied, and each call returns a new empty map.
     */
    override fun getRequestParams(): HashMap<String, Any> = HashMap()

    override fun getPullToRefreshRecyclerView(): PullToRefreshRecyclerView? {
        // The view is looked up once and cached. The cast throws if the id is missing from the
        // layout or names another view type.
        if (pullToRefresh == null) pullToRefresh = findViewById(R.id.pull_to_refresh) as PullToRefreshRecyclerView
        return pullToRefresh
    }

    @FieldMarker
    private var present: IActivityActivityPresenter? = null
    /**
     * The first call creates a presenter bound to this screen, and later calls return that same
     * instance.
     */
    override fun getPresenter(): IActivityActivityPresenter {
        if (present == null) {
            present = ActivityActivityPresenter(this)
        }
        return present as IActivityActivityPresenter
    }

    override fun getAdapter(): BasePageAdapter<*> {
        // An adapter already set on the RecyclerView is reused. Until one is set, each call builds
        // a new ActivityAdapter over mDataList.
        return if (mRcv.adapter == null) {
            ActivityAdapter(this, mDataList, this)
        } else {
            mRcv.adapter as BasePageAdapter<*>
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_activity
    }
}
