/*
 * View contract with two no-argument success callbacks for password changes.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;

public interface IResetPwdActivity extends IBaseView {
    void onResetSuccess();

    void forgetPswSuccenss();
}
