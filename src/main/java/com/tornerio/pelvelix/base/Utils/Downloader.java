/*
 * Queues a download of the given URL with the system DownloadManager, over mobile or Wi-Fi and
 * visible in the downloads UI. The file is saved as pelvelix_delivery.apk in the public Download
 * directory of external storage. Any existing file at that path is deleted before the request is
 * enqueued.
 */
package com.tornerio.pelvelix.base.Utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class Downloader {

    public static void download(Activity ctx, String url) {

        DownloadManager dm = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request down = new DownloadManager.Request(uri);
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // 在系统下载管理界面中可见
        down.setVisibleInDownloadsUi(true);

        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download");
        if (!dir.exists()) {
            // mkdir creates only this last directory level, and its result is not checked.
            dir.mkdir();
        }

        File localFile = new File(dir.getAbsolutePath() + "/" + "pelvelix_delivery.apk");
        if (localFile.exists()) {
            localFile.delete();
        }

        // This names the same path that was checked and cleared above.
        down.setDestinationInExternalPublicDir("Download", "pelvelix_delivery.apk");
        // 将下载请求放入队列
        dm.enqueue(down);
    }

}
