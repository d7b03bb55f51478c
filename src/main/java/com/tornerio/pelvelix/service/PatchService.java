/*
 * Downloads a patch file named in the starting Intent, then checks its MD5 and hands it to Tinker.
 * onHandleIntent copies the extras into fields and runs download on the worker thread. A finished
 * download posts message 1 to handler, which calls startInstall to prune the folder, verify the
 * hash, save the path and version to preferences and start Tinker. Streams and the expected length
 * are kept in fields so onDestroy can close them and remove a truncated file.
 */
package com.tornerio.pelvelix.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.FileMd5Util;
import com.pelvelix.entity.AppPatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class PatchService extends IntentService {

    private final String TAG = "PatchService";
    /**
     * Preference keys under which startInstall stores the patch location and version; the first
     * two receive the same full path.
     */
    public static final String PATCH_FILE_PATH = "PATCH_FILE_PATH";
    public static final String PATCH_FILE_DOWNLOAD_PATH = "PATCH_FILE_DOWNLOAD_PATH";
    public static final String PATCH_CURRENT_VERSION = "PATCH_CURRENT_VERSION";
    private AppPatch appPatch;
    // 输入文件
    private InputStream input;
    private String filePath;
    private String fileName;
    private String fileUurl;
    private String md5;
    // 输出文件
    private OutputStream output;
    /**
     * Content length reported by the server, -1 when unknown; onDestroy compares the written file
     * against it.
     */
    private long lenghtOfFile;
    /**
     * True when no positive length was reported, which turns off onDestroy's truncation check.
     */
    private boolean noLengthGot = false;

    /**
     * Static, so it spans service instances; it is set before a download begins and cleared only
     * in onDestroy.
     */
    private static boolean isDownloadStarted;
    /**
     * A constructor is required, and must call the super <b><code>IntentService(String)</code></b>
     * constructor with a name for the worker thread.
     */
    public PatchService() {
        super("DownloadFileService");
    }


    public PatchService(String name) {
        super("DownloadFileService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        appPatch = (AppPatch) intent.getSerializableExtra("appPatch");
        fileName = intent.getStringExtra("fileName");
        filePath = intent.getStringExtra("filePath");
        fileUurl = intent.getStringExtra("fileUrl");
        md5 = intent.getStringExtra("md5");
        // onHandleIntent already runs on the service's worker thread; the service is destroyed
        // (and onDestroy closes the streams) as soon as it returns, so the download runs here.
        if (!isDownloadStarted) {
            isDownloadStarted = true;
            download(intent);
        }
    }

    private void download(Intent intent) {
        LogUtils.logInfo(TAG, "download()");
        Message message;
        File outFile = null;
        try {
            URL url = new URL(fileUurl);
            URLConnection conn = url.openConnection();
            // Five-second read timeout; a stalled stream throws and ends in the IOException
            // branch.
            conn.setReadTimeout(5000);
            conn.setRequestProperty("connection", "close");
            conn.connect();
            lenghtOfFile = conn.getContentLength();
            // A length of zero or below, such as -1, marks the length as unknown.
            noLengthGot = lenghtOfFile > 0 ? false : true;
            File fileDir = new File(filePath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            outFile = new File(filePath, fileName);
            if (outFile.exists()) {
                outFile.delete();
            }
            input = new BufferedInputStream(conn.getInputStream());
            output = new FileOutputStream(outFile);
            byte data[] = new byte[2048];
            int count;
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            output.flush();
            message = handler.obtainMessage();
            message.what = 1;
            handler.sendMessage(message);
            LogUtils.logInfo(TAG, "patch download finished !!");
        } catch (IOException e) {
            handler.post(new ToastRunnable("\u4e0b\u8f7d\u5931\u8d25"));
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
            // 删除文件
            if (outFile != null && outFile.exists()) {
                outFile.delete();
            }
            handler.post(new ToastRunnable("\u4e0b\u8f7d\u5931\u8d25"));
            stopSelf();
        } finally {
            if (input != null) {
                try {
                    input.close();
                    input = null;
                } catch (IOException e) {
                }
            }
            if (output != null) {
                try {
                    output.close();
                    output = null;
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * 校验并安装补丁
     *
     * @param context
     */
    public void startInstall(Context context) {
        LogUtils.logInfo(TAG, "start patch !!");
        File dir = new File(filePath);
        // Every regular file in the folder except the current patch is deleted, clearing older
        // downloads.
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile() && !file.getName().equals(fileName)) {
                file.delete();
            }
        }
        File patchFile = new File(filePath, fileName);
        // The computed hash is upper-cased but compared ignoring case, so the expected md5 may use
        // either case.
        String patchFileMd5 = FileMd5Util.getFileMd5(patchFile).toUpperCase();
        LogUtils.logInfo(TAG, "patch md5 checking !!");
        if (patchFileMd5.equalsIgnoreCase(md5)) {
            LogUtils.logInfo(TAG, "patch md5 check pass !!");
            SPHelper.saveData(this, PATCH_FILE_PATH, filePath + "/" + fileName);
            SPHelper.saveData(this, PATCH_FILE_DOWNLOAD_PATH, filePath + "/" + fileName);
            // Path and version are saved before Tinker is called, once the hash check passes.
            SPHelper.saveData(this, PATCH_CURRENT_VERSION, String.valueOf(appPatch.getPatchVersion()));
            if (patchFile.exists()) {
                LogUtils.logInfo(TAG, "patch load started...");
                TinkerInstaller.onReceiveUpgradePatch(getApplicationContext(), patchFile.getAbsolutePath());
            }
        } else {
            LogUtils.logError(TAG, "patch md5 check fail !!");
        }
        stopSelf();
    }


    @Override
    public void onDestroy() {
        if (input != null) {
            try {
                input.close();
                input = null;
            } catch (IOException e) {
            }
        }
        if (output != null) {
            try {
                output.close();
                output = null;
            } catch (IOException e) {
            }
        }
        try {
            File file = new File(filePath + File.separator + fileName);
            // Deletes only a truncated download. With a reported length of 1000000 and 600000
            // bytes written, the file is deleted, but with an unknown length it is kept.
            if (file.exists() && !noLengthGot && file.length() < lenghtOfFile) {
                file.delete();
            }
        } catch (Exception e) {
        }
        // Clearing the flag lets the next Intent start a fresh download.
        isDownloadStarted = false;
        super.onDestroy();
    }

    /**
     * Created without a Looper, so it is bound to the thread constructing the service; message 1
     * triggers installation, and any exception from it just stops the service.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        startInstall(PatchService.this);
                    } catch (Exception e) {
                        stopSelf();
                    }
                    break;
            }
        }

    };

    /**
     * Posted through handler so the toast is shown from the handler's thread instead of the worker
     * thread.
     */
    private class ToastRunnable implements Runnable {
        String mText;

        public ToastRunnable(String text) {

            mText = text;
        }

        @Override
        public void run() {
            Toast.makeText(getApplicationContext(), mText, Toast.LENGTH_SHORT).show();
        }

    }

}
