/*
 * Exit confirmation that uses the dialog_exit_app layout and sets up no views of its own. Its
 * buttons are described only through getEventResults, which maps btn_exit to a Result with request
 * code 23 and btn_cancel_exit to one with code 22.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.entity.Result;

import java.util.HashMap;

import javax.inject.Singleton;

/**
 * 应用退出对话框
 *
 */

@Singleton
public class ExitDialog extends BaseDialog {
    public ExitDialog(Activity context, ResultCallback cb) {
        super(context, cb);
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_exit_app;
    }

    @Override
    protected void initViews(View contentView) {

    }

    @Override
    protected HashMap<Integer, Result> getEventResults() {
        HashMap<Integer, Result> eventResults = new HashMap<>();
        Result result = new Result();
        result.setRequestCode(23);
        eventResults.put(R.id.btn_exit, result);

        // A new Result is created here because the map holds references; reusing the first object
        // would make both keys carry code 22.
        result = new Result();
        result.setRequestCode(22);
        eventResults.put(R.id.btn_cancel_exit, result);

        return eventResults;
    }
}
