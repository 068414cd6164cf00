/*
 * Holds one matching entry with bid, rid, orderNo, gid and cmd, which Gson maps from the
 * same-named JSON keys. It is a plain holder with accessors only.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MatchingData  {

    /**
     * bid, orderNo and gid are ints and default to 0 when the key is missing, while rid and cmd
     * stay null.
     */
    @Expose
    @SerializedName("bid")
    private int bid;
    /**
     * rid is a string here, unlike the int ids beside it, so JSON must give it as text or as a
     * value Gson can convert to a string.
     */
    @Expose
    @SerializedName("rid")
    private String rid;
    @Expose
    @SerializedName("orderNo")
    private int orderNo;
    @Expose
    @SerializedName("gid")
    private int gid;
    @Expose
    @SerializedName("cmd")
    private String cmd;

    public int getBid() {
        return bid;
    }

    public String getRid() {
        return rid;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public int getGid() {
        return gid;
    }

    public String getCmd() {
        return cmd;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }
}
