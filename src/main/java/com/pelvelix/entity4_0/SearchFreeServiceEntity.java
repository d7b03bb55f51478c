/*
 * Holds a status code, a message and a list of results. Each result is a BorrowGoods under a
 * nested type name, and all fields are plain and unchecked.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.BorrowGoods;

import java.util.List;

/**
 * 搜索到的免费借用物品
 */
public class SearchFreeServiceEntity extends BaseEntity {

    private int code;
    private String msg;
    /**
     * Null until set; every entry is a ResultBean and so also a BorrowGoods.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /** The same item as borrow.do lists. */
    public static class ResultBean extends BorrowGoods {
    }
}
