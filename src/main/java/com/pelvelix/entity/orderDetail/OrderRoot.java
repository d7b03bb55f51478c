/*
 * Wraps an order response as a numeric code, a message and an OrderDetailResult payload, each a
 * plain read/write property; unlike the entities beside it, it does not extend BaseEntity.
 */
package com.pelvelix.entity.orderDetail;

import com.pelvelix.result.OrderDetailResult;

/**
 * @ClassName: OrderRoot
 * 跟订单相关的根节点标签
 */
public class OrderRoot {

	private int code;
	private String msg;
	private OrderDetailResult result;

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}

	public void setResult(OrderDetailResult result) {
		this.result = result;
	}

	public OrderDetailResult getResult() {
		return result;
	}

}
