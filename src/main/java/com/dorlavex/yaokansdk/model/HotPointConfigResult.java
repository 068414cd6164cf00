/*
 * Holds the result of a configuration attempt: an error code, a device id, a MAC, a success flag
 * and a message. It is a plain holder with accessors and a toString for logging.
 */
package com.dorlavex.yaokansdk.model;

public class HotPointConfigResult {
    /**
     * An int that reads 0 until setErrCode is called.
     */
    private int errCode;
    private String did;
    private String mac;
    /**
     * The success flag; false until set, and read through isResult.
     */
    private boolean result;
    private String msg;

    public String getDid() {
        return did;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMac() {
        return mac;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Prints all five fields under the label given in the string literal.
     */
    @Override
    public String toString() {
        return "SoftApConfigResult{" +
                "errCode=" + errCode +
                ", did='" + did + '\'' +
                ", mac='" + mac + '\'' +
                ", result=" + result +
                ", msg='" + msg + '\'' +
                '}';
    }
}
