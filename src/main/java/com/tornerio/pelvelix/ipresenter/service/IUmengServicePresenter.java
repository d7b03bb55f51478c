/*
 * Service presenter with a device-binding call that needs an Android Context and a device token,
 * plus a delayed check for updates.
 */
package com.tornerio.pelvelix.ipresenter.service;

import android.content.Context;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

/**
 * 描述 这是友盟Service类的presenter类
 */

public interface IUmengServicePresenter extends IBasePresenter {
    void bindDevice(Context context, String deviceToken);

    void checkForUpdateDelay();
}
