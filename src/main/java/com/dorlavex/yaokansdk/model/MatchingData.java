package com.dorlavex.yaokansdk.model;

import app.json.mapping.annotations.SerialName;
import app.json.mapping.annotations.Serialized;

public class MatchingData  {

    @Serialized
    @SerialName("bid")
    private int bid;
    /**
     * rid is a String, while bid, orderNo and gid are ints.
     */
    @Serialized
    @SerialName("rid")
    private String rid;
    @Serialized
    @SerialName("orderNo")
    private int orderNo;
    @Serialized
    @SerialName("gid")
    private int gid;
    @Serialized
    @SerialName("cmd")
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
