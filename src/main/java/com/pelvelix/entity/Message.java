/*
 * Wraps a list of MessageDiscount items that starts empty; toString prints only that list.
 */
package com.pelvelix.entity;

import java.util.ArrayList;

/**
 * 消息信息列表
 */
public class Message {


	private ArrayList<MessageDiscount> list = new ArrayList<MessageDiscount>();

	public ArrayList<MessageDiscount> getList() {
		return list;
	}

	public void setList(ArrayList<MessageDiscount> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "Message{" +
				"list=" + list +
				'}';
	}
}
