/*
 * Shows one rule image at full screen width. The URL from the "data" extra is first downloaded
 * only to read the bitmap's size. The ImageView is then sized to the screen width with the same
 * aspect ratio, the bitmap is recycled, and ImgLoader loads the URL again for display. An empty
 * URL shows a toast and closes the screen.
 */
package com.tornerio.pelvelix.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tornerio.pelvelix.R
import com.tornerio.pelvelix.base.Utils.ImgLoader
import com.tornerio.pelvelix.base.activity.BaseActivity
import com.pelvelix.utils.ImageDownloader
import com.pelvelix.utils.PhoneUtils

class ImageRuleActivity : BaseActivity() {
    override fun getContentLayoutId(): Int = R.layout.activity_image_rule

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)
        title = "活动规则"
        val imageUrl = intent.getStringExtra("data")
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageDownloader.downloadImage(imageUrl, object : ImageDownloader.DownloadCallback {
                override fun onDownloadResult(bitmap: Bitmap?) {
                    // A null bitmap makes both sizes null, which selects the fallback branch that
                    // loads the image without resizing the view.
                    val width = bitmap?.width
                    val height = bitmap?.height
                    if (width == null || height == null) {
                        ImgLoader.load(baseActivity as Context, imageUrl, findViewById(R.id.iv_rule) as ImageView)
                    } else {
                        val screenWidth = PhoneUtils.getScreenWidth(baseActivity as Context)
                        // Height scales with integer division. A 1080 px screen and a 750x1500
                        // bitmap give 1080*1500/750 = 2160 px.
                        val lp = RelativeLayout.LayoutParams(screenWidth, screenWidth * height / width)
                        findViewById<View>(R.id.iv_rule).layoutParams = lp
                        // The bitmap was only needed for its size, so it is freed before ImgLoader
                        // loads the URL again.
                        bitmap?.recycle()
                        ImgLoader.load(baseActivity as Context, imageUrl, findViewById(R.id.iv_rule) as ImageView)
                    }
                }
            })
        } else {
            toast("没有可展示的内容哟~")
            finish()
        }

        if (Build.VERSION.SDK_INT >= 19) {
            // The status-bar spacer view is made visible only on API level 19 and above.
            findViewById<View>(R.id.view_status_bar00).visibility = View.VISIBLE
        }
    }

    companion object {
        fun startActivity(activity: Activity, imageUrl: String) {
            // A null or empty URL launches nothing, and the caller gets no feedback.
            if (!TextUtils.isEmpty(imageUrl)) {

                val ii = Intent(activity, ImageRuleActivity::class.java)
                ii.putExtra("data", imageUrl)
                activity.startActivity(ii)

            }

        }
    }

    override fun isHasTitleBar(): Boolean = false

}
