/*
 * Wraps an array of Operators under result with a total count under total, both filled by Gson
 * from JSON.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class OperatorResult {

    @Expose
    @SerializedName("result")
    private Operators[] result;
    /**
     * Taken from JSON as given; nothing checks it against the length of the result array.
     */
    @Expose
    @SerializedName("total")
    private int total;

    public Operators[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(Operators[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
