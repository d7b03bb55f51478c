/*
 * Forwards info and error messages, with their tag, to Android's Log.
 */
package com.pelvelix.utils;

import android.util.Log;

/** 
 * @ClassName: LogUtils 
 * @Description: 日志输出
 */
public class LogUtils {

	public static void logInfo(String tag, String msg){
		Log.i(tag, msg);
	}
	
	public static void logError(String tag, String msg){
		Log.e(tag, msg);
	}
}
