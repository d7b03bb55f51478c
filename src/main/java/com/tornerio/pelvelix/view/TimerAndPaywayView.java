/*
 * Compound row that shows a delivery-time label and a payment-method label, and opens a selection
 * dialog when either is tapped. Each pick flows from a dialog callback into its label and then out
 * to the OnPayWaySelectListener as the time text or a payment code. Callbacks are dropped while
 * the listener is null, so set it before the user can tap. The hosting Context must be a
 * BaseActivity, because both dialogs cast it.
 */
package com.tornerio.pelvelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.dialog.SelectPayWayDialog;
import com.tornerio.pelvelix.dialog.TimerSelectDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/******************************************************
 * 选择送达时间和支付方式
 ******************************************************/
public class TimerAndPaywayView extends LinearLayout {
    TextView tvTime;
    TextView tvPayWay;
    TextView tvCod;
    View line;

    private Context context;
    /**
     * initView fills in the default. Dialog picks update the label and the listener but not this
     * field, so getTime returns only what setTime last stored.
     */
    private String time = "";
    //支付方式选择监听
    private OnPayWaySelectListener listener;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setListener(OnPayWaySelectListener listener) {
        this.listener = listener;
    }

    public TimerAndPaywayView(Context context) {
        this(context, null);
    }

    public TimerAndPaywayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating into this must come before ButterKnife.bind, because the binder looks the child
     * views up by id. initView then writes to the bound label.
     */
    public TimerAndPaywayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_timer_payway_view, this);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Shows or hides the extra label and its divider together; pass View.VISIBLE, INVISIBLE or
     * GONE.
     */
    public void displaySpecial(int visibility){
        tvCod.setVisibility(visibility);
        line.setVisibility(visibility);
    }

    private void initView() {
        setTime("\u7acb\u5373\u914d\u9001");
        tvTime.setText("\u7acb\u5373\u914d\u9001");
    }
    /*来自服务时默认使用微信付款*/
    public void isFromService(boolean isFrom) {
        if(isFrom){
            tvPayWay.setText("\u5fae\u4fe1\u4ed8\u6b3e");
            if(listener!=null){
                listener.payWaySelect("1");
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_time_select:
                //选择送达时间
                TimerSelectDialog timeSelect = new TimerSelectDialog((BaseActivity) context);
                timeSelect.setOnRecycleViewListener(new TimerSelectDialog.OnRecycleViewListener() {
                    @Override
                    public void onItemClickListener(String txt) {
                        // Every pick other than the default text gets a suffix appended, so a pick
                        // T is both shown and reported as T plus that suffix. The default passes
                        // through unchanged.
                        if (!"\u7acb\u5373\u914d\u9001".equals(txt)) {
                            txt = txt + "\u9001\u8fbe";
                        }
                        tvTime.setText(txt);
                        if (listener != null) {
                            listener.timerSelect(txt);
                        }
                    }
                });
                timeSelect.show();
                break;

            case R.id.rl_pay_way:  //选择支付方式

                SelectPayWayDialog selectPayWayDialog = new SelectPayWayDialog((BaseActivity) context);
                // The option behind onCod is switched visible before the dialog is shown.
                selectPayWayDialog.setCodVisible(View.VISIBLE);
                // In each callback the label always changes, but the analytics event and the code
                // report happen only when a listener is set. Codes: onWeiXin "1", onAlipay "0",
                // onCod "2".
                selectPayWayDialog.setOnPayWayClickListener(new SelectPayWayDialog.OnPayWayClickListener() {
                    @Override
                    public void onWeiXin() {
                        tvPayWay.setText("\u5fae\u4fe1\u4ed8\u6b3e");
                        if (listener != null) {
                            MobclickAgent.onEventValue(getContext(), "wpay", new HashMap<String, String>(), 0);
                            //微信的付款方式
                            listener.payWaySelect("1");
                        }
                    }

                    @Override
                    public void onAlipay() {
                        tvPayWay.setText("\u652f\u4ed8\u5b9d\u4ed8\u6b3e");
                        if (listener != null) {
                            MobclickAgent.onEventValue(getContext(), "zpay", new HashMap<String, String>(), 0);
                            //支付宝付款方式
                            listener.payWaySelect("0");
                        }
                    }

                    @Override
                    public void onCod() {
                        tvPayWay.setText("\u8d27\u5230\u4ed8\u6b3e");
                        if (listener != null) {
                            MobclickAgent.onEventValue(getContext(), "hpay", new HashMap<String, String>(), 0);
                            listener.payWaySelect("2");//货到付款
                        }
                    }
                });
                selectPayWayDialog.show();
                break;
        }
    }

    /**
     * 支付方式选择监听
     */
    public interface OnPayWaySelectListener {
        /**
         * Receives the time text exactly as shown on the label, suffix included.
         */
        void timerSelect(String s);

        /**
         * Receives the payment code string, which this view sends as "0", "1" or "2".
         */
        void payWaySelect(String s);
    }

}
