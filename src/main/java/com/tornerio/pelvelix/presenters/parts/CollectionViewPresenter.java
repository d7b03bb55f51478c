/*
 * Adds and removes home-page favorites on the server. addCollection posts the token and one itemId
 * under code 1002, and removeCollectionByItemIds posts the token and an itemIds string under code
 * 1003. onRequestSuccess calls the view only when isRequestSuccess holds.
 */
package com.tornerio.pelvelix.presenters.parts;

import com.tornerio.pelvelix.ipresenter.parts.ICollectionViewPresenter;
import com.tornerio.pelvelix.iviews.parts.ICollectionView;
import com.tornerio.pelvelix.presenters.base.BasePresenter;
import com.pelvelix.business.HttpRequests;
import com.pelvelix.entity.Result;
import com.pelvelix.entity.firstPage.ItemList;

import java.util.HashMap;

/**
 * 首页收藏的P层
 */
@SuppressWarnings("unchecked")
public class CollectionViewPresenter extends BasePresenter<ICollectionView> implements ICollectionViewPresenter {

    public CollectionViewPresenter(ICollectionView iView) {
        super(iView);
    }

    /**
     * JSON post tagged 1002, carrying the token and the item's id.
     */
    @Override
    public void addCollection(ItemList model) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", getToken());
        params.put("itemId", model.getItemId());
        HttpRequests.postJsonWithCode(1002, "/app/collection/add.do", params, this);
    }

    /**
     * JSON post tagged 1003; itemIds is passed through as the caller built it.
     */
    @Override
    public void removeCollectionByItemIds(String itemIds) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", getToken());
        params.put("itemIds", itemIds);
        HttpRequests.postJsonWithCode(1003, "/app/collection/removeByItemIds.do", params, this);
    }

    @Override
    protected void onRequestSuccess(Result result) throws Exception {
        super.onRequestSuccess(result);
        result.getResponse();
        switch (result.getRequestCode()) {
            case 1002:
                // A reply that fails isRequestSuccess stops here, with no view callback.
                if (isRequestSuccess(result)) {
                    // itemId is read back from the params that addCollection sent, so the view
                    // learns which item was saved.
                    String itemId = (String) result.getRequestParams().get("itemId");
                    iView.onAddCollectionSuccess(itemId);
                }

                break;
            case 1003:
                if (isRequestSuccess(result)) {
                    iView.onRemoveCollectionSuccess();
                }
                break;
        }
    }
}
