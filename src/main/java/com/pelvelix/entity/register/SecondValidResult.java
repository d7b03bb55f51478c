/*
 * Holds the message, status and version strings of that result, each read and written through a
 * plain getter and setter with no checks or defaults.
 */
package com.pelvelix.entity.register;

/**
 * @描述: 第二次授权码验证的结果
 */
public class SecondValidResult{

    private String msg;
    private String status;
    private String version;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    
}
