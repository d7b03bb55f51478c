/*
 * View contract for collection changes: an add reports a name, and a removal reports nothing.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;

public interface ICollectionView extends IBaseView {
    /**
     * 收藏成功
     */
    void onAddCollectionSuccess(String name);

    /**
     * 取消收藏成功
     */
    void onRemoveCollectionSuccess();
}
