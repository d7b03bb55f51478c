package com.tornerio.pelvelix.util;

import android.content.Context;

import com.pelvelix.utils.CrashLogger;
import com.pelvelix.utils.LogUtils;

/**
 * 全局异常处理
 * <p>
 * Installed as the default uncaught-exception handler. A crash is handed to CrashLogger, which
 * writes the dated log file and keeps the text under ERROR_MSG, so the next start
 * (SplashActivityPresenter.checkToUploadErrorLog) can upload it. The crash then goes on to the
 * handler that was installed before, which ends the process as usual.
 */
public class GlobalException implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "GlobalException";

    private static GlobalException instance;

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private GlobalException() {
    }

    public static synchronized GlobalException getInstance() {
        if (instance == null) {
            instance = new GlobalException();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init must not make this handler its own successor.
        if (current != this) {
            mDefaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            if (mContext != null && ex != null) {
                CrashLogger.writeErrorLog(mContext, ex);
            }
        } catch (Throwable t) {
            LogUtils.logError(TAG, "writing the crash log failed: " + t);
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }
}
