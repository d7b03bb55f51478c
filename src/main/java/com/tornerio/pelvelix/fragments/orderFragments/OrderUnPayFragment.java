/*
 * Shows an unpaid order with a live 15-minute payment countdown and sends the cancel, pay, contact
 * and reorder buttons to the order operator from the base fragment. onViewCreate starts a
 * java.util.Timer that posts an empty message every second. A Handler on the thread that called
 * timer() turns each message into a UI update by comparing the order's creation time with the
 * clock. When the window runs out, it switches to the cancelled layout and stops the timer.
 * onDestroyView and onDestroy also stop the timer and drop pending messages, and onDestroy nulls
 * the handler.
 */
package com.tornerio.pelvelix.fragments.orderFragments;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class OrderUnPayFragment extends OrderOperateBaseFragment {

    TextView tvTimeRemainToPay;

    TextView tvStatus;
    LinearLayout llCancle;
    LinearLayout llNoPay;

    /**
     * Created lazily in timer() and nulled in onDestroy. The timer task reads this field on each
     * tick, so a null handler silences the task.
     */
    private Handler handler;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_un_pay;
    }

    @Override
    protected void onViewCreate(LayoutInflater inflater, View root) {
        super.onViewCreate(inflater, root);
        timer();
    }

    /**
     * Routes by view id; ids other than the cancel and pay buttons do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle_order:
                getOrderOperator().cancelOrder(detailData);
                break;
            case R.id.btn_to_pay_now:
                getOrderOperator().toPayNow(detailData);
                break;
        }
    }

    private Timer passTimer;

    /**
     * Reuses an existing handler and timer, but each call schedules a new task on the timer.
     */
    private void timer() {
        if (handler == null) {
            // 至于消息怎么处理，随便。但是，不能在得到消息的回调方法中执行长时间的耗时操作
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Formats the remaining milliseconds as minutes and seconds. Using UTC keeps
                    // the local offset out of the value, so 125000 ms prints as 02:05.
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // The creation time is parsed as local time in this exact pattern. On a
                    // ParseException the error is only printed and the tick changes nothing.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    // 将下单时间由String类型转成long类型
                    String time = detailData.getResult().getOrderMap().getOrder().getCreateTime();
                    try {
                        long orderTime = simpleDateFormat.parse(time).getTime();
                        long currentTime = System.currentTimeMillis() - orderTime;
                        long newTime = currentTime;
                        // 倒计时用订单创建时间15（minutes）分钟减去客户端当前时间（new Date().getTime()）
                        long payTime = 900000L - newTime;
                        if (payTime <= 0) {
                            // The view check skips the cancelled-state update once the views are
                            // unbound; the return still ends the tick either way.
                            if (handler != null && tvStatus != null) {
                                tvStatus.setText("订单已取消");
                                tvStatus.setTextColor(ContextCompat.getColor(getBaseActivity(),R.color.text_black_333333));
                                tvTimeRemainToPay.setText("取消原因：超过15分钟未支付");
                                llCancle.setVisibility(View.VISIBLE);
                                llNoPay.setVisibility(View.GONE);
                                // Drops ticks already queued and cancels the timer, so no further
                                // countdown text overwrites the cancelled message.
                                handler.removeCallbacksAndMessages(null);
                                stopTimer();
                            }
                            return;
                        }
                        // 显示时间为剩余时间
                        if (null != tvTimeRemainToPay) {
                            // Each tick re-applies the waiting-for-payment layout before writing
                            // the remaining time.
                            llCancle.setVisibility(View.GONE);
                            llNoPay.setVisibility(View.VISIBLE);
                            tvTimeRemainToPay.setText("剩余时间:" + sdf.format(payTime));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        if (passTimer == null)
            passTimer = new Timer();
        // Runs on the timer's background thread, so it only posts a message and leaves view work
        // to the handler. Copying the field to a local reads it once, even if onDestroy nulls it
        // meanwhile.
        TimerTask passTask = new TimerTask() {
            @Override
            public void run() {
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(0);
                }
            }
        };
        // 第一个参数指任务
        // 第二个参数指第一次开始执行的时间
        // 第三个参数指两次任务执行的时间间隔
        passTimer.schedule(passTask, 0, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticks before ButterKnife.unbind nulls the view fields. The handler is kept, so
        // a recreated view can reuse it.
        stopTimer();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ButterKnife.unbind(this);
    }

    /**
     * The contact button passes the store phone from the order map rather than the whole order.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_service:
                getOrderOperator().contactService(detailData.getResult().getOrderMap().getStorephone());
                break;
            case R.id.btn_to_again_order:
                getOrderOperator().anotherOrder(detailData);
                break;
        }
    }

    /**
     * A cancelled Timer accepts no new tasks, so nulling the field lets the next timer() call
     * build a fresh one.
     */
    private void stopTimer() {
        if (passTimer != null) {
            passTimer.cancel();
            passTimer = null;
        }
    }

    /**
     * Nulls the handler as well, so a task still running on the timer thread finds it null and
     * posts nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        stopTimer();
    }

}
