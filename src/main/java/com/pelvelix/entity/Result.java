/*
 * Carries the outcome of one request back to callers. It holds a status code, request code,
 * message, parsed entity or object, the request parameters and URL, and optionally the raw
 * response body and a file. LegacyHttpUtils and TestHttp fill it through ResultParser and the
 * setters before passing it to a ResultCallback.
 */
package com.pelvelix.entity;

import com.pelvelix.base.BaseEntity;
import com.pelvelix.utils.JsonUtils;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.util.HashMap;

/**
 * 结果实体类
 */
public class Result {

    private String url;

    private String message;

    private Object resultObj;

    /**
     * Separate from params below; the HTTP helpers set params, not this map.
     */
    private HashMap<String,Object> requestParams;

    private Object exObject;

    private String response;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResultObj() {
        return resultObj;
    }

    public void setResultObj(Object resultObj) {
        this.resultObj = resultObj;
    }

    public HashMap<String, Object> getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(HashMap<String, Object> requestParams) {
        this.requestParams = requestParams;
    }

    public Object getExObject() {
        return exObject;
    }

    public void setExObject(Object exObject) {
        this.exObject = exObject;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * 文件
     */
    private File file;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * 布尔类型
     */
    private boolean boolValue;

    /**
     * boolValue has only a setter; its value appears in toString.
     */
    public void setBoolValue(boolean boolValue) {
        this.boolValue = boolValue;
    }

    /**
     * 参数列表
     */
    private HashMap<String, String> params;


    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    private int requestCode;
    private int code;
    /**
     * 消息
     */
    private String msg;

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    private Object obj;

    public BaseEntity getEntity() {
        return entity;
    }

    public void setEntity(BaseEntity entity) {
        this.entity = entity;
    }

    private BaseEntity entity;

    /**
     * Every Result starts with code 200 and keeps it until ResultParser or a caller sets another
     * code.
     */
    public Result() {
        setCode(200);
    }

    public int getRequestCode() {
        return requestCode;
    }


    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * 从响应中读取 msg，失败时返回已设置的消息或默认提示
     */
    public String getMsg() {
        try {
            // Parses the stored raw body. A successful read overwrites msg, so later calls and
            // toString see the server's text.
            JsonNode jsonNode = JsonUtils.getMapper().readTree(getResponse());
            msg = jsonNode.get("msg").asText();
            return msg;
        } catch (Exception e) {
            // A body that cannot be parsed, or one with no msg field (get returns null and asText
            // throws), ends up here.
            e.printStackTrace();
        }
        // Falls back to the msg set earlier, or else to a fixed apology text.
        return msg != null ? msg : "哎呀，服务器开小差了~";
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * Leaves out url, message, resultObj, requestParams, exObject, response and file.
     */
    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", requestCode=" + requestCode +
                ", msg='" + msg + '\'' +
                ", entity=" + entity +
                ", boolValue=" + boolValue +
                ", obj=" + obj +
                ", params=" + params +
                '}';
    }
}
