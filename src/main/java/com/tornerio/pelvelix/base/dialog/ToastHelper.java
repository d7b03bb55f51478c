/*
 * Builds a centered short Toast around a custom layout, letting subclasses bind views with
 * ButterKnife and fill them in initView before the Toast exists. After cancel the toast is gone
 * for good: show does nothing and getToast returns null.
 */
package com.tornerio.pelvelix.base.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.base.activity.BaseActivity;

public class ToastHelper {
    private Toast toast;
    private BaseActivity activity;
    private int layoutId;

    public ToastHelper(BaseActivity activity, int layoutId) {
        this.activity = activity;
        this.layoutId = layoutId;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        ButterKnife.bind(this, view);
        initView(view);
        toast = new Toast(activity);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * Hook run once during construction, after binding and before the Toast is built.
     */
    protected void initView(View view){};

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }

    public Toast getToast() {
        return toast;
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
