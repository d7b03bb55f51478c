/*
 * Callback interface that receives a single GaoDeLocationResult per call.
 */
package com.pelvelix.maplib;

import com.pelvelix.entity4_0.GaoDeLocationResult;

public interface LocationResultListener {

    public void onLocationResult(GaoDeLocationResult locationResult);
}
