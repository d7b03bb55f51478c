/*
 * View contract where an exchange failure carries a Result and a success carries nothing.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseActivity;
import com.pelvelix.entity.Result;

public interface IPointExchangeActivity extends IBaseActivity {
    void onAwardExchangeOrderFail(Result result);

    void onAwardExchangeOrderSuccess();
}
