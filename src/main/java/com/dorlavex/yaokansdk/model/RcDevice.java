/*
 * Shared code-library remote fields mapped to JSON by Gson. Every field carries @Expose, so it
 * takes part when Gson is built to require that annotation, and @SerializedName gives the key on
 * the wire. For example, tId reads t_id and beRmodel reads be_rmodel. The fields are protected and
 * have no accessors.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 码库遥控器的公共字段，子类直接读取
 */
public class RcDevice {
    @Expose
    @SerializedName("rid")
    protected String rid;
    @Expose
    @SerializedName("name")
    protected String name;
    @Expose
    @SerializedName("t_id")
    protected int tId;
    @Expose
    @SerializedName("be_rmodel")
    protected String beRmodel;
    @Expose
    @SerializedName("rmodel")
    protected String rmodel;
    @Expose
    @SerializedName("rdesc")
    protected String rdesc;
    @Expose
    @SerializedName("order_no")
    protected String orderNo;
    @Expose
    @SerializedName("zip")
    protected int zip;
    @Expose
    @SerializedName("version")
    protected int version;
    @Expose
    @SerializedName("codeset")
    protected int codeset;
    @Expose
    @SerializedName("one")
    protected String one;
    @Expose
    @SerializedName("zero")
    protected String zero;
}
