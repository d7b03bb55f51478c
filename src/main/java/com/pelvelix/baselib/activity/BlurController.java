package com.pelvelix.baselib.activity;

/**
 * What a host activity offers the fragments and dialogs on top of it: the loading indicator and
 * the blur layer over its content.
 */
public interface BlurController {

    void showLoading(String message, boolean cancelable);

    void hideLoading();

    void showBlurringView(boolean show);

    boolean isBlurringViewNull();
}
