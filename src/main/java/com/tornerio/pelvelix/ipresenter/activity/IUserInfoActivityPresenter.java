/*
 * Presenter contract updating user info from a nickname and a java.io File.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

import java.io.File;

public interface IUserInfoActivityPresenter extends IBasePresenter{

	public void updateUserInfo(String nickname,File file);
	
}
