/*
 * Drives the paged order tab and the actions taken on a single order. Each public method posts one
 * request with its own code: 1001 for a list page, 1002 to order again, 1003 to pay again, 1004 to
 * delete, and 1005 to cancel. onRequestSuccess switches on that code to parse the reply and call
 * the matching view method. Paging comes from BasePagedPresenter, which calls getDataWithPage with
 * the page number.
 */
package com.tornerio.pelvelix.presenters.fragment;

import com.tornerio.pelvelix.ipresenter.fragment.IOrderFragmentNewPresenter;
import com.tornerio.pelvelix.iviews.fragment.IOrderFragmentNew;
import com.tornerio.pelvelix.presenters.base.BasePagedPresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.AliOrderResult;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.WXOrderResult;
import com.pelvelix.entity.borrowResult;
import com.pelvelix.result.OrderResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

/**
 * tab_03_订单tab的Presenter层
 */
@SuppressWarnings("unchecked")
public class OrderFragmentNewPresenter extends BasePagedPresenter<IOrderFragmentNew> implements
        IOrderFragmentNewPresenter {

    public OrderFragmentNewPresenter(IOrderFragmentNew iView) {
        super(iView);
    }

    /**
     * Only list-page failures (1001) are reported to the view; failures for 1002 to 1005 end after
     * the base handling.
     */
    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case 1001:
                //获取更多数据失败时
                iView.onDataGetFail();
                break;
        }
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        // The body is parsed once, before the switch, for every request code.
        JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());

        switch (result.getRequestCode()) {
            case 1001:
                if (result.getCode() == 200) {
                    if (jsonNode.get("code").asInt() == 200) {
                        JsonNode resultNode = jsonNode.get("result");
                        OrderResult model = JsonUtils.readParser(resultNode.traverse(), OrderResult.class);
                        //获取当前页数
                        int pageNum = Integer.parseInt(result.getRequestParams().get("pageNum").toString());
                        iView.onDataGet(pageNum, model.getOrderlist());
                    } else {
                        iView.onDataGetFail();
                        onRequestFail(result);
                    }
                } else {
                    iView.onDataGetFail();
                    onRequestFail(result);
                }
                break;
            // Order again: the result array is read as a list of borrowResult and handed to the
            // view.
            case 1002:
                if (result.getCode() == 200) {
                    if (jsonNode.get("code").asInt() == 200) {
                        JsonNode node = jsonNode.get("result");
                        List<borrowResult> model = JsonUtils.readParserAsType(node.traverse(), new TypeReference<List<borrowResult>>() {
                        });
                        iView.anotherOrderSuccess(model);
                    } else {
                        onRequestFail(result);
                    }
                } else {
                    onRequestFail(result);
                }
                break;
            case 1003:
                if (result.getCode() == 200) {
                    // Here a body code other than 200 only shows the server's msg as a toast;
                    // onRequestFail is not called.
                    if (jsonNode.get("code").asInt() != 200) {
                        //付款失败
                        iView.toast(jsonNode.get("msg").asText());
                    } else {
                        // payWay picks the payment payload: 0 reads an AliOrderResult, 1 reads a
                        // WXOrderResult, and any other value goes to onRequestFail.
                        if (jsonNode.get("result").get("payWay").asInt() == 0) {
                            //阿里付款
                            AliOrderResult model = JsonUtils.readNode(jsonNode.get("result"), AliOrderResult.class);
                            iView.rePayAliSuccess(model);
                        } else if (jsonNode.get("result").get("payWay").asInt() == 1) {
                            //微信付款
                            WXOrderResult model = JsonUtils.readNode(jsonNode.get("result"), WXOrderResult.class);
                            iView.rePayWXSuccess(model);
                        } else {
                            onRequestFail(result);
                        }
                    }
                } else {
                    onRequestFail(result);
                }
                break;
            // Delete and cancel check only the HTTP-level code; the body is not inspected.
            case 1004:
                if (result.getCode() == 200) {
                    iView.deleteOrderSuccess();
                } else {
                    onRequestFail(result);
                }
                break;
            case 1005:
                if (result.getCode() == 200) {
                    iView.cancleOrderSuccess();
                } else {
                    onRequestFail(result);
                }
                break;
        }
    }

    /**
     * Puts pageNum, as a String, into the caller's own map, so that map is changed in place. A
     * null map sends nothing at all.
     */
    @Override
    public void getDataWithPage(int pageNum, HashMap<String, Object> params) {
        if (params != null) {
            params.put("pageNum", String.valueOf(pageNum));
            HttpRequests.postFormWithCode(1001, "/app/order/orderlist.do", params, this);
        }
    }

    /**
     * The id becomes part of the path: id "42" posts to /app/item/againVersion2/42.do, with only
     * the token in the form.
     */
    @Override
    public void anotherOrder(String id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", getToken());

        HttpRequests.postFormWithCode(1002, "/app/item/againVersion2/" +
                id + ".do", params, this);

    }

    /**
     * Sent as JSON, unlike the form posts elsewhere in this class. resultType becomes a path
     * segment, so "abc" gives /app/order/abc/rePay.do.
     */
    @Override
    public void rePay(String orderId, String resultType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("orderId", orderId);

        HttpRequests.postJsonWithCode(1003, "/app/order/" +
                resultType + "/rePay.do", params, this);
    }

    /**
     * Form post of the token and orderId, tagged 1004.
     */
    @Override
    public void deleteOrder(String orderId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", getToken());
        params.put("orderId", orderId);
        HttpRequests.postFormWithCode(1004, "/app/order/del.do", params, this);
    }

    /**
     * Form post of the token and orderId, tagged 1005.
     */
    @Override
    public void cancleOrder(String orderId) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", getToken());
        params.put("orderId", orderId);
        HttpRequests.postFormWithCode(1005, "/app/order/cancelorder.do", params,this);
    }
}
