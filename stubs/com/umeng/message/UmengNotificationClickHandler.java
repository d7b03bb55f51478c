/*
 * Stand-in for the Umeng push SDK's UmengNotificationClickHandler (the served push AAR is
 * replaced whole, see PushAgent). PushAgent.clickNotification calls it.
 */
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** A tapped notification; by default the app is brought up. */
    public void dealWithCustomAction(Context context, UMessage msg) {
        launchApp(context, msg);
    }

    /** Starts the app's launcher activity, as a tap on the notification would. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
