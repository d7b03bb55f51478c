package com.tornerio.pelvelix.tinkerUtils;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.tornerio.pelvelix.service.PatchService;
import com.tornerio.pelvelix.service.SampleResultService;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.app.ApplicationLike;

import java.io.File;

/**
 * Installs Tinker for the app-like: default reporters and listener, the upgrade patch processor
 * and SampleResultService for the result.
 */
public class TinkerManager {
    private static final String TAG = "Tinker.TinkerManager";

    /**
     * A crash this soon after start, with a patch loaded, is blamed on the patch.
     */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;

    private static ApplicationLike applicationLike;
    private static boolean isInstalled = false;
    private static boolean upgradeRetryEnable = false;
    private static Thread.UncaughtExceptionHandler crashProtect;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    /**
     * Cleans the loaded patch when the app crashes right after start, then lets the previous
     * handler deal with the crash.
     */
    public static void initFastCrashProtect() {
        if (crashProtect != null) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        crashProtect = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                if (applicationLike != null && TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)
                        && SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime() < QUICK_CRASH_ELAPSE) {
                    TinkerLog.e(TAG, "crash within %d ms of start with a patch loaded, clean the patch", QUICK_CRASH_ELAPSE);
                    TinkerApplicationHelper.cleanPatch(applicationLike);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(crashProtect);
    }

    /**
     * With retry on, installTinker hands an unfinished patch to Tinker once more.
     */
    public static void setUpgradeRetryEnable(boolean enable) {
        upgradeRetryEnable = enable;
    }

    public static void installTinker(ApplicationLike appLike) {
        if (isInstalled) {
            TinkerLog.w(TAG, "install tinker, but has installed, ignore");
            return;
        }
        Context context = appLike.getApplication();
        TinkerInstaller.install(appLike, new DefaultLoadReporter(context), new DefaultPatchReporter(context),
                new DefaultPatchListener(context), SampleResultService.class, new UpgradePatch());
        isInstalled = true;
        if (upgradeRetryEnable) {
            retryUnfinishedPatch(context);
        }
    }

    /**
     * PatchService records the patch file once it passed its MD5 check and SampleResultService
     * deletes that file once the patch is applied; a file still there at the next start was not
     * got through, so it is tried again, once.
     */
    private static void retryUnfinishedPatch(Context context) {
        String path = SPHelper.getData(context, PatchService.PATCH_FILE_PATH);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        SPHelper.saveData(context, PatchService.PATCH_FILE_PATH, "");
        if (new File(path).exists()) {
            TinkerLog.i(TAG, "retry the unfinished patch %s", path);
            TinkerInstaller.onReceiveUpgradePatch(context, path);
        }
    }
}
