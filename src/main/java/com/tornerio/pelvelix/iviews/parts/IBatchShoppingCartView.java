/*
 * View contract that is told only whether a batch cart operation succeeded or failed.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;

public interface IBatchShoppingCartView extends IBaseView {
    void onBatchSuccess();

    void onBatchFail();
}
