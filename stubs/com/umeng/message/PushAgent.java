/*
 * Stand-in for the Umeng push SDK's PushAgent (not served by any registry in the form the code
 * calls: the served push AAR has no setDebugMode, so this package replaces that AAR whole).
 * It stands in for the device and the push service: no push server is reached. register()
 * answers with a device token made up once per install and kept in the app's preferences;
 * deliverMessage() and clickNotification() let a run hand a message to the registered handlers
 * as the push service would.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {

    private static final String TAG = "PushAgent";
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static final String KEY_ENABLED = "enabled";

    private static PushAgent sInstance;

    private final Context mContext;
    private boolean mDebugMode;
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;
    private int mNotificationId;

    private PushAgent(Context app) {
        mContext = app;
    }

    /** One agent a process: a new application (a new process) gets a new one, with no handlers yet. */
    public static synchronized PushAgent getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new PushAgent(app);
        }
        return sInstance;
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    /** The stand-in plays nothing itself, so the sound mode is not kept. */
    public void setNotificationPlaySound(int mode) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }

    public void onAppStart() {
        if (mDebugMode) {
            Log.d(TAG, "onAppStart");
        }
    }

    /** Turns delivery back on; answers at once, as the service does once the switch is stored. */
    public void enable(IUmengCallback callback) {
        prefs().edit().putBoolean(KEY_ENABLED, true).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** While disabled, deliverMessage() drops every message. */
    public void disable(IUmengCallback callback) {
        prefs().edit().putBoolean(KEY_ENABLED, false).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private boolean isEnabled() {
        return prefs().getBoolean(KEY_ENABLED, true);
    }

    /**
     * Answers with this install's device token: made up on the first call and kept after that,
     * so every later register() returns the same one.
     */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            if (!prefs.edit().putString(KEY_TOKEN, token).commit()) {
                if (callback != null) {
                    callback.onFailure("-1", "device token could not be stored");
                }
                return;
            }
        }
        if (mDebugMode) {
            Log.d(TAG, "register: " + token);
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    /**
     * Hands a message to the registered message handler, on the calling thread, as the push
     * service would: a message with a custom body goes to dealWithCustomMessage, any other one is
     * shown as the notification getNotification returns (none when it returns null).
     *
     * @return false when push is disabled or no message handler is set
     */
    public boolean deliverMessage(UMessage msg) {
        if (!isEnabled() || mMessageHandler == null || msg == null) {
            return false;
        }
        if (msg.custom != null) {
            mMessageHandler.dealWithCustomMessage(mContext, msg);
        } else {
            Notification notification = mMessageHandler.getNotification(mContext, msg);
            if (notification != null) {
                NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                if (manager != null) {
                    manager.notify(TAG, ++mNotificationId, notification);
                }
            }
        }
        return true;
    }

    /** Hands a tapped notification's message to the click handler (the default one launches the app). */
    public void clickNotification(UMessage msg) {
        UmengNotificationClickHandler handler = mNotificationClickHandler != null
                ? mNotificationClickHandler : new UmengNotificationClickHandler();
        handler.dealWithCustomAction(mContext, msg);
    }
}
