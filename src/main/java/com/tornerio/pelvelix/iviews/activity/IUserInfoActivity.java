/*
 * View contract with no-argument success and failure callbacks for a user info update.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;

public interface IUserInfoActivity extends IBaseView {
    void onUpdateInfoSuccess();

    void onUpdateInfoFail();
}
