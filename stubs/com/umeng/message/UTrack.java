/*
 * Stand-in for the Umeng push SDK's UTrack (the served push AAR is replaced whole, see PushAgent).
 * No statistics server is reached: a tracked click is only logged.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {

    private static UTrack sInstance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    public void trackMsgClick(UMessage msg) {
        Log.d("UTrack", "trackMsgClick: " + (msg == null ? null : msg.custom));
    }
}
