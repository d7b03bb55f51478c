/*
 * Confirmation dialog whose message, button labels and payload are set through chained setters.
 * These must be called before the first show, because initViews runs only once when the dialog is
 * built. Confirm closes the dialog and passes the payload as a Result with request code 63;
 * cancel, the back key and an outside touch only close it.
 */
package com.pelvelix.baselib.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvelix.baselib.R;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.Result;

/**
 * 确认对话框：确认时把 data 以请求码 63 交给 callBack，取消只关闭
 */
public class MessageDialog extends BaseDialog {

    /**
     * Any object, handed back unchanged in the confirm Result; it may be null.
     */
    private Object data;
    private String message;
    private String confirmText;
    private String cancelText;

    public MessageDialog(Activity activity, ResultCallback callBack) {
        super(activity, callBack);
    }

    public MessageDialog setData(Object data) {
        this.data = data;
        return this;
    }

    /**
     * Same as setData.
     */
    public MessageDialog setItems(Object items) {
        return setData(items);
    }

    public MessageDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Same as setMessage.
     */
    public MessageDialog setContent(String content) {
        return setMessage(content);
    }

    public MessageDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * Same as setConfirmText.
     */
    public MessageDialog setOkText(String okText) {
        return setConfirmText(okText);
    }

    public MessageDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    @Override
    protected boolean isCancelable() {
        // The back key and an outside touch close the dialog without calling callBack.
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_message;
    }

    @Override
    protected void initViews(View contentView) {
        ((TextView) contentView.findViewById(R.id.tv_message)).setText(message);
        TextView btnConfirm = (TextView) contentView.findViewById(R.id.btn_confirm);
        TextView btnCancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        // An empty or null label keeps the text defined in the layout.
        if (!TextUtils.isEmpty(confirmText)) {
            btnConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the Result is built, so the blur is already
                // cleared when callBack runs.
                cancel();
                Result result = new Result();
                // Request code 63 is how the host tells this confirmation apart from its other
                // results.
                result.setRequestCode(63);
                result.setObj(data);
                if (callBack != null) {
                    callBack.onResult(result);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }
}
