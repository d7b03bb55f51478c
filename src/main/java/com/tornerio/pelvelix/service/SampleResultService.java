package com.tornerio.pelvelix.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.tornerio.pelvelix.app.UIApplication;
import com.tornerio.pelvelix.tinkerUtils.Utils;
import com.pelvelix.utils.LogUtils;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

public class SampleResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.SampleResultService";

    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            TinkerLog.e(TAG, "SampleResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "SampleResultService receive result: %s", result.toString());

        //first, we want to kill the recover process
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());

        // is success and newPatch, it is nice to delete the raw file, and restart at once
        // for old patch, you can't delete the patch file
        Handler mmhandler = new Handler(Looper.getMainLooper());
        mmhandler.post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccess) {
                    LogUtils.logInfo(TAG, ">> PATCH SUCCESS ! <<");
                    UIApplication.SHOULD_KILL_APP = true;
                    MobclickAgent.onEventValue(getApplicationContext(), "Patch_Success", new HashMap<String, String>(), 0);
                } else {
                    MobclickAgent.onEventValue(getApplicationContext(), "Patch_Fail", new HashMap<String, String>(), 0);
                    LogUtils.logError(TAG, ">> PATCH FAIL !! <<");
                }
            }
        });
        if (result.isSuccess) {
            // Tinker 1.7.7 has only upgrade patches (PatchResult has no isUpgradePatch)
            if (result.rawPatchFilePath != null) {
                File rawFile = new File(result.rawPatchFilePath);
                if (rawFile.exists()) {
                    TinkerLog.i(TAG, "save delete raw patch file");
                    SharePatchFileUtil.safeDeleteFile(rawFile);
                }

                //not like TinkerResultService, I want to restart just when I am at background!
                //if you have not install tinker this moment, you can use TinkerApplicationHelper api
                if (checkIfNeedKill(result)) {
                    if (Utils.isBackground()) {
                        TinkerLog.i(TAG, "it is in background, just restart process");
                        restartProcess();
                    } else {
                        //we can wait process at background, such as onAppBackground
                        //or we can restart when the screen off
                        TinkerLog.i(TAG, "tinker wait screen to restart process");
                        new ScreenState(getApplicationContext(), new ScreenState.IOnScreenOff() {
                            @Override
                            public void onScreenOff() {
                                restartProcess();
                            }
                        });
                    }
                } else {
                    TinkerLog.i(TAG, "I have already install the newly patch version!");
                }
            }
        }



    }

    private void restartProcess() {
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
        //you can send service or broadcast intent to restart your process
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    static class ScreenState {

        interface IOnScreenOff {
            void onScreenOff();
        }

        @SuppressWarnings("deprecation")
        ScreenState(final Context context, final IOnScreenOff onScreenOffInterface) {

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    String action = (intent == null ? "" : intent.getAction());
                    TinkerLog.i(TAG, "ScreenReceiver action [%s] ", action);
                    if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        c.unregisterReceiver(this);
                        if (onScreenOffInterface != null) {
                            onScreenOffInterface.onScreenOff();
                        }
                    }
                }
            }, filter);

        }
    }
}
