/*
 * Receives the Result of an asynchronous request once it completes or fails.
 */
package com.pelvelix.callback;

import com.pelvelix.entity.Result;

public interface ResultCallback {
    void onResult(Result result);
}
