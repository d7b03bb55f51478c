/*
 * Holds one push-message outcome: the payload in obj and, in requestCode, whether the message
 * arrived or was clicked.
 */
package com.tornerio.pelvelix.util;

/**
 * 推送消息的处理结果：obj为友盟消息的extra(Map&lt;String,String&gt;)，
 * requestCode区分到达(9998)和点击(9999)
 */
public class PushResult {

    /**
     * obj is untyped, so readers must cast it to the map type themselves.
     */
    private Object obj;
    private int requestCode;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
