/*
 * View contract whose single callback receives an ArrayList of TicketResult entries.
 */
package com.tornerio.pelvelix.iviews.activity;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.ticket.TicketResult;

import java.util.ArrayList;

/**
 * 描述 发票界面的接口视图
 */

public interface ITicketActivity extends IBaseView {
     void queryTicket(ArrayList<TicketResult> ticketResults);
}
