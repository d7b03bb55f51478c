/*
 * Handles the actions on the order detail screen: loading the detail, delivery and return
 * reminders, paying again, cancelling, marking pickup, reordering an item and listing return
 * reasons. Each public method sends one request with its own request code. onRequestSuccess
 * dispatches on that code, checking the transport code, the body code or both, depending on the
 * case. Failures go to onRequestFail, and only a failed detail load (1001) gets a dedicated view
 * callback there.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IOrderDetailNewActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IOrderDetailNewActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.borrowResult;
import com.pelvelix.entity.orderDetail.OrderRoot;
import com.pelvelix.result.OrderReason;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：订单详情逻辑处理
 */
public class OrderDetailNewActivityPresenter extends BasePresenter<IOrderDetailNewActivity> implements IOrderDetailNewActivityPresenter {
    public OrderDetailNewActivityPresenter(IOrderDetailNewActivity iView) {
        super(iView);
    }

    /**
     * 查询订单详情
     */
    @Override
    public void queryOrderDetail(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("token", getToken());
        // The reply is handled in the 1001 branch of onRequestSuccess.
        requestGet(1001, "/app/order/detail.do", params, this);
    }

    /**
     * 提醒发货
     */
    @Override
    public void reminderOrder(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("orderId", orderId);
        // The reply is handled in the 1003 branch.
        requestPost(1003, "/app/order/reminderDelivery.do", params, this);
    }

    /**
     * 提醒退货
     */
    @Override
    public void returnOrder(String orderId, String reason) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("orderId", orderId);
        params.put("remark", reason);// 申请理由
        // The reason is sent under "remark", and the reply is handled as 1002.
        requestPost(1002, "/app/order/reminderReturnOrder.do", params, this);
    }

    /**
     * 支付系统第三方支付接口
     */
    @Override
    public void rePay(String orderId, String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("orderId", orderId);
        // orderNo becomes part of the URL path, while orderId travels as a parameter.
        requestPost(1004, "/app/order/" + orderNo + "/rePay.do", params, this);
    }

    /**
     * 取消订单
     */
    @Override
    public void cancleOrder(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("orderId", orderId);
        // Cancellation is sent as a GET, with code 1005.
        requestGet(1005, "/app/order/cancelorder.do", params, this);
    }

    /**
     * 提货后标记
     */
    @Override
    public void deliverySuccess(String orderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("orderId", orderId);
        // The store id comes from the base presenter, and "customer" is fixed at "1".
        params.put("storeId", getStoreId());
        params.put("customer", "1");
        requestGet(1007, "/app/order/customerUpdateSuccessType.do", params, this);
    }

    /**
     * 再来一单
     */
    @Override
    public void anotherOrder(String itemId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        // The item id is placed in the URL path, and only the token is sent as a parameter.
        requestGet(1008, "/app/item/againVersion2/" + itemId + ".do", params, this);
    }

    /**
     * 查询拒绝退货理由
     */
    @Override
    public void queryRejectReason() {
        HashMap<String, Object> params = new HashMap<>();
        // This request sends an empty map, with no token.
        requestGet(1009, "/app/order/reasonList.do", params, this);
    }


    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        // The body is parsed once here for the cases that read rootNode. Some cases parse the same
        // json again into their own types.
        JsonNode rootNode = JsonUtils.getMapper().readTree(result.getResponse());
        String json = result.getResponse();
        switch (result.getRequestCode()) {
            case 1001:
                // This case decides only on the code inside OrderRoot and does not look at the
                // transport code.
                OrderRoot orderDetail = JsonUtils.convertNode(JsonUtils.getMapper().readTree(json), OrderRoot.class);
                if (orderDetail.getCode() == 200) {
                    iView.onOrderDetailGet(orderDetail);
                } else {
                    // onRequestFail for 1001 calls onOrderDetailGetFail for the view.
                    onRequestFail(result);
                }
                break;
            case 1003:
                Result reminderResponse = JsonUtils.convertNode(JsonUtils.getMapper().readTree(result.getResponse()), Result.class);
                // Success is judged by the transport code, and the result message is shown as a
                // snack before the view callback.
                if (result.getCode() == 200) {
                    iView.snack(result.getMsg());
                    iView.reminderOrderSuccess();
                } else {
                    onRequestFail(reminderResponse);
                }
                break;
            case 1002:
                Result returnResponse = JsonUtils.convertNode(JsonUtils.getMapper().readTree(result.getResponse()), Result.class);
                // The same pattern as 1003, but the message is shown as a toast.
                if (result.getCode() == 200) {
                    iView.toast(result.getMsg());
                    iView.returnOrderSuccess();
                } else {
                    onRequestFail(returnResponse);
                }
                break;
            case 1004:
                if (result.getCode() == 200) {
                    // A body code of 33333 only toasts the body's "msg". path and asInt(-1) turn a
                    // missing "result" or "payWay" into -1, which reaches onRequestFail instead of
                    // throwing.
                    if (rootNode.get("code").asInt() == 33333) {
                        iView.toast(rootNode.get("msg").asText());
                    } else {
                        if (rootNode.path("result").path("payWay").asInt(-1) == 0) {
                            AliOrderResult sr = JsonUtils.convertNode(rootNode.get("result"), AliOrderResult.class);
                            iView.rePayAliSuccess(sr);
                        } else if (rootNode.path("result").path("payWay").asInt(-1) == 1) {
                            WXOrderResult sr = JsonUtils.convertNode(rootNode.get("result"), WXOrderResult.class);
                            iView.rePayWXSuccess(sr);
                        } else {
                            onRequestFail(result);
                        }
                    }
                } else {
                    // 操作失败
                    onRequestFail(result);
                }
                break;
            case 1005:
                // Cancellation checks only the transport code.
                if (result.getCode() == 200) {
                    iView.cancelOrderSuccess();
                } else {
                    onRequestFail(result);
                }
                break;
            case 1008:
                if (result.getCode() == 200) {
                    if (rootNode.get("code").asInt() == 200) {
                        // The "result" array is mapped to a List of borrowResult through a
                        // TypeReference so that the element type is kept.
                        List<borrowResult> sr = JsonUtils.parseType(rootNode.get("result").traverse(), new TypeReference<List<borrowResult>>() {
                        });
                        iView.anotherOrderSuccess(sr);
                    } else {
                        // 操作失败
                        onRequestFail(result);
                    }
                } else {
                    // 操作失败
                    onRequestFail(result);
                }
                break;
            case 1007:
                if (result.getCode() == 200) {
                    if (rootNode.get("code").asInt() == 200) {
                        iView.customerSuccess();
                    } else {
                        // 操作失败
                        onRequestFail(result);
                    }
                } else {
                    // 操作失败
                    onRequestFail(result);
                }
                break;
            case 1009:
                if (isRequestSuccess(result)) {
                    // The whole body, not just "result", is mapped to OrderReason.
                    OrderReason sr = JsonUtils.convertNode(JsonUtils.getMapper().readTree(json), OrderReason.class);
                    iView.returnReason(sr);
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        // After the base handling, only the detail query (1001) notifies the view. The other codes
        // get nothing more.
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case 1001:
                iView.onOrderDetailGetFail();
                break;
        }
    }
}
