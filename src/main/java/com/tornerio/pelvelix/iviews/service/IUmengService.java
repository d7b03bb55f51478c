/*
 * View contract for a service component that binds the current user's token.
 */
package com.tornerio.pelvelix.iviews.service;

import com.tornerio.pelvelix.iviews.base.IBaseView;

public interface IUmengService extends IBaseView {
    // 绑定用户token
    public void bindToken();

}
