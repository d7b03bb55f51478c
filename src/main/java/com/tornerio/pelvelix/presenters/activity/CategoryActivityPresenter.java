/*
 * Loads the category screen page by page through ItemCategoryApi.listCategories. Each successful
 * response shows the category list and hands that page's items to the view, together with the page
 * number read back from the request params. The list field keeps the last page's items and also
 * decides whether getDataWithPage shows a loading indicator. On a transport failure or a body code
 * other than 200, the view gets onDataGetFail and then the base failure handling runs.
 */
package com.tornerio.pelvelix.presenters.activity;

import com.tornerio.pelvelix.ipresenter.activity.ICategoryActivityPresenter;
import com.tornerio.pelvelix.iviews.activity.ICategoryActivity;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.ItemCategoryApi;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.categoryData.CategoryItemList;
import com.pelvelix.entity.categoryData.CategoryResult;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.List;

public class CategoryActivityPresenter extends BasePresenter<ICategoryActivity> implements ICategoryActivityPresenter {
    private static final int REQ_DISPLAY=1001;
    /**
     * Null until the first successful response, and then holds the most recent page's items,
     * whichever page that was.
     */
    private List<CategoryItemList> list;
    public CategoryActivityPresenter(ICategoryActivity view) {
        super(view);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        JsonNode rootNode=null;
        JsonNode codeNode=null;
        int code=0;
        switch(result.getRequestCode()){
            case REQ_DISPLAY:
                // Unlike several other presenters, this one parses the body only after the
                // transport code is 200.
                if(result.getCode() == 200){
                    rootNode= JsonUtils.getObjectMapper().readTree(result.getResponse());
                    codeNode=rootNode.get("code");
                    code=codeNode.asInt();
                    if(code==200){
                        JsonNode msgNode=rootNode.get("result");
                        CategoryResult categoryResult=JsonUtils.readValue(msgNode.traverse(),CategoryResult.class);
                        ((ICategoryActivity)iView).displayCategory(categoryResult.getCategoryList());
                        // The page number is parsed back from the "pageNum" string that
                        // getDataWithPage stored, so a request for page 2 gives onDataGet(2,
                        // list).
                        list=categoryResult.getItemList();
                        ((ICategoryActivity)iView).onDataGet(Integer.parseInt(result.getRequestParams().get("pageNum").toString()),list);
                    }else{
                        iView.onDataGetFail();
                        onRequestFail(result);
                    }
                }else{
                    iView.onDataGetFail();
                    onRequestFail(result);
                }
                break;
        }
    }

    @Override
    public void getDataWithPage(int page, HashMap<String, Object> params) {
        // With null params nothing happens: there is no loading indicator, no request and no
        // callback.
        if(params!=null) {
            // Loading shows only on page 1 before any data has arrived, so refreshing page 1 after
            // a success shows no indicator.
            if (page == 1 && list == null) {
                iView.showLoading();
            }
            // The caller's map is changed in place, and any earlier pageNum is overwritten with
            // the new page as a string.
            params.put("pageNum", String.valueOf(page));
            ItemCategoryApi api = new ItemCategoryApi();
            api.listCategories(REQ_DISPLAY, params, this);
        }
    }
}
