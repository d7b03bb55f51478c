/*
 * Presenter contract whose loginwx takes an open id, nickname, head image, sex, thirdType and
 * title, all as strings.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IBindAccountActivityPresenter extends IBasePresenter {

	void loginwx(String openId, String nickName, String headImg, String sex, String thirdType, String title);
}
