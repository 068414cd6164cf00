/*
 * Builds a command message from a command, message id, user id, device id and MAC, and turns it
 * into JSON with Gson. Its three constructors fill fewer fields in turn, and the setters can add
 * the missing values before the message is serialised.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.Gson;

public class MqttMsg {
    private String uid;
    private String did;
    private String cmd;
    private String messageId;
    private String mac;

    /**
     * The only constructor that sets mac; the four-argument form leaves mac null and the
     * three-argument form leaves both did and mac null.
     */
    public MqttMsg(String cmd, String messageId, String uid, String did, String mac) {
        this.cmd = cmd;
        this.messageId = messageId;
        this.uid = uid;
        this.did = did;
        this.mac = mac;
    }

    public String getCmd() {
        return cmd;
    }

    public String getDid() {
        return did;
    }

    public String getMac() {
        return mac;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * Builds a new Gson on each call. Null fields are left out by Gson's default, so a message
     * built with the three-argument constructor has no did or mac keys.
     */
    public String getSting() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns this, so calls can be chained, e.g. setDid(d).setMac(m) before getSting.
     */
    public MqttMsg setCmd(String cmd) {
        this.cmd = cmd;
        return this;
    }

    public MqttMsg setDid(String did) {
        this.did = did;
        return this;
    }

    public MqttMsg setMac(String mac) {
        this.mac = mac;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be part of a chain.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public MqttMsg setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public MqttMsg(String cmd, String messageId, String uid, String did) {
        this.cmd = cmd;
        this.messageId = messageId;
        this.uid = uid;
        this.did = did;
    }

    public MqttMsg(String cmd, String messageId, String uid) {
        this.cmd = cmd;
        this.messageId = messageId;
        this.uid = uid;
    }
}
