/*
 * Represents a device record that LitePal can persist and Gson can map, with exposed fields under
 * the JSON keys rf, did, name, model, mac and version. Identity rests on mac alone: equals and
 * hashCode both use only that field, so devices differing in did or name still compare equal and
 * collapse in hash-based sets. The online and LAN flags lack @Expose, so they stay out of JSON
 * when Gson is built to require that annotation.
 */
package com.dorlavex.yaokansdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.dorlavex.litepal.crud.LitePalSupport;

import java.util.Objects;

public class YkDevice extends LitePalSupport {
    private int id;

    @Expose
    @SerializedName("rf")
    private String rf = "0";
    @Expose
    @SerializedName("did")
    private String did = "";
    @Expose
    @SerializedName("name")
    private String name = "";
    @Expose
    @SerializedName("model")
    private String model = "";
    @Expose
    @SerializedName("mac")
    private String mac = "";
    @Expose
    @SerializedName("version")
    private String version = "";
    private boolean isOnline;
    private boolean isLan;

    public YkDevice() {
    }

    public YkDevice(String did, String name, String model, String mac) {
        this.did = did;
        this.name = name;
        this.model = model;
        this.mac = mac;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        YkDevice device = (YkDevice) o;
        // Because Objects.equals is used, two devices whose mac is null are equal too.
        return Objects.equals(mac, device.mac);
    }

    public String getDid() {
        return did;
    }

    public int getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getRf() {
        return rf;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public int hashCode() {
        // Hashes only mac so the result stays consistent with equals.
        return Objects.hash(mac);
    }

    public boolean isLan() {
        return isLan;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setLan(boolean lan) {
        isLan = lan;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setRf(String rf) {
        this.rf = rf;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("YkDevice{")
                .append("id=").append(id)
                .append(", rf='").append(rf).append('\'')
                .append(", did='").append(did).append('\'')
                .append(", name='").append(name).append('\'')
                .append(", model='").append(model).append('\'')
                .append(", mac='").append(mac).append('\'')
                .append(", version='").append(version).append('\'')
                .append(", isOnline=").append(isOnline)
                .append(", isLan=").append(isLan)
                .append('}')
                .toString();
    }

}
