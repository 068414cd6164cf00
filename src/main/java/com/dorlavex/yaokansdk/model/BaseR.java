/*
 * Generic envelope for a cloud response, where T is the payload type and all three fields can be
 * changed through setters. errorCode defaults to 0, so a freshly built instance already reads as
 * success.
 */
package com.dorlavex.yaokansdk.model;

/**
 * 云端接口的统一返回：errorCode 0 为成功，data 为结果
 */
public class BaseR<T> {
    private int errorCode;
    private String message;
    private T data;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
