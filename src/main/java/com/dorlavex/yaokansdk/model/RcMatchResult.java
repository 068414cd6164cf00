/*
 * Wraps a match response: total as the server sent it and result as an array of RcMatch. Nothing
 * checks total against result.length, and result stays null when the key is absent.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RcMatchResult {
    @Expose
    @SerializedName("total")
    private int total;
    @Expose
    @SerializedName("result")
    private RcMatch[] result;

    public RcMatch[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(RcMatch[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
