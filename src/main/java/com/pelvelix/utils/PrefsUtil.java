/*
 * Reads and writes key-value pairs in one private SharedPreferences file named
 * deliver_sp_file.xml, and saves each write synchronously with commit().
 */
package com.pelvelix.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {
	private static final String SP_FILE_NAME = "deliver_sp_file.xml";
	
	public static void putString(Context context, String key, String value){
		SharedPreferences prefs = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(key, value);
		edit.commit();
	}
	public static String getString(Context context, String key){
		SharedPreferences prefs = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
		// Returns an empty string for a missing key, so an absent key and a stored empty string
		// read the same.
		return prefs.getString(key, "");
	}
	/**
	 * A null Boolean throws NullPointerException when it is unboxed for putBoolean.
	 */
	public static void putBoolean(Context context, String key, Boolean value){
		SharedPreferences prefs = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putBoolean(key, value);
		edit.commit();
	}
	
	public static void remove(Context context, String key){
		SharedPreferences prefs = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.remove(key);
		edit.commit();
	}
}
