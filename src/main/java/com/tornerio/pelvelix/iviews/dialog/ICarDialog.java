/*
 * Dialog view contract with one added callback, for a click that removes an item.
 */
package com.tornerio.pelvelix.iviews.dialog;

import com.tornerio.pelvelix.iviews.base.IBaseDialog;

public interface ICarDialog extends IBaseDialog {
    /**
     * 点击移除项
     */
    void clickRemoveItem();
}
