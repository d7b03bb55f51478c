/*
 * Keeps the Activity last passed to setResumedActivity in a private static field, and logs each
 * change through LogUtils.
 */
package com.pelvelix.utils;

import android.app.Activity;

public class ResumedActivityHolder {
    private static Activity resumedActivity;
    
    public static Activity getResumedActivity(){
        return resumedActivity;
    }
    
    public static void setResumedActivity(Activity act){
        // The four branches cover each null or non-null pair, so getClass is only called on a
        // non-null Activity; for example, setting null with none stored logs both as null.
        if (act != null && resumedActivity != null) {
            LogUtils.logInfo("ResumeActivityHolder", "new value:" + act.getClass().getName() + ", old value:" + resumedActivity.getClass().getName());
        }
        else if(act == null && resumedActivity != null){
            LogUtils.logInfo("ResumeActivityHolder", "new value: null, old value:" + resumedActivity.getClass().getName());
        }
        else if(act != null && resumedActivity == null){
            LogUtils.logInfo("ResumeActivityHolder", "new value:" + act.getClass().getName() + ", old value:null");
        }
        else{
            LogUtils.logInfo("ResumeActivityHolder", "new value: null, old value:null.");
        }
        
        resumedActivity = act;
    }
}
