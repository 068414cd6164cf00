/*
 * Describes a remote control record that LitePal can persist and Gson can map, with ten string
 * fields each exposed under a JSON key equal to its field name. The class adds only accessors and
 * toString. It does not override equals or hashCode, so two instances with the same rid remain
 * distinct objects to collections.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorlavex.litepal.crud.LitePalSupport;

public class YkRemoteControl extends LitePalSupport {

    /**
     * All fields start null, so keys missing from the JSON leave them null rather than empty as in
     * YkDevice.
     */
    @Expose
    @SerializedName("rid")
    private String rid;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("beRmodel")
    private String beRmodel;
    @Expose
    @SerializedName("rmodel")
    private String rmodel;
    @Expose
    @SerializedName("bid")
    private String bid;
    @Expose
    @SerializedName("brand")
    private String brand;
    @Expose
    @SerializedName("tid")
    private String tid;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * did and mac use the same JSON keys as the matching fields of YkDevice, which compares
     * devices by mac.
     */
    @Expose
    @SerializedName("did")
    private String did;
    @Expose
    @SerializedName("mac")
    private String mac;
    private int id;

    public String getBeRmodel() {
        return beRmodel;
    }

    public String getBid() {
        return bid;
    }

    public String getBrand() {
        return brand;
    }

    public String getDid() {
        return did;
    }

    public int getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getRid() {
        return rid;
    }

    public String getRmodel() {
        return rmodel;
    }

    public String getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public void setBeRmodel(String beRmodel) {
        this.beRmodel = beRmodel;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setRmodel(String rmodel) {
        this.rmodel = rmodel;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // id is not printed, and any null field appears as the text null.
        return new StringBuilder()
                .append("YkRemoteControl{")
                .append("rid='").append(rid).append('\'')
                .append(", name='").append(name).append('\'')
                .append(", beRmodel='").append(beRmodel).append('\'')
                .append(", rmodel='").append(rmodel).append('\'')
                .append(", bid='").append(bid).append('\'')
                .append(", brand='").append(brand).append('\'')
                .append(", tid='").append(tid).append('\'')
                .append(", type='").append(type).append('\'')
                .append(", did='").append(did).append('\'')
                .append(", mac='").append(mac).append('\'')
                .append('}').toString();
    }
}
