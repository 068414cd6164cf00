package com.dorlavex.yaokansdk.model;

import lib.json.mapping.annotations.JsonField;
import lib.json.mapping.annotations.JsonName;

/**
 * total comes from its own key and is not derived from the length of result.
 */
public class RcMatchResult {
    @JsonField
    @JsonName("total")
    private int total;
    @JsonField
    @JsonName("result")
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
