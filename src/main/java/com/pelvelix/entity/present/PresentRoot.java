/*
 * Top of the response tree, holding a numeric code, a message and a PresentResult; result is null
 * and code is 0 until set, so check both before calling getResult().getActivity().
 */
package com.pelvelix.entity.present;

public class PresentRoot {

    private PresentResult result;
    private int code;
    private String msg;


    public PresentResult getResult() {
        return result;
    }

    public void setResult(PresentResult result) {
        this.result = result;
    }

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

}
