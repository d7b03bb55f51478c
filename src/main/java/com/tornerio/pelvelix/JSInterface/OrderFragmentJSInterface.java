/*
 * Connects the order list page's JavaScript to native order actions: phone calls, choosing a
 * payment method, cancelling, reordering, opening detail pages, sharing and saving two preference
 * flags. Several methods take an order as JSON and turn it into an Order or Share with JsonUtils.
 * They then either start an activity or hand a token and orderId to OrderBiz, with the fragment
 * passed as the receiver. LoginResultHolder.loginResult is the shared login state: when it is null
 * the action stops with a message, otherwise its token goes into the request. Dialogs are posted
 * to the UI thread, and the payAway field carries the payment choice from the list listener to the
 * confirm listener.
 */
package com.tornerio.pelvelix.JSInterface;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.tornerio.pelvelix.R;
import com.tornerio.pelvelix.activities.LoginActivity;
import com.tornerio.pelvelix.activities.OrderDetailActivity;
import com.tornerio.pelvelix.dialog.ShareRegBagDialog;
import com.tornerio.pelvelix.fragments.OrderFragment;
import com.tornerio.pelvelix.util.Util;
import com.pelvelix.baselib.activity.BaseActivity;
import com.tornerio.pelvelix.base.Utils.SPHelper;
import com.pelvelix.business.OrderBiz;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.common.AppConstants;
import com.pelvelix.utils.LoginResultHolder;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.entity.Order;
import com.pelvelix.entity.Share;

import java.util.HashMap;

public class OrderFragmentJSInterface extends BaseJSInterface {

    private OrderFragment mOrderFragment;
    private OrderBiz mOrderBiz;
    /**
     * Payment choice set by the dialog's list: "1" for the first option, "0" for the second; it
     * stays null until an option has been tapped.
     */
    private String payAway;

    public OrderFragmentJSInterface(OrderFragment orderFragment, OrderBiz orderBiz) {
        // The fragment must already be attached to a BaseActivity, since its activity becomes
        // mActivity through the cast.
        super((BaseActivity) orderFragment.getActivity());
        mOrderFragment = orderFragment;
        mOrderBiz = orderBiz;
    }

