/*
 * Holds a status code, a message and a list of results. Each result is a Consult under a nested
 * type name, and all fields are plain and unchecked.
 */
package com.pelvelix.entity4_0;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.entity.Consult;

import java.util.List;

/**
 * 搜索到的便民咨询
 */
public class SearchConsultEntity extends BaseEntity {

    private int code;
    private String msg;
    /**
     * Null until set; every entry is a ResultBean and so also a Consult.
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

    /** The same entry as the consult list holds. */
    public static class ResultBean extends Consult {
    }
}
