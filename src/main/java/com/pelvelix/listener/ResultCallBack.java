package com.pelvelix.listener;

import com.pelvelix.entity.Result;

/**
 * Receives the choice made in a popup (see OrderPopupWidow).
 */
public interface ResultCallBack {
    void onResult(Result result);
}
