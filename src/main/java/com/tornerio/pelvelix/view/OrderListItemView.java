/*
 * Renders one order row of a list. updateData fills in the order number, the time, a horizontal
 * strip of product images and a status area, and picks the cancelled, unpaid or other panel from
 * the order's status code. For an unpaid order, a java.util.Timer ticks every second on its own
 * thread and posts to a Handler. The Handler redraws a 15-minute payment countdown and switches
 * the row to the cancelled look when the time runs out. The current OrderData is kept as the tag
 * of tvOrderNum, where the click, long-click and attach handlers read it back. User actions go to
 * the presenter set through setmPresenter, which is not null-checked before use.
 */
package com.tornerio.pelvelix.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.OrderDetailActivity;
import com.tornerio.pelvelix.adapter.OrderImgAdapter;
import com.tornerio.pelvelix.base.activity.BaseActivity;
import com.tornerio.pelvelix.base.dialog.BaseDialogYesOrNo;
import com.tornerio.pelvelix.base.dialog.DialogYesOrNo;
import com.tornerio.pelvelix.base.views.BaseView;
import com.tornerio.pelvelix.dialog.SelectPayWayDialog;
import com.tornerio.pelvelix.dialog.SupriseDialog;
import com.tornerio.pelvelix.ipresenter.fragment.IOrderFragmentNewPresenter;
import com.tornerio.pelvelix.util.WeiXinNotInstall;
import com.pelvelix.result.OrderData;
import com.pelvelix.result.OrderGoodsDetailsList;
import com.pelvelix.result.ShareResult;
import com.pelvelix.utils.PhoneUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

/**
 * The adapter listener interfaces let taps and long presses on product images act like the same
 * gestures on the row.
 */
public class OrderListItemView extends BaseView implements OrderImgAdapter.OnItemClickListener, OrderImgAdapter.OnItemLongClickListener {
    /**
     * The view fields are package-private so that OrderListItemView$$ViewBinder can assign them;
     * they are null again after unbind.
     */
    TextView tvOrderNum;
    TextView tvOrderStatus;
    TextView tvNoPayTime;
    TextView tvOrderTime;
    LinearLayout llPayStatus;
    LinearLayout llNoPayStatus;
    LinearLayout llCancleStatus;
    Button btnRedBag;
    Button btnService;
    RecyclerView mRcyImgView;
    private OrderImgAdapter adapter;
    /**
     * This one list instance is handed to the adapter once. updateData clears and refills it in
     * place, so the adapter always sees the current order's items.
     */
    private List<OrderGoodsDetailsList> details = new ArrayList<>();
    /**
     * handler and passTimer are non-null only while a countdown runs; stopTimer resets both
     * together.
     */
    private Handler handler;
    private Timer passTimer;

    public OrderListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root must come before ButterKnife.bind, because binding looks up
        // the children that the inflate adds.
        LayoutInflater.from(context).inflate(R.layout.item_order_item, this);
        ButterKnife.bind(this);
        mRcyImgView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    private IOrderFragmentNewPresenter mPresenter;

    public IOrderFragmentNewPresenter getmPresenter() {
        return mPresenter;
    }

