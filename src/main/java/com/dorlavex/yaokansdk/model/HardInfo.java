/*
 * Holds hardware details of one device, all kept as strings: network address, type, versions, MAC,
 * signal, LED, microphone and voice settings. It is a plain holder with accessors and no other
 * logic.
 */
package com.dorlavex.yaokansdk.model;

public class HardInfo {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until a
     * setter has been called.
     */
    private String ip="";
    private String type ="";
    private String version= "";
    private String mac= "";
    private String did= "";
    private String signal= "";
    /**
     * The setters do no checking, so passing null replaces the empty-string default and that
     * getter then returns null.
     */
    private String voice_num="";
    private String led="";
    private String name = "";
    private String mic = "";
    private String voiceModel = "";
    private String voice_version = "";
    private String voice_time = "";



    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getMac() {
        return mac;
    }

    public String getDid() {
        return did;
    }

    public String getSignal() {
        return signal;
    }

    public String getLed() {
        return led;
    }

    public String getName() {
        return name;
    }

    public String getMic() {
        return mic;
    }

    public String getVoiceModel() {
        return voiceModel;
    }

    /**
     * The voice fields keep the underscore names of the fields; there is no conversion between
     * these names and voiceModel.
     */
    public String getVoice_version() {
        return voice_version;
    }

    public String getVoice_time() {
        return voice_time;
    }

    public String getIp() {
        return ip;
    }

    public String getVoice_num() {
        return voice_num;
    }

    /**
     * Stores the value as given; no format check is made on the address.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public void setLed(String led) {
        this.led = led;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMic(String mic) {
        this.mic = mic;
    }

    public void setVoiceModel(String voiceModel) {
        this.voiceModel = voiceModel;
    }

    public void setVoice_version(String voice_version) {
        this.voice_version = voice_version;
    }

    public void setVoice_time(String voice_time) {
        this.voice_time = voice_time;
    }

    public void setVoice_num(String voice_num) {
        this.voice_num = voice_num;
    }
}
