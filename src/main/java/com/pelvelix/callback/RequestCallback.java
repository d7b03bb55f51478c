package com.pelvelix.callback;

/**
 * Receives the Result of a Biz request (see CarBiz.resetCartCount).
 */
public interface RequestCallback extends ResultCallback {
}