    /**
     * 拨打客服电话
     *
     * @param order
     */
    @JavascriptInterface
    public void cannCell(String order) {
        try {
            // The order argument is ignored; the call dials the same fixed number as reminder, and
            // any failure from Util.CallPhone is printed rather than returned to JavaScript.
            Util.CallPhone(mActivity, "000-0000000");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拨打客服电话
     */
    @JavascriptInterface
    public void reminder(String orderId) {
        try {
            Util.CallPhone(mActivity, "000-0000000");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 去支付
     * @param order
     */
    @JavascriptInterface
    public void goToPay(String order) {
        try {
            // The order is parsed and stored on the fragment before the dialog opens, so the
            // fragment holds it before any payment request is made.
            final Order shortOrder = JsonUtils.fromJson(order, Order.class);
            mOrderFragment.setCurrentOrder(shortOrder);
            //弹出dialog选择支付方式
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            AlertDialog.Builder payDialog = new AlertDialog.Builder(mActivity);
            payDialog.setTitle("选择支付方式");
            // No item is preselected (-1); tapping 微信支付 (index 0) sets payAway to "1", and tapping
            // 支付宝支付 (index 1) sets it to "0".
            payDialog.setSingleChoiceItems(new String[]{"微信支付", "支付宝支付"}, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    payAway = (which == 0) ? "1" : "0";
                }
            });
            payDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming without a chosen method just closes the dialog and sends nothing.
                    if (!TextUtils.isEmpty(payAway)) {
                        if (LoginResultHolder.loginResult == null) {
                            mActivity.toast("请您先登录");
                        } else {
                            mActivity.showLoading("正在处理支付...");
                            // The map carries the pay request's token and orderId; request code 39
                            // and the chosen payAway go to OrderBiz with the fragment as receiver.
                            HashMap<String, String> deleteParam = new HashMap<>();
                            deleteParam.put("token", LoginResultHolder.loginResult.getToken());
                            deleteParam.put("orderId", shortOrder.getOrderId());
                            mOrderBiz.requestPay(39, deleteParam, mOrderFragment, payAway);
                        }
                    }
                }
            });
            payDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            payDialog.create().show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除订单
     *
     * @param order
     */
    @JavascriptInterface
    public void deleteorder(final String order) {
        // Parsing happens on the calling thread before anything is posted; the confirmation dialog
        // then runs on the UI thread, and only its confirm button leads to the request.
        final Order shortOrders = JsonUtils.fromJson(order, Order.class);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        // A null listener on 取消 still lets that button close the dialog, leaving the order
        // untouched.
        new android.support.v7.app.AlertDialog.Builder(mActivity).setMessage("确定要取消该订单吗?").setTitle("取消订单").setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //调用取消订单接口
                        delectOrderHttp(shortOrders);

                    }
                }).setNegativeButton("取消", null).create().show();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param shortOrderw
     */
    private void delectOrderHttp(Order shortOrderw) {
        try {
            // Called from the confirm button on the UI thread. Without a login it shows a toast
            // and sends nothing; otherwise it shows a loading message and sends the token and
            // orderId with code 38.
            if (LoginResultHolder.loginResult == null) {
                mActivity.toast("请您先登录");
            } else {
                mActivity.showLoading("正在删除...");
                HashMap<String, String> deleteParam = new HashMap<>();
                deleteParam.put("token", LoginResultHolder.loginResult.getToken());
                deleteParam.put("orderId", shortOrderw.getOrderId());
                mOrderBiz.requestDelete(38, deleteParam, mOrderFragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 再来一单
     *
     * @param order
     */
    @JavascriptInterface
    public void morenoe(String order) {
        try {
            // The login check comes before parsing, so a logged-out user gets the snack message
            // even if the order JSON is malformed.
            if (LoginResultHolder.loginResult == null) {
                snack("登录后才能再来一单~");
                return;
            }
            Order shortOrder = JsonUtils.fromJson(order, Order.class);
            // Only the token goes into the parameter map; the order id is passed as its own
            // argument with code 129, and the loading message is shown through the fragment rather
            // than the activity.
            HashMap<String, String> reGoods = new HashMap<>();
            reGoods.put("token", LoginResultHolder.loginResult.getToken());
            mOrderFragment.showLoading("正在获取商品信息...");
            mOrderBiz.requestGoodsInfo(129, reGoods, mOrderFragment, shortOrder.getOrderId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单评价入口
     *
     * @param order
     */
    @JavascriptInterface
    public void GoReview(String order) {

        try {
            // Shows a toast in both branches; no review screen is opened.
            if (LoginResultHolder.loginResult == null) {
                mActivity.toast("您还没有登录！！！~");
            } else {
                mActivity.toast("程序员哥哥正在努力开发中！！！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openDetails(String details) {
        try {
            Order order = JsonUtils.fromJson(details, Order.class);
            LogUtils.logInfo("OrderFragmentJSInterface", "order:" + order.toString());
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            intent.putExtra("url", AppConstants.ORDER_DETAIL_URL);
            // Passing the Order object as an extra requires it to be Serializable or Parcelable,
            // as putExtra's overloads demand.
            intent.putExtra("order", order);
            intent.putExtra("title", "订单详情");
            mActivity.startActivity(intent);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
    @JavascriptInterface
    public void openOldDetails(String orderid) {
        try {
            // Same as openDetails except for the page URL, which is OLD_ORDER_DETAIL_URL.
            Order order = JsonUtils.fromJson(orderid, Order.class);
            LogUtils.logInfo("OrderFragmentJSInterface", "order:" + order.toString());
            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
            intent.putExtra("url", AppConstants.OLD_ORDER_DETAIL_URL);
            intent.putExtra("order", order);
            intent.putExtra("title", "订单详情");
            mActivity.startActivity(intent);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 分享到微信
     *
     * @param contact
     */
    @JavascriptInterface
    public void openWeiXin(String contact) {
        try {
            // Logged-out users get a toast and are sent to the login screen; the share dialog
            // opens only when a login result exists.
            if (LoginResultHolder.loginResult == null) {
                toast("请您先登录");
                Intent intent = new Intent(mActivity, LoginActivity.class);
                mActivity.startActivity(intent);
            } else {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Share share = JsonUtils.fromJson(contact, Share.class);

                            // Each empty Share field gets a fallback. The image becomes the logo
                            // drawable's resource id written as text, and content, title and URL
                            // come from SharedPreferences through SPHelper under the SHARE_* keys.
                            if (TextUtils.isEmpty(share.getShareImg())) {
                                share.setShareImg(String.valueOf(R.drawable.logo));
                            }
                            if (TextUtils.isEmpty(share.getShareContent())) {
                                share.setShareContent(SPHelper.getData(mActivity.getApplicationContext(), AppConstants.SHARE_CONTENT));
                            }
                            if (TextUtils.isEmpty(share.getShareTitle())) {
                                share.setShareTitle(SPHelper.getData(mActivity.getApplicationContext(), AppConstants.SHARE_TITLE));
                            }
                            if (TextUtils.isEmpty(share.getShareUrl())) {
                                share.setShareUrl(SPHelper.getData(mActivity.getApplicationContext(), AppConstants.SHARE_URL));
                            }
                            // Built on the UI thread, as the dialog requires; mActivity is passed
                            // both as context and as the second argument.
                            ShareRegBagDialog dialog = new ShareRegBagDialog(mActivity, mActivity, share);
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @JavascriptInterface
    public void orderhave() {
        try {

            // Stores the value "0" under the key orderhave through the activity's preference
            // helper.
            mActivity.saveToSP("orderhave", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @JavascriptInterface
    public void ordernone() {
        try {
            // Same as orderhave, but under the key ordernone.
            mActivity.saveToSP("ordernone", "0");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




}
