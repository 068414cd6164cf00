/*
 * Describes a device found on the local network: MAC, type, address and port, PIN, bind state and
 * RF flags. The MAC is cleaned up on the way in and on the way out, and it alone decides equality.
 * transToDevice copies the fields into a YkDevice that is marked online and on the LAN.
 */
package com.dorlavex.yaokansdk.model;

import android.text.TextUtils;

import java.util.Objects;

public class LanDevice {
    /**
     * Most string fields start as "", but did and version start as null.
     */
    private String mac = "";
    private String type = "";
    private String ip = "";
    private String port = "";
    private String devicePin = "";
    /**
     * A new instance counts as a LAN device until setLan(false) is called.
     */
    private boolean isLan = true;
    private boolean isBind;
    private String did;
    private int i;
    private String version;
    /**
     * Defaults to "0", which is non-empty, so transToDevice copies rf unless it has been set to
     * null or "".
     */
    private String rf = "0";
    private String outsideflash= "";
    private String key_adc= "";


    public String getDevicePin() {
        return devicePin;
    }

    public String getDid() {
        return did;
    }

    public int getI() {
        return i;
    }

    public String getIp() {
        return ip;
    }

    /**
     * Strips colons, upper-cases the MAC and writes it back into the field. For example "aa:bb:cc"
     * is stored as "AABBCC" after the first call, so equals and hashCode may give different
     * results before and after getMac is called.
     */
    public String getMac() {
        if(!TextUtils.isEmpty(mac)){
            mac = mac.replaceAll(":", "").toUpperCase();
        }
        return mac;
    }

    public String getKey_adc() {
        return key_adc;
    }

    public String getIpAndPort() {
        return ip + ":" + port;
    }

    public String getOutsideflash() {
        return outsideflash;
    }

    public String getPort() {
        return port;
    }

    public String getRf() {
        return rf;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public boolean isBind() {
        return isBind;
    }

    public boolean isLan() {
        return isLan;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setDevicePin(String devicePin) {
        this.devicePin = devicePin;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setI(int i) {
        this.i = i;
    }

    public void setIp(String hostAddress) {
        this.ip = hostAddress;
    }

    public void setKey_adc(String key_adc) {
        this.key_adc = key_adc;
    }

    public void setLan(boolean lan) {
        isLan = lan;
    }

    /**
     * Removes colons but keeps the letter case; only getMac upper-cases. A null or empty value is
     * stored as it is.
     */
    public void setMac(String mac) {
        if(!TextUtils.isEmpty(mac)){
            this.mac = mac.replaceAll(":", "");
        }else {
            this.mac = mac;
        }
    }

    public void setOutsideflash(String outsideflash) {
        this.outsideflash = outsideflash;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setRf(String rf) {
        this.rf = rf;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Two devices are equal when their stored mac strings match, so "aabb" and "AABB" differ until
     * getMac has normalised both.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LanDevice device = (LanDevice) o;
        return Objects.equals(mac, device.mac);
    }

    /**
     * Hashes only mac, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mac);
    }

    /**
     * rf, outsideflash and key_adc are not printed.
     */
    @Override
    public String toString() {
        return "LanDevice{" +
                "mac='" + mac + '\'' +
                ", type='" + type + '\'' +
                ", ip='" + ip + '\'' +
                ", port='" + port + '\'' +
                ", devicePin='" + devicePin + '\'' +
                ", isLan=" + isLan +
                ", did='" + did + '\'' +
                ", isBind=" + isBind +
                ", version='" + version + '\'' +
                ", i=" + i +
                '}';
    }

    /**
     * Builds a new YkDevice each call; the model is set to "", the name is taken from type, and
     * online and LAN are both set to true.
     */
    public YkDevice transToDevice(){
        YkDevice device =new YkDevice();
        device.setOnline(true);
        // Uses getMac, so this call also upper-cases this object's own mac field.
        device.setMac(getMac());
        device.setDid(getDid());
        device.setVersion(getVersion());
        device.setName(type);
        device.setLan(true);
        device.setModel("");
        // Copies rf when it is non-empty, or when type contains "RF" even if rf is empty. For
        // example, rf "" with type "RF433" still calls setRf(""), while rf null with type "WIFI"
        // leaves the YkDevice's rf unset.
        if (!TextUtils.isEmpty(getRf()) || (!TextUtils.isEmpty(type) && type.contains("RF"))) {
            device.setRf(getRf());
        }
        return device;
    }
}
