/*
 * Callback for cancelling the goods detail page; the sender is passed as an untyped Object.
 */
package com.tornerio.pelvelix.interfaces;

public interface IDialogCancelListener {
    void onGoodsDetailPageCancel(Object sender);
}
