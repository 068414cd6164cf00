/*
 * Extends BaseResult with an int sm and a list rs of MatchRemoteControl entries that Gson fills
 * from JSON. It adds accessors and a toString only.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;

import java.util.List;

public class MatchRemoteControlResult extends BaseResult{

    @Expose
    private int sm;
    /**
     * Each entry carries its own rc_command map of KeyCode values.
     */
    @Expose
    private List<MatchRemoteControl> rs;


    public int getSm() {
        return sm;
    }

    public List<MatchRemoteControl> getRs() {
        return rs;
    }

    public void setSm(int sm) {
        this.sm = sm;
    }

    public void setRs(List<MatchRemoteControl> rs) {
        this.rs = rs;
    }

    /**
     * Prints only sm and rs; it does not print fields inherited from BaseResult.
     */
    @Override
    public String toString() {
        return "MatchRemoteControlResult{" +
                "sm=" + sm +
                ", rs=" + rs +
                '}';
    }
}
