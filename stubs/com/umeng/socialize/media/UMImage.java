/*
 * Stand-in for the Umeng share SDK's UMImage (not served by any registry): an image to share,
 * by URL or by drawable resource. No share is ever sent (see ShareAction), so nothing is kept.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
