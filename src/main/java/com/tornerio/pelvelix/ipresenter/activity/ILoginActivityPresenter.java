/*
 * Presenter contract whose onLogin takes an account and password as plain strings.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface ILoginActivityPresenter extends IBasePresenter{
    void onLogin(String account, String password);
}
