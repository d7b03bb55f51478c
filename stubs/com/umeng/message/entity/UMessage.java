/*
 * Stand-in for the Umeng push SDK's UMessage (the served push AAR is replaced whole, see
 * PushAgent): a pushed message, with the fields the app reads.
 */
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    /** Body of a custom message; null for a notification. */
    public String custom;

    /** Key/value pairs sent with the message. */
    public Map<String, String> extra;
}
