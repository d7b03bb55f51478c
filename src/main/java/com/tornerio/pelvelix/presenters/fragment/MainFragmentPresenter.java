/*
 * Loads the shop home page for one store and hands the result to the fragment's view.
 * queryFirstPageDataByStoreId posts the storeId as a form and tags the request with
 * REQ_QUERY_HOME. The reply then comes back through onRequestSuccess. On success the parsed
 * FirstPageResult is used three ways: its paixu map is cached, every ActivityRule found under its
 * goods topics is collected and cached, and the whole model goes to onFirstPageDataGet. A bad HTTP
 * code or a bad body code goes to onRequestFail, which reports the load error to the view.
 */
package com.tornerio.pelvelix.presenters.fragment;

import com.tornerio.pelvelix.ipresenter.fragment.IMainFragmentPresenter;
import com.tornerio.pelvelix.ipresenter.parts.IShoppingCartViewPresenter;
import com.tornerio.pelvelix.iviews.fragment.IMainFragment;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.tornerio.pelvelix.presenters.parts.ShoppingCartViewPresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.firstPage.ActivityRule;
import com.pelvelix.entity.firstPage.FirstPageResult;
import com.pelvelix.entity.firstPage.GoodsTopic;
import com.pelvelix.utils.JsonUtils;
import com.pelvelix.utils.LogUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 商城首页P层：用于获取首页数据
 */
@SuppressWarnings("unchecked")
public class MainFragmentPresenter extends BasePresenter<IMainFragment> implements IMainFragmentPresenter {

    /**
     * 发起请求的识别码
     */
    private final int REQ_QUERY_HOME = 1001;//查询首页数据
    private final int REQ_ADD_ITEM_TO_CART = 1002;//添加购物车

    /**
     * Built in the constructor around the same view this presenter drives.
     */
    private IShoppingCartViewPresenter presenter;

    public MainFragmentPresenter(IMainFragment iView) {
        super(iView);
        presenter = new ShoppingCartViewPresenter(this.iView);
    }

    @Override
    public void queryFirstPageDataByStoreId(String storeId) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("storeId", storeId);
        // REQ_QUERY_HOME routes the reply back to the REQ_QUERY_HOME branch of onRequestSuccess.
        HttpRequests.postFormWithCode(REQ_QUERY_HOME, "/app/item/open/index.do", map, this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        LogUtils.logInfo(TAG, "onRequestSuccess()");
        switch (result.getRequestCode()) {
            case REQ_QUERY_HOME:
                // Two checks apply in turn: first the HTTP-level code on Result, then the code
                // field inside the JSON body. If either one is not 200, the request goes to
                // onRequestFail, which shows the load-error view.
                if (result.getCode() == 200) {
                    JsonNode jsonNode = JsonUtils.getMapper().readTree(result.getResponse());
                    if (jsonNode.get("code").asInt() == 200) {
                        FirstPageResult model = JsonUtils.readNode(jsonNode.get("result"), FirstPageResult.class);
                        //缓存
                        HashMap<String, HashMap<String, GoodsTopic>> paixu = model.getPaixu();
                        // paixu is a two-level map, from outer key to inner key to GoodsTopic. It
                        // must not be null, because values() is called on it just below.
                        iView.savePaiXvToCache(paixu);
                        //获取"满减"、"返利"、"赠送"活动内容，缓存
                        List<ActivityRule> activityList = new ArrayList<>();
                        // Walks every GoodsTopic in every inner map. For example, two inner maps
                        // holding topics with 2, null and 3 rules give an activityList of 5 rules.
                        Collection<HashMap<String, GoodsTopic>> collection = paixu.values();
                        Iterator<HashMap<String, GoodsTopic>> iterator = collection.iterator();
                        while (iterator.hasNext()) {
                            Collection<GoodsTopic> goodsTopics = iterator.next().values();
                            Iterator<GoodsTopic> iterator1 = goodsTopics.iterator();
                            while (iterator1.hasNext()) {
                                GoodsTopic goodsTopic = iterator1.next();
                                List<ActivityRule> activityRuleList = goodsTopic.getActivityRuleList();
                                // A null or empty rule list is skipped, so topics without
                                // activities add nothing.
                                if(activityRuleList != null && activityRuleList.size() > 0){
                                    activityList.addAll(activityRuleList);
                                    for(ActivityRule rule : activityRuleList){
                                        // Each rule takes its own topic's icon. addAll above
                                        // copied references, so the icons set here also show in
                                        // activityList, which is cached only after the loop.
                                        rule.setActivityIcon(goodsTopic.getActivityIcon());
                                    }
                                }
                            }
                        }
                        //迭代结束，缓存活动信息
                        iView.saveActivityListToCache(activityList);
                        //更新视图
                        iView.onFirstPageDataGet(model);
                    } else {
                        onRequestFail(result);
                    }

                } else {
                    onRequestFail(result);
                }

                break;
        }
    }

    /**
     * Only REQ_QUERY_HOME failures reach the view; for other codes, nothing runs beyond the base
     * handling.
     */
    @Override
    protected void onRequestFail(Result result) {
        super.onRequestFail(result);
        switch (result.getRequestCode()) {
            case REQ_QUERY_HOME:
                iView.onLoadFirstPageDataError();
                break;
        }
    }
}
