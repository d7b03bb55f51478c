/*
 * Stand-in for the Alipay SDK's PayTask (the served SDK can't run under Robolectric: it reports to
 * its own servers through Apache HTTP classes the runtime lacks, and its answer depends on the
 * clock). Paying is a third-party service that is not rebuilt here: pay() answers "unpaid",
 * always, in the SDK's result form, as when the user backs out of the payment.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Called off the UI thread with the order string the server made; the answer has the form
     * resultStatus={..};memo={..};result={..}.
     */
    public synchronized String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
