package com.pelvelix.baselib.util;

import android.app.Activity;
import android.content.Intent;

import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;

/**
 * Confirm handler of a push dialog: opens the screens the push Result carries (an Intent[] in obj).
 */
public class ResultDialogListener implements ResultCallback {

    private final Activity activity;
    private final Result result;

    public ResultDialogListener(Activity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onResult(Result confirm) {
        Object obj = result.getObj();
        if (obj instanceof Intent[]) {
            activity.startActivities((Intent[]) obj);
        }
    }
}
