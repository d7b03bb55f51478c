/*
 * A dialog that the user cannot dismiss by cancelling; it shows the text of a VersionInfo and
 * offers decline or accept. Declining only closes it. Accepting sends a Result with request code
 * 30 to the ResultCallback given at construction, then closes the dialog.
 */
package com.tornerio.pelvelix.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.baselib.dialog.BaseDialog;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.VersionInfo;

import java.util.HashMap;

import javax.inject.Singleton;

@Singleton
public class UpdateDialog extends BaseDialog {

    TextView mTvMsg;
    private VersionInfo info;

    public UpdateDialog(final VersionInfo info, Activity activity, ResultCallback callBack) {
        super(activity, callBack);
        this.info = info;
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_update;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        // info may be null, in which case the text view keeps whatever the layout gives it.
        if (info != null) {
            mTvMsg.setText(info.getVersionInfo());
        }
    }

    @Override
    protected HashMap<Integer, Result> getEventResults() {
        return null;
    }

    void onCancelClick() {
        cancel();
    }

    void onOkClick() {
        Result result = new Result();
        result.setRequestCode(30);
        // The callback runs before cancel(), so it is invoked while this dialog has not yet been
        // cancelled.
        callBack.onResult(result);
        cancel();
    }
}
