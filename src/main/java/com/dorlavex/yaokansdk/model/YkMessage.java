/*
 * Wraps a result as an integer code, a message, an arbitrary data payload and an optional device
 * mac, filled through one of the constructors or the setters.
 */
package com.dorlavex.yaokansdk.model;

public class YkMessage {
    private int code = 0;
    private String msg = "";
    private Object data;
    private String mac;

    public YkMessage(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public YkMessage(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public YkMessage(int code, String msg, Object data, String mac) {
        this.code = code;
        this.msg = msg;
        this.data = data;
        this.mac = mac;
    }

    /**
     * The no-argument form keeps code 0 and msg "", while data and mac stay null.
     */
    public YkMessage() {
    }


    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMac() {
        return mac;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // mac is left out of the text, and a null data renders as an empty string rather than
        // "null".
        return new StringBuilder()
                .append("YkMessage{")
                .append("code=").append(code)
                .append(", msg='").append(msg).append('\'')
                .append(", data=").append(data != null ? data.toString() : "")
                .append('}')
                .toString();
    }
}
