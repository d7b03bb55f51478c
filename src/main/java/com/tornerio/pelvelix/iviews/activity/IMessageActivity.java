/*
 * View contract for messages. Fetch success carries a SysMsg, while the fail, update and delete
 * callbacks carry no data.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.result.SysMsg;

public interface IMessageActivity extends IBaseView {
    void getMessageSuccess(SysMsg sysMsg);

    void getMessageFail();

    void updateMsgSuccess();

    void deleteMsgSuccess();
}
