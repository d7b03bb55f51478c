/*
 * Creates orders for the order screen and routes the server's payment instructions to the view.
 * Two request codes are used: 1002 for the order from onCommitFreeService and 1003 for
 * createOrders. onRequestSuccess parses the response and, based on payWay, builds an
 * AliOrderResult, a WXOrderResult or a CrashOrderResult for the view. Failure paths go through
 * onRequestFail, which clears the saved order id and calls createOrderFail. The order id is shared
 * with the view through saveToSP under "ORDER_RESULT_KEY". It is written on each successful 1003
 * result and cleared by 1002 and by failures.
 */
package com.tornerio.pelvelix.presenters.activity;

import android.text.TextUtils;

import com.tornerio.pelvelix.ipresenter.activity.IOrderActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IOrderActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.CrashOrderResult;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.result.OrderViewItemResult;
import com.pelvelix.utils.ApiConfig;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;
import com.pelvelix.utils.PhoneUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivityPresenter extends BasePresenter<IOrderActivity> implements IOrderActivityPresenter {


    public OrderActivityPresenter(IOrderActivity iView) {
        super(iView);
    }


    /**
     * The base handling runs first. For both order codes the saved id is cleared. The network hint
     * is shown only when there is no connection, and createOrderFail is always called so the view
     * learns that creation failed.
     */
    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case 1002:
            case 1003:
                saveOrderId(null);

                if (!PhoneUtils.isNetworkConnected(iView.getContext())) {
                    iView.toast("亲，请先设置网络哟！");
                }

                iView.createOrderFail();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        // The response is parsed before the switch. A body that is not JSON therefore throws out
        // of this method before any branch runs.
        super.onRequestSuccess(result);
        int code = result.getRequestCode();
        JsonNode root = JsonUtils.getMapper().readTree(result.getResponse());

        switch (code) {

            case 1002:

                // 1002 clears the saved id before the outcome is checked, so after this request no
                // order id stays saved, whether it succeeded or failed.
                saveOrderId(null);

                if (result.getCode() == 200) {
                    if (root.get("code").asInt() == 200) {


                        // payWay inside "result" chooses the type: 0 maps the whole result object
                        // to AliOrderResult, 1 maps it to WXOrderResult, and any other value (for
                        // example 2) maps it to CrashOrderResult, which goes to onOrderSucc.
                        if (root.get("result").get("payWay").asInt() == 0) {
                            AliOrderResult sr = JsonUtils.parseObject(root.get("result").traverse(), AliOrderResult.class);
                            iView.onAlipayOrderSucc(sr);
                        } else if (root.get("result").get("payWay").asInt() == 1) {
                            WXOrderResult sr = JsonUtils.parseObject(root.get("result").traverse(), WXOrderResult.class);
                            iView.onWeixinOrderSucc(sr);
                        } else {

                            CrashOrderResult sr = JsonUtils.parseObject(root.get("result").traverse(), CrashOrderResult.class);
                            iView.onOrderSucc(sr);

                        }
                    } else {
                        // 操作失败
                        onRequestFail(result);
                    }
                } else {
                    // 操作失败
                    onRequestFail(result);
                }


                break;

            case 1003:
                if (result.getCode() == 200) {
                    // For 1003 the "result" node is an array with one or two order entries.
                    if (root.get("code").asInt() == 200) {

                        // With more than one entry, only index 1 is read; otherwise index 0 is
                        // read. When both lists are non-empty, createOrders forces payWay "2" on
                        // the first-time object, so in the two-entry case the payment details are
                        // taken only from index 1.
                        if (root.get("result").size() > 1) {//1.二次

                            // Here payWay is compared as text. asText on a JSON number 0 also
                            // gives "0", so numeric and string forms both match.
                            if ("0".equals(root.get("result").get(1).get("payWay").asText())) {
                                AliOrderResult sr = new AliOrderResult();
                                sr.setOrderId(root.get("result").get(1).get("orderId").asText());
                                // total is read as a double and turned into a string by
                                // concatenation, so 12.5 gives "12.5" and a whole 12 gives "12.0".
                                sr.setTotal("" + root.get("result").get(1).get("total").asDouble());
                                sr.setCallBack(root.get("result").get(1).get("callBack").asText());
                                sr.setOrderNo(root.get("result").get(1).get("orderNo").asText());
                                sr.setPayInfo(root.get("result").get(1).get("payInfo").asText());
                                // The id is saved before the view is notified, so it is already
                                // stored when the view handles the order.
                                saveOrderId(sr.getOrderId());
                                iView.createAlipayOrderSucc(sr);
                            } else if ("1".equals(root.get("result").get(1).get("payWay").asText())) {
                                WXOrderResult sr2 = new WXOrderResult();
                                sr2.setOrderId(root.get("result").get(1).get("orderId").asText());
                                // Unlike the other result types, WXOrderResult takes total as a
                                // double rather than a string.
                                sr2.setTotal(root.get("result").get(1).get("total").asDouble());
                                sr2.setOrderNo(root.get("result").get(1).get("orderNo").asText());
                                sr2.setPrepayId(root.get("result").get(1).get("prepayId").asText());
                                sr2.setAppId(root.get("result").get(1).get("appId").asText());
                                sr2.setMchId(root.get("result").get(1).get("mchId").asText());
                                sr2.setPaySign(root.get("result").get(1).get("paySign").asText());
                                sr2.setSign(root.get("result").get(1).get("sign").asText());

                                saveOrderId(sr2.getOrderId());

                                iView.createWeixinOrdersSucc(sr2);
                            } else {
                                // The fallback for any other payWay builds a cash-style result and
                                // uses the same onOrderSucc callback as request 1002.
                                CrashOrderResult sr = new CrashOrderResult();
                                sr.setOrderId(root.get("result").get(1).get("orderId").asText());
                                sr.setTotal("" + root.get("result").get(1).get("total").asDouble());
                                sr.setOrderNo(root.get("result").get(1).get("orderNo").asText());
                               saveOrderId(sr.getOrderId());
                                iView.onOrderSucc(sr);
                            }
                        } else { //2.一次

                            // The single-entry branch mirrors the two-entry branch field for
                            // field, but reads index 0.
                            if ("0".equals(root.get("result").get(0).get("payWay").asText())) {
                                AliOrderResult sr = new AliOrderResult();
                                sr.setOrderId(root.get("result").get(0).get("orderId").asText());
                                sr.setTotal("" + root.get("result").get(0).get("total").asDouble());
                                sr.setCallBack(root.get("result").get(0).get("callBack").asText());
                                sr.setOrderNo(root.get("result").get(0).get("orderNo").asText());
                                sr.setPayInfo(root.get("result").get(0).get("payInfo").asText());
                                saveOrderId(sr.getOrderId());
                                iView.createAlipayOrderSucc(sr);
                            } else if ("1".equals(root.get("result").get(0).get("payWay").asText())) {
                                WXOrderResult sr2 = new WXOrderResult();
                                sr2.setOrderId(root.get("result").get(0).get("orderId").asText());
                                sr2.setTotal(root.get("result").get(0).get("total").asDouble());
                                sr2.setOrderNo(root.get("result").get(0).get("orderNo").asText());
                                sr2.setPrepayId(root.get("result").get(0).get("prepayId").asText());
                                sr2.setAppId(root.get("result").get(0).get("appId").asText());
                                sr2.setMchId(root.get("result").get(0).get("mchId").asText());
                                sr2.setPaySign(root.get("result").get(0).get("paySign").asText());
                                sr2.setSign(root.get("result").get(0).get("sign").asText());
                                saveOrderId(sr2.getOrderId());
                                iView.createWeixinOrdersSucc(sr2);

                            } else {
                                CrashOrderResult sr = new CrashOrderResult();
                                sr.setOrderId(root.get("result").get(0).get("orderId").asText());
                                sr.setTotal("" + root.get("result").get(0).get("total").asDouble());
                                sr.setOrderNo(root.get("result").get(0).get("orderNo").asText());
                               saveOrderId(sr.getOrderId());
                                iView.onOrderSucc(sr);
                            }

                        }

                    } else {
                        // 操作失败
                        onRequestFail(result);
                    }

                } else {
                    // 操作失败
                    onRequestFail(result);
                }

                break;
        }
    }

    /**
     * 订单生成  【已借出】   【免押借凭证】
     */
    @Override
    public void onCommitFreeService(String itemNo, String addressId, String storeId, String payWay, String deliveryTime, String remark) {
        // itemNo is sent under the key "itemId". Loading is shown before the post, and the reply
        // comes back as request code 1002.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("itemId", itemNo);
        params.put("addressId", addressId);
        params.put("storeId", storeId);
        params.put("payWay", payWay);
        params.put("deliveryTime", deliveryTime);
        params.put("remark", remark);
        iView.showLoading();
        HttpRequests.postJsonWithCode(1002, ApiConfig.borrowOrderPath, params, this);
    }

    //把订单ID保存到SP
    private void saveOrderId(String orderId) {
        // Null and empty ids both store "", so the view always receives a string, never null.
        if(TextUtils.isEmpty(orderId)){
            iView.saveToSP("ORDER_RESULT_KEY", "");
        }else {
            iView.saveToSP("ORDER_RESULT_KEY", orderId);
        }
    }

    /**
     * 商品购买,潮流购物，有货生成（含二次）
     * @param orders 普通商品
     * @param secondTimeOrders 二次购买商品
     * @param addressId 地址ID
     * @param storeId 门店ID
     * @param payWay 支付方式
     * @param deliveryTime 请选择配送时间
     * @param couponId 优惠券
     * @param remark 备注
     * @param pattern 购买方式
     */
    @Override
    public void createOrders(List<OrderViewItemResult> orders, List<OrderViewItemResult> secondTimeOrders, String addressId, String storeId, String payWay, String deliveryTime, String couponId, String remark, int pattern) {
        // Both lists must be non-null, because size() is called here before the later null checks.
        // When both are empty, nothing is sent and the view is not told.
        if (orders.size() == 0 && secondTimeOrders.size() == 0) return;
        HashMap<String, Object> params = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject1st = new JSONObject();
        JSONObject jsonObject2nd = new JSONObject();
        StringBuffer sb = new StringBuffer();
        StringBuffer sb2nd = new StringBuffer();
        // Each item is encoded as "itemId_total,". For example, items (5, 2) and (7, 1) give
        // "5_2,7_1,", and the trailing comma is dropped later.
        for (OrderViewItemResult item : orders) {
            sb.append(item.getItemId()).append("_").append(item.getTotal()).append(",");
        }
        for (OrderViewItemResult item : secondTimeOrders) {
            sb2nd.append(item.getItemId()).append("_").append(item.getTotal()).append(",");
        }
        try {
            //一次购买
            if (orders != null && orders.size() > 0) {
                // This runs only for a non-empty list, so the buffer holds at least one trailing
                // comma for substring to remove.
                jsonObject1st.put("items", sb.toString().substring(0, sb.length() - 1));
                jsonObject1st.put("addressId", addressId);
                jsonObject1st.put("storeId", storeId);
                jsonObject1st.put("deliveryTime", deliveryTime);
                // The first-time object gets payWay "2" when second-time orders are also sent or
                // when pattern is 1. Otherwise it carries the payWay the caller chose.
                if (secondTimeOrders != null && secondTimeOrders.size() > 0) {
                    jsonObject1st.put("payWay", "2");
                } else {
                    if (pattern == 1) {
                        jsonObject1st.put("payWay", "2");
                    } else {
                        jsonObject1st.put("payWay", payWay);
                    }
                }
                jsonObject1st.put("couponId", couponId);
                jsonObject1st.put("remark", remark);
                jsonArray.put(jsonObject1st);
            }
            //二次购买
            if (secondTimeOrders != null && secondTimeOrders.size() > 0) {
                // The second-time object always carries the caller's payWay and shares the
                // address, store, time, coupon and remark with the first.
                jsonObject2nd.put("items", sb2nd.toString().substring(0, sb2nd.length() - 1));
                jsonObject2nd.put("addressId", addressId);
                jsonObject2nd.put("storeId", storeId);
                jsonObject2nd.put("deliveryTime", deliveryTime);
                jsonObject2nd.put("payWay", payWay);
                jsonObject2nd.put("couponId", couponId);
                jsonObject2nd.put("remark", remark);
                jsonArray.put(jsonObject2nd);
            }
        } catch (JSONException e) {
            // A JSONException is only printed. The request is still sent with whatever the array
            // held at that point.
            e.printStackTrace();
        }
        LogUtils.logError(TAG, "jsonArray:" + jsonArray.toString());
        params.put("token", getToken());
        // The order array is sent as one serialized string under "params", not as a nested JSON
        // value.
        params.put("params", jsonArray.toString());

        iView.showLoading();
        // The reply is handled as request code 1003 in onRequestSuccess.
        HttpRequests.postJsonWithCode(1003, "/app/order/createOrders.do", params, this);
    }
}
