/*
 * Callback with no arguments, signalling that the cart item count has changed.
 */
package com.tornerio.pelvelix.view;

public interface IOnCartCountChangeListener {

    void onCartItemCountChanged();
}
