/*
 * Shows a bottom sheet 158 dp high that summarizes an order split into two parts, each with its
 * own payment text. setTvOrderPrice fills the two lines once the binder has set the text view
 * fields. onViewClicked reports cancel or OK to the OnOkClickListener, logs a MobclickAgent event
 * and closes the dialog.
 */
package com.tornerio.pelvelix.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.Utils.DensityUtil;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.DialogHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class CodAndWeixinDialog extends DialogHelper {
    TextView tvOrderOne;
    TextView tvOrderTwo;
    private OnOkClickListener onOkClickListener;

    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        this.onOkClickListener = onOkClickListener;
    }

    private String code;

    public CodAndWeixinDialog(BaseActivity activity, String title) {
        super(activity);
        this.code = title;
        initDialog();
    }

    /**
     * This writes straight to tvOrderOne and tvOrderTwo, so the views must already be bound. The
     * floats are appended by string concatenation, so 12.5f shows as ¥12.5 and 10f shows as ¥10.0.
     */
    public void setTvOrderPrice(float order1,float order2,String payment) {
        tvOrderOne.setText("订单一：货到付款 ¥" +order1);
        // Only the payment code "1" selects the first label for order two; any other value, null
        // included, selects the second label.
        if("1".equals(payment)){
            tvOrderTwo.setText("订单二：微信付款 ¥" + order2);
        }else {
            tvOrderTwo.setText("订单二：支付宝付款 ¥" + order2);
        }
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        // The 158 dp height is converted to pixels for the activity's screen density.
        return DensityUtil.dip2px(activity, 158);
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isCancelable() {
        return true;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.dialog_cod_and_wexin;
    }

    @Override
    protected void initViews(View mView) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // The abandon event is logged with an empty attribute map and value 0, whether or
                // not a listener is set. The listener is then notified before the dialog closes.
                MobclickAgent.onEventValue(getBaseActivity(), "abandon", new HashMap<String, String>(), 0);
                //取消
                if (onOkClickListener != null) {
                    onOkClickListener.onCancle();
                }
                this.cancel();
                break;
            case R.id.tv_ok:
                //确定
                this.cancel();
                // On OK the dialog has already closed before this point. The payment event is
                // logged only when a listener exists, and it is logged just before onOk runs.
                if (onOkClickListener != null) {
                    MobclickAgent.onEventValue(getBaseActivity(), "payment", new HashMap<String, String>(), 0);
                    onOkClickListener.onOk();
                }
                break;
        }
    }

    public interface OnOkClickListener {
        void onOk();
        void onCancle();
    }
}
