/*
 * Presenter contract to fetch a user's messages page by page, and update or delete one message by
 * id; page index and size are strings here.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;

public interface IMessageActivityPresenter extends IBasePresenter{
	public void getMessage(String userid, String pageIndex, String pageSize);

	public void updatemessage(String messageid);

	void delmessage(String messageid);
}
