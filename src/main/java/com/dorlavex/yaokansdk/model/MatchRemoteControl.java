/*
 * Extends RcDevice with a map of key commands that Gson fills from the rc_command JSON object.
 * toString prints the inherited RcDevice fields along with the map.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.HashMap;

public class MatchRemoteControl extends RcDevice{

    /**
     * Each JSON key of rc_command becomes a map key, and its value is parsed as a KeyCode.
     */
    @Expose
    @SerializedName("rc_command")
    private HashMap<String, KeyCode> rcCommand;


    public HashMap<String, KeyCode> getRcCommand() {
        return rcCommand;
    }

    public void setRcCommand(HashMap<String, KeyCode> rcCommand) {
        this.rcCommand = rcCommand;
    }

    /**
     * Reads the inherited fields directly, so those fields in RcDevice must be visible to this
     * subclass.
     */
    @Override
    public String toString() {
        return "RemoteControl [rid=" + rid + ", name=" + name + ", tId=" + tId + ", beRmodel=" + beRmodel + ", rmodel="
                + rmodel + ", rdesc=" + rdesc + ", orderNo=" + orderNo + ", zip=" + zip + ", version=" + version
                + ", codeset=" + codeset + ", rcCommand=" + rcCommand + "]";
    }


}
