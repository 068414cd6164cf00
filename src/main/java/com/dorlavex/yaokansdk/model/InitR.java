package com.dorlavex.yaokansdk.model;

import app.json.mapping.annotations.SerialName;
import app.json.mapping.annotations.Serialized;

/**
 * Mapped from the JSON keys "host", "port" and "timeStamp". timeStamp is an int, so it holds only
 * values that fit in 32 bits.
 */
public class InitR {

    @Serialized
    @SerialName("host")
    private String host;
    @Serialized
    @SerialName("port")
    private int port;
    @Serialized
    @SerialName("timeStamp")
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
