/*
 * Holds host, port and timeStamp values that Gson maps from JSON through the @SerializedName keys.
 * It is a plain holder with accessors only.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InitR {

    @Expose
    @SerializedName("host")
    private String host;
    /**
     * The port is an int, so a missing JSON key leaves it at 0.
     */
    @Expose
    @SerializedName("port")
    private int port;
    /**
     * Kept as an int, so Gson cannot fill it from a JSON number larger than the int range.
     */
    @Expose
    @SerializedName("timeStamp")
    private int timeStamp;

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getTimeStamp() {
        return timeStamp;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
