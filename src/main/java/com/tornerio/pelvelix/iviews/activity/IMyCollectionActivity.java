/*
 * View contract where query success delivers a list of CollectionQuery, and both the failure and
 * delete-success callbacks take no arguments.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.CollectionQuery;

import java.util.List;

public interface IMyCollectionActivity extends IBaseView {
    void queryCollectionSucc(List<CollectionQuery> collectionQueries);

    void queryFail();

    void deleteCollectionSucc();
}
