/*
 * Stand-in for the Umeng push SDK's UmengMessageHandler (the served push AAR is replaced whole,
 * see PushAgent). PushAgent.deliverMessage calls it.
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** A message with a custom body; nothing is done with it by default. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** The notification to show for a message; null (the default) shows none. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
