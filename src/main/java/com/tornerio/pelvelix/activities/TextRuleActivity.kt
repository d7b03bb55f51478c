/*
 * Shows a plain-text rule taken from the "data" extra. An empty value shows a toast and closes the
 * screen. The companion launcher only starts the screen for non-empty text.
 */
package com.tornerio.pelvelix.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.tornerio.pelvelix.R
import com.tornerio.pelvelix.base.activity.BaseActivity

class TextRuleActivity : BaseActivity() {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_text_rule
    }

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)
        setTitle("活动规则")
        val textRule = intent.getStringExtra("data")
        // A null or empty extra goes to the toast-and-finish branch.
        if (!TextUtils.isEmpty(textRule)) {
            (findViewById(R.id.tv_rule_text) as TextView).text = textRule
        } else {
            toast("这里没有可展示的内容哟！~")
            finish()
        }
    }

    companion object {
        fun startActivity(activity: Activity, text: String) {
            // Empty text launches nothing, and the caller gets no feedback.
            if (!TextUtils.isEmpty(text)) {

                val ii = Intent(activity, TextRuleActivity::class.java)
                ii.putExtra("data", text)
                activity.startActivity(ii)

            }
        }
    }
}
