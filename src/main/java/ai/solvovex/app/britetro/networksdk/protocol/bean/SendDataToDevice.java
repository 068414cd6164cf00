/*
 * Gson bean carrying Wi-Fi join details to a device: SSID (also under a separate SsidGBK key),
 * BSSID, channel, password, a command and a random value. Each field maps to a capitalized JSON
 * key through @SerializedName, and every value, the channel included, travels as a string.
 */
package ai.solvovex.app.britetro.networksdk.protocol.bean;

import com.google.gson.annotations.SerializedName;

public class SendDataToDevice {
    @SerializedName("Bssid")
    private String bssid;

    /**
     * Channel is a String, so callers convert numbers themselves; for example 6 becomes "6" and is
     * written as a JSON string.
     */
    @SerializedName("Channel")
    private String channel;

    @SerializedName("Command")
    private String command;

    @SerializedName("Password")
    private String password;

    @SerializedName("Random")
    private String random;

    @SerializedName("Ssid")
    private String ssid;

    @SerializedName("SsidGBK")
    private String ssidGBK;

    public SendDataToDevice() {
    }

    public String getBssid() {
        return bssid;
    }

    public String getChannel() {
        return channel;
    }

    public String getCommand() {
        return command;
    }

    public String getPassword() {
        return password;
    }

    public String getRandom() {
        return random;
    }

    public String getSsid() {
        return ssid;
    }

    public String getSsidGBK() {
        return ssidGBK;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setSsidGBK(String ssidGBK) {
        this.ssidGBK = ssidGBK;
    }
}
