/*
 * Root of the other contracts except the search-result one; itself a ResultCallback, it adds
 * network, Wi-Fi and mobile connectivity checks plus onDestroy.
 */
package com.tornerio.pelvelix.ipresenter.base;

import com.pelvelix.callback.ResultCallback;

public interface IBasePresenter extends ResultCallback {

    boolean isNetworkConnected();

    boolean isWifiConnected();

    boolean isMobileConnected();

    void onDestroy();
}
