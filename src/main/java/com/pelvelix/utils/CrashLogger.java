/*
 * Turns a Throwable into a crash report and saves it both to a dated file on storage and to shared
 * preferences. writeErrorLog gathers package and Build details through collectDeviceInfo, then
 * appends the stack trace of the throwable and of each cause in turn. It writes one header plus
 * that text. It returns the file path on success, and null when the log directory cannot be made
 * or any write step throws.
 */
package com.pelvelix.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Exception capturing tools class
 * 
 */
public class CrashLogger {

    /**
     * Overwritten with the day's date at the start of each writeErrorLog call.
     */
    private static String logFileName = "error.log";

    public static String writeErrorLog(Context context, Throwable ex) {
        // Gives one file name per calendar day in the form yyyy-MM-dd.log.
        logFileName = new SimpleDateFormat("yyyy-MM-dd").format(new Date())+".log";

        HashMap<String, String> deviceInfos = collectDeviceInfo(context.getApplicationContext());

        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        Writer writer = new StringWriter();

        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        String path = null;

        try {
            long timestamp = System.currentTimeMillis();
            String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
                    .format(new Date());
            // Header combining the formatted time and the epoch milliseconds of this write; in the
            // file the device lines follow it with no newline between, while the preferences copy
            // inserts one.
            String fileName = "----------ERROR----" + time + "-" + timestamp 
                    + "--------------";


            String fa;
            
            // Falls back to the download cache directory when external storage is not mounted; the
            // log folder is created under whichever base was chosen.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)){
                fa = Environment.getExternalStorageDirectory()
                        .toString();
                
            }else{
                fa = Environment.getDownloadCacheDirectory().toString();
            }
            
            String fe = fa + File.separator + "DD8877777/log";
          
            File file = new File(fe);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    // Returns null before anything is written to the file or stored in
                    // preferences.
                    return null;
                }
            }
            path = fa + File.separator + "DD8877777/log" + File.separator + logFileName;

            Log.i("GlobalException", "path:" + path);

            File logFile = new File(path);
            // A report from earlier the same day is removed first, so each daily file keeps only
            // the latest crash.
            if (logFile.exists()) {
                logFile.delete();
            }

            logFile.createNewFile();

            RandomAccessFile raf = new RandomAccessFile(logFile, "rw");
            try {
                raf.seek(logFile.length());

                raf.write(fileName.getBytes());
                raf.write(sb.toString().getBytes());

                // Stores the same report under ERROR_MSG, replacing any earlier one; this is
                // skipped if a file write above throws.
                PrefsUtil.putString(context, "ERROR_MSG", fileName + "\n" + sb.toString());
            } finally {
                raf.close();
            }

        } catch (Exception exception) {
            Log.e("GlobalException", "an error occured while writing file...", exception);
            // Resets path so that a failure after the path was built still yields null.
            path = null;
        }
        return path;
    }

    /**
     * Reflection reads every field declared directly on Build, statically; fields of nested
     * classes such as Build.VERSION are not included. A field whose value is null throws on
     * toString and is logged and left out of the map.
     */
    private static HashMap<String, String> collectDeviceInfo(Context ctx) {
        HashMap<String, String> infos = new HashMap<String, String>();
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text null.
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("GlobalException", "an error occured when collect package info", e);
        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), field.get(null).toString());
                Log.d("GlobalException", field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("GlobalException", "an error occured when collect crash info", e);
            }
        }
        return infos;
    }
}
