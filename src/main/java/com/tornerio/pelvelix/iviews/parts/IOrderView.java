/*
 * Order view contract in which success delivers an OrderViewResult and failure delivers nothing.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.result.OrderViewResult;

public interface IOrderView extends IBaseView {

 //下单成功
  void querySuccess( OrderViewResult orderViewResult);
 //下单失败
  void queryFail();

}
