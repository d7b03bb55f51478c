package com.tornerio.pelvelix.tinkerUtils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class Utils {

    /**
     * True when the app's main process is not in the foreground (or not running at all).
     * Without an app context to ask (SampleApplicationContext not set) it answers false, so a
     * caller waits rather than kills.
     */
    public static boolean isBackground() {
        Context context = SampleApplicationContext.context;
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        String mainProcess = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (mainProcess.equals(process.processName)) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
