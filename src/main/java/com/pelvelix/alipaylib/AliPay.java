/*
 * Runs an Alipay payment for an order on a background thread, reports the outcome through a
 * callback, then moves the user to another screen. pay hands the order's pay info to PayTask, maps
 * the returned status to a Result code and message, and posts navigation to the UI thread. The
 * navigation helpers reach app screens only by reflection on class names, so a missing class or
 * method lands in a catch block. The order-info and trade-number helpers build a PayInfo string
 * from the order.
 */
package com.pelvelix.alipaylib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.pelvelix.callback.ResultCallback;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.Result;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.PrefsUtil;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AliPay {
    private static final String TAG = "AliPay";

    /**
     * Returns at once; the outcome arrives later through resultCallback on the payment thread, not
     * on the UI thread.
     */
    public static void pay(final Activity activity, final int requestCode, final String subject, final AliOrderResult aliOrderResult, final ResultCallback resultCallback) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造支付对象
                PayTask alipay = new PayTask(activity);
                // Blocks until the payment flow ends, which is why this runs off the UI thread;
                // the second argument asks PayTask to show its loading view.
                String result = alipay.pay(aliOrderResult.getPayInfo(), true);
                LogUtils.logInfo(TAG, "payResult:" + result);
                PayResult payResult = new PayResult(result);
                String resultStatus = payResult.getResultStatus();

                LogUtils.logError(TAG, "payResult:" + payResult.toString());
                // 判断resultStatus 为9000则代表支付成功
                Result result1 = new Result();
                result1.setRequestCode(requestCode);

                // Status 9000 becomes code 9000 and opens the order detail route; 8000 stays 8000,
                // and any other status, cancel included, becomes -500, both going through
                // toOrderFragment.
                if (TextUtils.equals(resultStatus, "9000")) {
                    result1.setCode(9000);
                    result1.setMsg("支付成功！");
                    // Navigation is skipped when the activity is null or finishing, but the
                    // callback below still fires.
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toOrderDetailActivity(activity);
                            }
                        });
                    }

                } else if (TextUtils.equals(resultStatus, "8000")) {
                    result1.setCode(8000);
                    result1.setMsg("哎哟，支付结果确认花了点时间，等下回来看看吧~");
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toOrderFragment(activity);
                            }
                        });
                    }
                } else {
                    // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                    result1.setCode(-500);
                    result1.setMsg("支付失败或已取消！");
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                toOrderFragment(activity);
                            }
                        });
                    }

                }
                // Called for every outcome after the navigation has only been posted, so the new
                // screen may not be showing yet.
                resultCallback.onResult(result1);
            }
        };

        // 在后台线程中执行支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Calls MainActivity's setSwitchFlag with 2 and then starts MainActivity; if either reflective
     * step throws, the current activity is finished instead.
     */
    private static void toOrderFragment(Activity activity) {
        try {
            Class<?> mainActivity = Class.forName("com.tornerio.pelvelix.activities.MainActivity");
            Method method = mainActivity.getDeclaredMethod("setSwitchFlag", Context.class, Integer.class);
            method.invoke(mainActivity, activity, 2);
            activity.startActivity(new Intent(activity, mainActivity));
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }


    private static void toOrderDetailActivity(Activity activity) {
        try {
            Class<?> orderDetailActivity = Class.forName("com.tornerio.pelvelix.activities.OrderDetailActivity");
            Method method = orderDetailActivity.getDeclaredMethod("startActivity", Activity.class, String.class);
            // The saved order string picks the route: non-empty opens the detail screen with it,
            // empty falls back to toOrderFragment, which sets the flag again.
            String str = PrefsUtil.getString(activity, "ORDER_RESULT_KEY");
            // Done before the branch, so the switch flag is already 2 whichever screen opens.
            setFlag(activity);
            if (!TextUtils.isEmpty(str)) {
                method.invoke(orderDetailActivity, activity, str);
            } else {
                toOrderFragment(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();

        }
    }


    /**
     * Same reflective call as toOrderFragment, but failures are only printed; nothing is started
     * or finished.
     */
    private static void setFlag(Activity activity) {
        try {
            Class<?> mainActivity = Class.forName("com.tornerio.pelvelix.activities.MainActivity");
            Method method = mainActivity.getDeclaredMethod("setSwitchFlag", Context.class, Integer.class);
            method.invoke(mainActivity, activity, 2);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * create the order info. 创建订单信息
     */
    private static String getOrderInfo(String subject, AliOrderResult aliOrderResult) {
        PayInfo payInfo = new PayInfo();
        // PayInfo's toString turns these fields into the returned order string.
        payInfo.setOut_trade_no(getOutTradeNo(aliOrderResult));
        payInfo.setSubject(subject);
        payInfo.setBody("暂无详细描述");
        payInfo.setTotal_fee(String.valueOf(aliOrderResult.getTotal()));
        payInfo.setNotify_url(aliOrderResult.getCallBack());
        return payInfo.toString();
    }


    private static String getSignType() {
        return "sign_type=\"RSA\"";
    }

    /**
     * create the out trade no. 创建订单编号
     */
    private static String getOutTradeNo(AliOrderResult aliOrderResult) {
        // Example: with no order number at 03-15 14:25:30 and random 123456789, the key
        // "0315142530123456789" is cut to its first 15 characters, "031514253012345"; a negative
        // random puts a minus sign after the date.
        String orderNo = aliOrderResult.getOrderNo();
        if (TextUtils.isEmpty(orderNo)) {
            SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
            Date date = new Date();
            String key = format.format(date);
            Random r = new Random();
            key = key + r.nextInt();
            key = key.substring(0, 15);
            return key;
        } else {
            return orderNo;
        }

    }
}
