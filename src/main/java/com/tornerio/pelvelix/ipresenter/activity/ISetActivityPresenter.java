/*
 * Presenter contract exposing only logout beside the base operations.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface ISetActivityPresenter extends IBasePresenter{

	public void logout();
	
}
