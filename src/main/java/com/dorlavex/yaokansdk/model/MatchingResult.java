package com.dorlavex.yaokansdk.model;

import app.json.mapping.annotations.SerialName;
import app.json.mapping.annotations.Serialized;

/**
 * total is a field of its own and is not derived from result.length. result may be null if it is
 * absent from the JSON.
 */
public class MatchingResult {

    @Serialized
    @SerialName("result")
    private MatchingData[] result;
    @Serialized
    @SerialName("total")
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
