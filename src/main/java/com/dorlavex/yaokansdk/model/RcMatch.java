/*
 * A plain Gson bean for one matching result, with every field exposed under a JSON key of the same
 * spelling. It has no logic of its own; the meaning of its values comes from the code that reads
 * them, such as Order choosing a code type from be_rc_type and rmodel.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RcMatch {
    /**
     * Order turns be_rc_type 1 into code_type 3 and 21 through 24 into code_type 4; for example,
     * 22 gives 4, and any other value keeps the default 1.
     */
    @Expose
    @SerializedName("be_rc_type")
    private int be_rc_type;
    @Expose
    @SerializedName("be_rmodel")
    private String be_rmodel;
    @Expose
    @SerializedName("bid")
    private int bid;
    @Expose
    @SerializedName("codeset")
    private int codeset;
    @Expose
    @SerializedName("en")
    private String en;
    @Expose
    @SerializedName("encode")
    private int encode;
    @Expose
    @SerializedName("order_no")
    private int order_no;
    /**
     * The string id that Order passes along as rc_id, unless a usable rmodel replaces it in the
     * five-argument constructor.
     */
    @Expose
    @SerializedName("rc_id")
    private String rc_id;
    @Expose
    @SerializedName("rdesc")
    private String rdesc;
    /**
     * In Order, an rmodel that is neither empty nor "0" forces code_type 2, so "0" and "" behave
     * alike.
     */
    @Expose
    @SerializedName("rmodel")
    private String rmodel;
    @Expose
    @SerializedName("zh")
    private String zh;

    public int getBe_rc_type() {
        return be_rc_type;
    }

    public String getBe_rmodel() {
        return be_rmodel;
    }

    public int getBid() {
        return bid;
    }

    public int getCodeset() {
        return codeset;
    }

    public String getEn() {
        return en;
    }

    public int getEncode() {
        return encode;
    }

    public int getOrder_no() {
        return order_no;
    }

    public String getRc_id() {
        return rc_id;
    }

    public String getRdesc() {
        return rdesc;
    }

    public String getRmodel() {
        return rmodel;
    }

    public String getZh() {
        return zh;
    }

    public void setBe_rc_type(int be_rc_type) {
        this.be_rc_type = be_rc_type;
    }

    public void setBe_rmodel(String be_rmodel) {
        this.be_rmodel = be_rmodel;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setCodeset(int codeset) {
        this.codeset = codeset;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setEncode(int encode) {
        this.encode = encode;
    }

    public void setOrder_no(int order_no) {
        this.order_no = order_no;
    }

    public void setRc_id(String rc_id) {
        this.rc_id = rc_id;
    }

    public void setRdesc(String rdesc) {
        this.rdesc = rdesc;
    }

    public void setRmodel(String rmodel) {
        this.rmodel = rmodel;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }
}
