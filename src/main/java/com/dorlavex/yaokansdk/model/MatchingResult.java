/*
 * Wraps an array of MatchingData under result with a total count under total, both filled by Gson
 * from JSON.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MatchingResult {

    /**
     * null when the JSON has no result key.
     */
    @Expose
    @SerializedName("result")
    private MatchingData[] result;
    /**
     * A separate count taken from JSON; nothing checks it against result.length.
     */
    @Expose
    @SerializedName("total")
    private int total;

    public MatchingData[] getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setResult(MatchingData[] result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
