/*
 * Gson bean for a device's self-description message. Each String field is bound to a capitalized
 * JSON key through @SerializedName, so the Java names may change freely but the keys must match
 * the wire format exactly. Fields absent from the JSON stay null.
 */
package ai.solvovex.app.britetro.networksdk.protocol.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    /**
     * Gson matches these keys case-sensitively, so a lowercase "code" in the JSON would not fill
     * this field.
     */
    @SerializedName("Code")
    private String code;

    @SerializedName("Command")
    private String command;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("Ip")
    private String ip;

    @SerializedName("Port")
    private String port;

    @SerializedName("ProductKey")
    private String productKey;

    @SerializedName("Version")
    private String version;

    @SerializedName("CloudSupport")
    private String cloudSupport;

    @SerializedName("WiFiCloud")
    private String wifiCloud;

    /**
     * Gson uses this no-argument constructor to create the instance before it fills the fields.
     */
    public DeviceInfo () {

    }

    public String getCloudSupport() {
        return cloudSupport;
    }

    public String getCode() {
        return code;
    }

    public String getCommand() {
        return command;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getVersion() {
        return version;
    }

    public String getWifiCloud() {
        return wifiCloud;
    }

    public void setCloudSupport(String cloudSupport) {
        this.cloudSupport = cloudSupport;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
