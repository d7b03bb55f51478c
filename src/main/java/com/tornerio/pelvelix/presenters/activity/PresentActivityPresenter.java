/*
 * Drives a paged list of present items from a store activity rule, and lets the user add or remove
 * one item at a time. getDataWithPage fetches a page. onRequestSuccess keeps the whole parsed
 * response in root and passes that page's item list to the view. addPresent later reads the rule
 * id from root, so a page must load before adding works. Add and remove post forms that carry the
 * tapped ItemList in the Result, so the success branch can hand the same object back to the view.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.IPresentActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.IPresentActivity;
import com.tornerio.pelvelix.presenters.base.BasePagedPresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.firstPage.ItemList;
import com.pelvelix.entity4_0.PresentResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

public class PresentActivityPresenter extends BasePagedPresenter<IPresentActivity> implements IPresentActivityPresenter {
    private final int REQ_PRESENT_DATA = 1001;
    private static final int REQ_ADD_TO_CART = 1002;
    private final int REQ_REMOVE_FROM_CART = 1003;

    /**
     * Latest parsed page response. It is replaced on every page load and supplies actRuleId to
     * addPresent.
     */
    private PresentResult root;

    public PresentActivityPresenter(IPresentActivity iPresentActivity) {
        super(iPresentActivity);
    }

    @Override
    public void getDataWithPage(int page, HashMap<String, Object> params) {
        // A null params map sends nothing. Page numbers are stored as strings, and
        // onRequestSuccess parses pageNum back: page 3 goes out as "3" and returns to the view as
        // 3.
        if (params != null) {
            params.put("pageNum", page + "");
            params.put("pageSize", iView.getPageSize() + "");
            requestGet(REQ_PRESENT_DATA, "/app/cust/open/queryRulePresent.do", params, this);
        }
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        String response = result.getResponse();
        switch (result.getRequestCode()) {
            case REQ_PRESENT_DATA:
                JsonNode jsonNode = JsonUtils.getMapper().readTree(response);
                // root is set before the code check, so even a non-200 response replaces the
                // previous one.
                root = JsonUtils.fromJson(jsonNode, PresentResult.class);

                if (root.getCode() == 200) {
                    List<ItemList> list = root.getResult().getStoreItemList().getList();
                    iView.onDataGet(Integer.parseInt(result.getRequestParams().get("pageNum").toString()), list);
                } else {
                    // A non-200 body code ends in the view's onLoadingError through onRequestFail
                    // below.
                    onRequestFail(result);
                }
                break;

            case REQ_REMOVE_FROM_CART:
                JsonNode node = JsonUtils.getMapper().readTree(response);
                if (node.get("code").asInt() == 200) {
                    iView.toast("移除成功!");
                    // The exObject set in removePresent comes back here unchanged, so the view
                    // learns which item was removed.
                    ItemList removeItem = (ItemList) result.getExObject();
                    iView.onRemoveFromCartSuccess(removeItem);
                } else {
                    iView.alert(node.get("msg").asText());
                }
                break;

            case REQ_ADD_TO_CART:
                JsonNode node1 = JsonUtils.getMapper().readTree(response);
                if (node1.get("code").asInt() == 200) {
                    iView.toast("添加成功!");
                    ItemList item = (ItemList) result.getExObject();
                    iView.onAddToCartSuccess(item);
                } else {
                    iView.alert(node1.get("msg").asText());
                }
                break;
        }
    }

    @Override
    protected void onRequestFail(Result result) {
        iView.onLoadingError();
    }

    @Override
    public void removePresent(ItemList exObject) {
        HashMap<String, Object> params = new HashMap<>();
        // The item is identified by its itemId, presentType "1" and the current store id.
        params.put("itemId", exObject.getItemId());
        params.put("presentType", "1");
        params.put("storeId", getStoreId());
        Result exResult = new Result();
        exResult.setRequestParams(params);
        exResult.setRequestCode(REQ_REMOVE_FROM_CART);
        exResult.setExObject(exObject);
        HttpRequests.postForm(exResult, "/app/cart/delVersion3.do", this);
    }

    @Override
    public void addPresent(ItemList exObject) {
        // When the user is not logged in, a toast is shown and no request is sent.
        if (!iView.isLogin()) {
            iView.toast("请先登录!");
            return;
        }

        // Returns silently until a page with at least one item has loaded, because actRuleId below
        // comes from root.
        if (root==null || root.getResult()==null
                ||root.getResult().getStoreItemList().getList()==null
                ||root.getResult().getStoreItemList().getList().size()==0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeId", getStoreId());
        params.put("actRuleId", root.getResult().getActivityRule().getActRuleId());
        params.put("itemId", exObject.getItemId());
        // Each add puts one unit of the present in the cart.
        params.put("total", "1");
        params.put("presentType", "1");
        params.put("token", getToken());
        Result result = new Result();
        result.setRequestParams(params);
        result.setRequestCode(REQ_ADD_TO_CART);
        result.setExObject(exObject);
        HttpRequests.postForm(result, "/app/cart/add.do", this);
    }
}