    public void setmPresenter(IOrderFragmentNewPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public OrderListItemView(Context context) {
        this(context, null);
    }

    public OrderListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ShareResult shareResult;

    /**
     * A result without a red-envelope id only hides the button; any shareResult stored earlier
     * stays in the field.
     */
    public void updateShareResult(ShareResult result) {
        if (result != null && !TextUtils.isEmpty(result.getRedenvlpId())) {
            this.shareResult = result;
            btnRedBag.setVisibility(VISIBLE);
        } else {
            btnRedBag.setVisibility(GONE);
        }
    }


    public void updateStorePhone(String phone) {

        // Each call replaces the listener, so the number dialed is the phone passed in the most
        // recent call.
        btnService.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEventValue(getContext(), "my_contact", new HashMap<String, String>(), 0);
                PhoneUtils.dial(getContext(), phone);
            }
        });
    }

    public void updateData(OrderData orderResult) {
        if (orderResult != null) {
            // Clear-and-refill replaces the items of whatever order this recycled view showed
            // before.
            details.clear();
            details.addAll(orderResult.getDetails());
            // These visibility resets undo a countdown left over from a previous unpaid order; the
            // unpaid branch switches them back on the first tick.
            tvNoPayTime.setVisibility(GONE);
            tvOrderStatus.setVisibility(VISIBLE);
            // The adapter is built only once per view. Later calls just notify it, because it
            // already holds the details list.
            if (adapter == null) {
                adapter = new OrderImgAdapter(details, (BaseActivity) getBaseActivity());
                adapter.setOnItemLongClickListener(this);
                adapter.setOnItemClickListener(this);
                mRcyImgView.setAdapter(adapter);
            }
            mRcyImgView.getAdapter().notifyDataSetChanged();
            tvOrderNum.setText(orderResult.getOrderNo());
            String string = orderResult.getCreateTime();
            // Drops the last three characters, so a createTime in yyyy-MM-dd HH:mm:ss form loses
            // ":ss" and displays to the minute. A string shorter than 3 characters would throw
            // here.
            String substring = string.substring(0, string.length() - 3);
            tvOrderTime.setText("时间:" + substring);
            // Later clicks, long clicks and onAttachedToWindow read the order back from this tag.
            tvOrderNum.setTag(orderResult);

            // Code "0" starts the countdown, "-1" shows the cancelled panel, and "1" through "5"
            // show llPayStatus with the server's status text. Any other value leaves the panels
            // and a running countdown as they were.
            final String statusType = orderResult.getStatusType();
            if ((!TextUtils.isEmpty(statusType) && statusType.equals("3"))) {
                llPayStatus.setVisibility(VISIBLE);
                llNoPayStatus.setVisibility(GONE);
                llCancleStatus.setVisibility(GONE);
                tvOrderStatus.setText(orderResult.getStatusText());
                // Stopping the timer in every non-unpaid branch keeps a recycled row from ticking
                // the countdown of its previous order.
                stopTimer();
            } else if (!TextUtils.isEmpty(statusType) && statusType.equals("0")) {
                llPayStatus.setVisibility(GONE);
                llNoPayStatus.setVisibility(VISIBLE);
                llCancleStatus.setVisibility(GONE);
                updateDataAndTime(orderResult);

            } else if (!TextUtils.isEmpty(statusType) && statusType.equals("-1")) {
                llPayStatus.setVisibility(GONE);
                llNoPayStatus.setVisibility(GONE);
                llCancleStatus.setVisibility(VISIBLE);
                tvOrderStatus.setText("已取消");
                stopTimer();

            } else if (!TextUtils.isEmpty(statusType) && statusType.equals("2")) {
                llPayStatus.setVisibility(VISIBLE);
                llNoPayStatus.setVisibility(GONE);
                llCancleStatus.setVisibility(GONE);
                tvOrderStatus.setText(orderResult.getStatusText());
                stopTimer();

            } else if ((!TextUtils.isEmpty(statusType) && statusType.equals("4"))) {
                llPayStatus.setVisibility(VISIBLE);
                llNoPayStatus.setVisibility(GONE);
                llCancleStatus.setVisibility(GONE);
                tvOrderStatus.setText(orderResult.getStatusText());
                stopTimer();

            } else if ((!TextUtils.isEmpty(statusType) && statusType.equals("5"))) {
                llPayStatus.setVisibility(VISIBLE);
                llNoPayStatus.setVisibility(GONE);
                llCancleStatus.setVisibility(GONE);
                tvOrderStatus.setText(orderResult.getStatusText());
                stopTimer();

            } else if ((!TextUtils.isEmpty(statusType) && statusType.equals("1"))) {
                llPayStatus.setVisibility(VISIBLE);
                llNoPayStatus.setVisibility(GONE);
                llCancleStatus.setVisibility(GONE);
                tvOrderStatus.setText(orderResult.getStatusText());
                stopTimer();
            }
        }
    }

    //加个定时器
    public void updateDataAndTime(final OrderData orderResult) {
        // stopTimer leaves handler null, so the check below always builds a fresh Handler that
        // captures this call's orderResult rather than an older one.
        stopTimer();
        if (handler == null) {
            // The no-argument Handler binds to the looper of the thread calling this method, so
            // the view updates run on that thread.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // A tick posted through a Handler that stopTimer has since dropped is ignored,
                    // so a stale order cannot repaint the row.
                    if (handler != this) {
                        return;
                    }
                    // Formatting in UTC makes a millisecond duration print as minutes:seconds with
                    // no local offset, for example 270000 gives 04:30.
                    SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 时间格式，实际格式和服务器返回的需要一致
                    String ct = orderResult.getCreateTime();// 服务器的创建订单时间
                    long Currentytime = 0;
                    try {
                        Currentytime = sdf1.parse(ct).getTime(); // 字符串转为时间戳
                        // The window is 900000 ms. For an order created 10 min 30 s ago, remian =
                        // 900000 - 630000 = 270000, shown as 04:30.
                        long remian = 1000 * 60 * 15 - (System.currentTimeMillis() - Currentytime); // 支付倒计时
                        // Once remian reaches zero or below, the row switches to the cancelled
                        // panel and the countdown stops.
                        if (remian <= 0) {
                            tvOrderStatus.setVisibility(VISIBLE);
                            tvNoPayTime.setVisibility(GONE);
                            tvOrderStatus.setText("已取消");
                            llPayStatus.setVisibility(GONE);
                            llNoPayStatus.setVisibility(GONE);
                            llCancleStatus.setVisibility(VISIBLE);
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                                stopTimer();
                            }
                        } else {
                            tvOrderStatus.setVisibility(GONE);
                            tvNoPayTime.setVisibility(VISIBLE);
                            tvNoPayTime.setText("等待支付(" + sdf.format(remian) + ")");
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            };
        }
        startTimer();
    }

    /**
     * Safe to call repeatedly. Removing pending messages before dropping the handler keeps
     * already-queued ticks from running.
     */
    private void stopTimer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (passTimer != null) {
            passTimer.cancel();
            passTimer = null;
        }
    }

    /**
     * The TimerTask runs on the Timer's background thread and never touches views itself; it only
     * sends an empty message to the handler.
     */
    private void startTimer() {
        if (passTimer == null) {
            passTimer = new Timer();
        }

        TimerTask task = new TimerTask() {
            public void run() {
                // Reading the field into a local once avoids a null between the check and the send
                // if stopTimer clears handler in the meantime.
                Handler h = handler;
                if (h != null) {
                    h.sendEmptyMessage(0);
                }
            }
        };

        // A zero delay draws the first countdown value at once; after that it ticks every 1000 ms.
        passTimer.schedule(task, 0, 1000);
    }

    /**
     * The countdown is stopped on detach, so re-attaching an unpaid row restarts it. The passTimer
     * check keeps a second timer from being scheduled.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        OrderData orderResult = (OrderData) tvOrderNum.getTag();
        if (orderResult != null && "0".equals(orderResult.getStatusType()) && passTimer == null) {
            updateDataAndTime(orderResult);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    /**
     * Returns true in both branches, consuming the long press. orderResult is taken from the tag
     * without a null check.
     */
    boolean longClick() {
        final OrderData orderResult = (OrderData) tvOrderNum.getTag();
        String statusType = orderResult.getStatusType();
        if (!TextUtils.isEmpty(statusType) && statusType.equals("0")) {
            toast("未付款订单不能直接删除哦");
        } else {
            // Deletion only happens after the user confirms, and then goes to the presenter by
            // order id.
            new DialogYesOrNo((BaseActivity) getBaseActivity())
                    .setMsg("确定删除该订单吗?")
                    .setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            getmPresenter().deleteOrder(orderResult.getOrderId());
                        }
                    })
                    .show();

        }
        return true;
    }


    /**
     * Dispatches by the clicked view's id. All cases share the order currently stored in
     * tvOrderNum's tag.
     */
    public void onViewClicked(View view) {
        final OrderData orderResult = (OrderData) tvOrderNum.getTag();
        switch (view.getId()) {
            case R.id.btn_another_order:
                if (orderResult != null) {
                    MobclickAgent.onEventValue(getContext(), "my_again", new HashMap<String, String>(), 0);
                    getmPresenter().anotherOrder(orderResult.getOrderId());
                }
                break;
            // Cancelling asks for confirmation first; the analytics event and presenter call run
            // only on OK.
            case R.id.btn_cancle_order:
                new DialogYesOrNo((BaseActivity) getBaseActivity())
                        .setMsg("确定取消该订单吗?")
                        .setOnOkClickListener(new BaseDialogYesOrNo.OnOkClickListener() {
                            @Override
                            public void onOkClick() {
                                MobclickAgent.onEventValue(getContext(), "my_cancel", new HashMap<String, String>(), 0);
                                getmPresenter().cancleOrder(orderResult.getOrderId());
                            }
                        })
                        .show();
                break;
            // ll_order and view_span both open the order detail screen.
            case R.id.ll_order:
                intent(orderResult);
                break;
            case R.id.view_span:
                intent(orderResult);
                break;

            case R.id.btn_red_bag:
                // Runs only when WeiXinNotInstall.install returns false and updateShareResult has
                // stored a share result.
                if (!WeiXinNotInstall.install((BaseActivity) getBaseActivity()) && shareResult != null) {
                    MobclickAgent.onEventValue(getContext(), "my_Red", new HashMap<String, String>(), 0);
                    final SupriseDialog dialog = new SupriseDialog((BaseActivity) getBaseActivity(), shareResult);
                    dialog.setOnShareClickListener(new SupriseDialog.OnShareClickListener() {
                        @Override
                        public void onShare() {

                            dialog.setHideBlurringViewOnCancel(false);
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.btn_to_pay:

                /** 付款统计 **/
                MobclickAgent.onEventValue(getContext(), "my_newpay", new HashMap<String, String>(), 0);
                SelectPayWayDialog payWayDialog = new SelectPayWayDialog((BaseActivity) getBaseActivity());
                // The cash-on-delivery option is hidden, which is why onCod below does nothing.
                payWayDialog.setCodVisible(View.GONE);
                payWayDialog.setOnPayWayClickListener(new SelectPayWayDialog.OnPayWayClickListener() {
                    @Override
                    public void onWeiXin() {
                        // The second rePay argument chooses the payment channel: onWeiXin passes
                        // "1" and onAlipay passes "0".
                        mPresenter.rePay(orderResult.getOrderId(), "1");
                    }

                    @Override
                    public void onAlipay() {
                        mPresenter.rePay(orderResult.getOrderId(), "0");
                    }

                    @Override
                    public void onCod() {
                    }
                });
                payWayDialog.show();
                break;
            // Same presenter call as btn_another_order, but without logging the analytics event.
            case R.id.btn_order_again:
                if (orderResult != null) {
                    getmPresenter().anotherOrder(orderResult.getOrderId());
                }
                break;
        }
    }

    /**
     * Opens OrderDetailActivity for the given order id; getBaseActivity must return an Activity
     * for the cast.
     */
    private void intent(OrderData result) {
        OrderDetailActivity.startActivity((Activity) getBaseActivity(), result.getOrderId());
    }

    /**
     * A long press on a product image gets the same delete flow as a long press on the row.
     */
    @Override
    public void onItemLongClick() {
        longClick();
    }

    /**
     * A tap on a product image opens the same detail screen as a tap on the row.
     */
    @Override
    public void onItemClick() {
        final OrderData orderResult = (OrderData) tvOrderNum.getTag();
        intent(orderResult);

    }
}
