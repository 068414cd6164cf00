/*
 * A command row that LitePal stores through LitePalSupport, with stand_key, order_no, name and
 * value read from JSON by Gson. uuid and rid carry no @Expose, so a Gson built to honour only
 * exposed fields leaves them unset, and the three-argument constructor fills rid. equals and
 * hashCode look at value alone.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorlavex.litepal.crud.LitePalSupport;

import java.util.Objects;

public class RcCmd extends LitePalSupport{
    @Expose
    @SerializedName("stand_key")
    private int stand_key = 1;
    @Expose
    @SerializedName("order_no")
    private int order_no = 1;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("value")
    private String value;
    private String uuid;
    private String rid;

    public RcCmd() {
    }

    /**
     * Two commands are equal when their value strings match, two nulls included, whatever their
     * name, rid or order. A HashSet of them therefore keeps one entry per value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RcCmd rcCmd = (RcCmd) o;
        return Objects.equals(value, rcCmd.value);
    }

    public String getName() {
        return name;
    }

    public int getOrder_no() {
        return order_no;
    }

    public String getRid() {
        return rid;
    }

    public int getStand_key() {
        return stand_key;
    }

    public String getUuid() {
        return uuid;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Hashes value alone so that equal commands always share a hash.
        return Objects.hash(value);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setStand_key(int stand_key) {
        this.stand_key = stand_key;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RcCmd(String rid,String name, String value) {
        this.rid = rid;
        this.name = name;
        this.value = value;
    }
}
