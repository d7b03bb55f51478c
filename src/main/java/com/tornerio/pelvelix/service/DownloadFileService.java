/*
 * Downloads one file from the URL in the intent extras, then opens the system installer for it.
 * onHandleIntent calls download and, only when that returns a file, install. download reports
 * progress as broadcasts through sendProgress. Failures are reported as toasts, which toast posts
 * to the main-thread handler made in onCreate, so onCreate must run before any request is handled.
 */
package com.tornerio.pelvelix.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.pelvelix.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载新版本安装包并打开安装界面
 * <p>
 * Extras: "fileUrl" (download address), "filePath" (directory) and "fileName". While downloading it
 * broadcasts {@link #ACTION_DOWNLOAD_IN_PROGRESS} with the long extras {@link #FILE_TOTAL_LENGTH}
 * and {@link #DOWNLOADED_LENGHT}, at most once per percent and only when the server sent a length.
 * Requests are handled one after another on the service's worker thread.
 */
public class DownloadFileService extends IntentService {

    private static final String TAG = "DownloadFileService";
    public static final String ACTION_DOWNLOAD_IN_PROGRESS = "ACTION_DOWNLOAD_IN_PROGRESS";
    public static final String FILE_TOTAL_LENGTH = "FILE_TOTAL_LENGTH";
    public static final String DOWNLOADED_LENGHT = "DOWNLOADED_LENGHT";

    private Handler handler;

    public DownloadFileService() {
        super("DownloadFileService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is bound to the main looper, so toasts are shown from the main thread and
        // not from the service's worker thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String fileName = intent.getStringExtra("fileName");
        String filePath = intent.getStringExtra("filePath");
        String fileUrl = intent.getStringExtra("fileUrl");
        LogUtils.logInfo(TAG, "download:" + fileUrl);
        // download returns null on any failure, after deleting the partial file and showing a
        // toast, so install only ever sees a finished file.
        File outFile = download(fileUrl, filePath, fileName);
        if (outFile != null) {
            install(outFile);
        }
    }

    /**
     * @return 下载完成的文件；失败时删除未下完的文件，提示用户并返回 null
     */
    private File download(String fileUrl, String filePath, String fileName) {
        File outFile = null;
        InputStream input = null;
        OutputStream output = null;
        try {
            URLConnection conn = new URL(fileUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.connect();
            // getContentLength gives -1 when the header is missing or the length does not fit an
            // int; in that case no progress broadcast is sent at all.
            long total = conn.getContentLength();
            File fileDir = new File(filePath);
            if (!fileDir.exists()) {
                // The result of mkdirs is not checked; if the directory still cannot be made,
                // opening the FileOutputStream throws and the catch handles it.
                fileDir.mkdirs();
            }
            // outFile is assigned before the streams are opened, so the catch can delete a partly
            // written file.
            outFile = new File(filePath, fileName);
            if (outFile.exists()) {
                outFile.delete();
            }
            input = new BufferedInputStream(conn.getInputStream());
            output = new FileOutputStream(outFile);
            byte data[] = new byte[2048];
            long downloaded = 0;
            // Starting at -1 makes the first chunk always broadcast, even at 0%.
            long lastPercent = -1;
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
                downloaded += count;
                // Receivers divide by the total, so nothing is sent while it is unknown.
                if (total > 0) {
                    // Integer division floors the value. With total 5,000,000, the first 2048
                    // bytes give 0 and broadcast; the next broadcast comes at 50,000 bytes (1%). A
                    // body that matches its length therefore sends at most 101 broadcasts.
                    long percent = downloaded * 100 / total;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        sendProgress(total, downloaded);
                    }
                }
            }
            // The data is flushed before the file is returned; the finally block then closes both
            // streams on success and on failure.
            output.flush();
            LogUtils.logInfo(TAG, "download finished:" + outFile.getAbsolutePath());
            return outFile;
        } catch (Exception e) {
            // Catching Exception also covers a malformed or null URL, connect and read timeouts,
            // and a null directory or name.
            LogUtils.logError(TAG, "download failed:" + e.getMessage());
            if (outFile != null && outFile.exists()) {
                outFile.delete();
            }
            toast("下载失败");
            return null;
        } finally {
            // Close errors are ignored, because the result has already been decided by this point.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private void sendProgress(long total, long downloaded) {
        Intent progress = new Intent(ACTION_DOWNLOAD_IN_PROGRESS);
        // Both values are longs, so receivers must read them with getLongExtra.
        progress.putExtra(FILE_TOTAL_LENGTH, total);
        progress.putExtra(DOWNLOADED_LENGHT, downloaded);
        sendBroadcast(progress);
    }

    /**
     * 打开系统安装界面
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A start from a service context has no task of its own, so NEW_TASK is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // file:// URIs may not leave the app from Android 7 on.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
                // This grant lets the installer read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.logError(TAG, "install failed:" + e.getMessage());
            // The downloaded file is kept, so the toast tells the user where it was saved, whether
            // the URI failed or no activity handled the intent.
            toast("安装包已保存到" + apk.getAbsolutePath());
        }
    }

    private void toast(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The application context is used, so a posted toast does not hold on to the
                // service after it stops.
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
