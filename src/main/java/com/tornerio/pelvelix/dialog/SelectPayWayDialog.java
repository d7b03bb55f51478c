/*
 * Bottom-anchored, full-width payment chooser with three options, whose radio buttons are wired by
 * the matching ViewBinder so that every click reaches onViewClicked. The caller receives the
 * choice through OnPayWayClickListener. The dialog closes after any of the three choices, whether
 * or not a listener has been set.
 */
package com.tornerio.pelvelix.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;

public class SelectPayWayDialog extends DialogHelper {

    /**
     * Filled by the view binder; setCodVisible dereferences it, so that method must only be called
     * after binding has run.
     */
    RadioButton rbCod;
    private OnPayWayClickListener onPayWayClickListener;

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    public SelectPayWayDialog(BaseActivity activity) {
        super(activity);
        initDialog();
    }

    /**
     * Any value other than View.VISIBLE hides the option with GONE, so passing View.INVISIBLE also
     * collapses its space instead of leaving a gap.
     */
    public void setCodVisible(int codVisible) {
        if (codVisible == View.VISIBLE) {
            rbCod.setVisibility(View.VISIBLE);
        } else {
            rbCod.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_select_pay_way;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }


    /**
     * An id not listed in the switch falls through without notifying anyone and without closing
     * the dialog.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_weixin:
                if (onPayWayClickListener != null) {
                    onPayWayClickListener.onWeiXin();
                }
                cancel();
                break;
            case R.id.rb_alipay:
                if (onPayWayClickListener != null) {
                    onPayWayClickListener.onAlipay();
                }
                cancel();
                break;

            case R.id.rb_cod:
                if (onPayWayClickListener != null) {
                    onPayWayClickListener.onCod();
                }
                cancel();
                break;
        }

    }

    /**
     * Can be replaced at any time; with null, a choice simply closes the dialog and nobody is told
     * which option was picked.
     */
    public void setOnPayWayClickListener(OnPayWayClickListener onPayWayClickListener) {
        this.onPayWayClickListener = onPayWayClickListener;
    }

    public interface OnPayWayClickListener {

        void onWeiXin();

        void onAlipay();

        void onCod();

    }
}
