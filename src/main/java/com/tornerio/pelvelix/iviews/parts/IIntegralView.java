/*
 * View contract that gets an Integral from a query, plus a callback with no arguments after
 * integral is added.
 */
package com.tornerio.pelvelix.iviews.parts;

import com.tornerio.pelvelix.iviews.base.IBaseView;
import com.pelvelix.entity.Integral;

public interface IIntegralView extends IBaseView {

     /**
     * 查询积分
     */
     void queryIntegral(Integral integral);
     /**
      * 增加积分
      */
     void addIntegral();

}
