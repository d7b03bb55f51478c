/*
 * Dialog presenter contract that removes one item by its string id.
 */
package com.tornerio.pelvelix.ipresenter.dialog;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface ICarDialogPresenter extends IBasePresenter {
    void removeItem(String itemId);
}
