/*
 * Plain holder for the server's JSON reply, filled by Gson through field names; the interceptor
 * reads code to spot 1003 (expired token) and 200 (refresh succeeded), while object carries the
 * typed payload.
 */
package com.dorrovo.argracesdk.network.entity;

/**
 * 访问网络交互响应体基类
 * */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private String errmsg;
    private T object;


    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getMsg() {
        return msg;
    }

    public T getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObject(T object) {
        this.object = object;
    }
}
