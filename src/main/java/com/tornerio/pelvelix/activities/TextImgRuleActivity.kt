/*
 * Shows a rule made of text and an image. Both extras, "data1" for the text and "data2" for the
 * image URL, must be non-empty, or the screen closes without a message. The text is set at once.
 * The image is downloaded behind a loading indicator to measure it, then the view is sized to
 * screen width at the same aspect ratio. Finally the bitmap is recycled and the URL is loaded
 * again through ImgLoader.
 */
package com.tornerio.pelvelix.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tornerio.pelvelix.R
import com.tornerio.pelvelix.base.Utils.ImgLoader
import com.tornerio.pelvelix.base.activity.BaseActivity
import com.pelvelix.utils.ImageDownloader
import com.pelvelix.utils.PhoneUtils

class TextImgRuleActivity : BaseActivity() {
    override fun getContentLayoutId(): Int {
        return R.layout.activity_text_img_rule
    }

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)
        setTitle("活动规则")
        val textRule = intent.getStringExtra("data1")
        val imageRule = intent.getStringExtra("data2")
        if (!TextUtils.isEmpty(textRule) && !TextUtils.isEmpty(imageRule)) {
            (findViewById(R.id.tv_rule_text) as TextView).text = textRule
            if (!TextUtils.isEmpty(imageRule)) {
                // The indicator stays up until the download callback, which dismisses it first on
                // both branches.
                showLoading()
                ImageDownloader.downloadImage(imageRule, object : ImageDownloader.DownloadCallback {
                    override fun onDownloadResult(bitmap: Bitmap?) {
                        dismissLoading()
                        val width = bitmap?.width
                        val height = bitmap?.height
                        if (width == null || height == null) {
                            ImgLoader.load(baseActivity as Context, imageRule, findViewById(R.id.iv_rule) as ImageView)
                        } else {
                            val screenWidth = PhoneUtils.getScreenWidth(baseActivity as Context)
                            // Multiplying before dividing keeps precision. A 640x320 image on a
                            // 1080 px screen gives 320*1080/640 = 540 px.
                            val lp = LinearLayout.LayoutParams(screenWidth, height * screenWidth / width)
                            findViewById<android.view.View>(R.id.iv_rule).layoutParams = lp
                            // Only the measured size is kept. The bitmap is freed and ImgLoader
                            // does the actual display.
                            bitmap?.recycle()
                            ImgLoader.load(baseActivity as Context, imageRule, findViewById(R.id.iv_rule) as ImageView)
                        }
                    }
                })
            }
        } else {
            // Unlike the other rule screens, a missing part closes this screen without a toast.
            finish()
        }
    }

    companion object {
        fun startActivity(activity: Activity, textRule: String, imageUrl: String) {
            // Both strings must be non-empty, or nothing is launched. The extra keys match the
            // ones read in onActivityCreated.
            if (!TextUtils.isEmpty(textRule) && !TextUtils.isEmpty(imageUrl)) {

                val ii = Intent(activity, TextImgRuleActivity::class.java)
                ii.putExtra("data1", textRule)
                ii.putExtra("data2", imageUrl)
                activity.startActivity(ii)

            }
        }
    }
}
