/*
 * Shows a list of activity rules. The rules passed in the "data" extra are used only as a set of
 * ids. The full rule objects are taken from the cache, filtered to those ids, and shown in a
 * vertical RecyclerView through ActivityListAdapter. If the passed list is empty, or the cache
 * returns null, the screen shows a toast and closes instead.
 */
package com.tornerio.pelvelix.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.tornerio.pelvelix.R
import com.tornerio.pelvelix.adapter.ActivityListAdapter
import com.tornerio.pelvelix.base.activity.BaseActivity
import com.pelvelix.entity.firstPage.ActivityRule
import java.io.Serializable

class ActivityListActivity : BaseActivity() {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_activity_list
    }

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)
        setTitle("活动列表")

        initViews()
    }

    private fun initViews() {
        val rules = intent.getSerializableExtra("data") as List<ActivityRule>
        if (rules.isNotEmpty()) {
            // A null cache ends setup here, and the return keeps the list code below from running.
            val allRules = getActivityRulesFromCache()
            if (allRules == null) {
                toast("没有显示的内容")
                finish()
                return
            }
            // keep the cached rules whose id occurs in the passed rule ids
            val resultRules = arrayListOf<ActivityRule>()
            (0..allRules.size - 1).forEach {
                // For example, passed ids {3, 7} against cached ids [7, 5, 3] give [7, 3]. Each
                // cached rule costs one scan of the passed list.
                val acId = allRules[it].actRuleId
                // Exact id match against the passed rules. The result keeps the cache's order, not
                // the order of the passed rules.
                if (rules.any { r -> r.actRuleId == acId }) {
                    resultRules.add(allRules[it])
                }
            }

            val rcv = findViewById(R.id.rcv) as RecyclerView
            rcv.layoutManager = LinearLayoutManager(this@ActivityListActivity)
            val adapter = ActivityListAdapter(this@ActivityListActivity, resultRules)
            rcv.adapter = adapter
        } else {
            // An empty passed list gets the same toast and close as a missing cache.
            toast("没有显示的内容")
            finish()
        }
    }

    companion object {
        fun startActivity(activity: Activity, list: List<ActivityRule>) {
            val ii = Intent(activity, ActivityListActivity::class.java)
            // The cast throws ClassCastException unless the caller's list class is Serializable.
            ii.putExtra("data", list as Serializable)
            activity.startActivity(ii)
        }
    }
}
