/*
 * Presenter contract that creates orders from two item lists and commits free-service requests.
 */
package com.tornerio.pelvelix.ipresenter.activity;

import com.tornerio.pelvelix.ipresenter.base.IBasePresenter;
import com.pelvelix.result.OrderViewItemResult;

import java.util.List;

public  interface IOrderActivityPresenter extends  IBasePresenter{
	/**
	 * goodsList and botSaleList are separate OrderViewItemResult lists; payment, delivery,
	 * address, remark, coupon and time are strings, and deliveryVersion is the only int.
	 */
	void createOrders(List<OrderViewItemResult> goodsList,List<OrderViewItemResult> botSaleList , String payType ,
                      String deliveryType , String addressId , String remark ,String couponId
            ,String deliveryTime,int deliveryVersion);

    //免费服务提交
	public void onCommitFreeService(String id, String reserveId, String realName, String phone, String appointTime, String describe);

	
}
