/*
 * Gson model of a device's firmware message, whose JSON keys start with capitals. It exposes
 * getters only, plus one id that prefers the gateway.
 */
package ai.solvovex.app.britetro.configuration.data;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

public class DeviceFirmwareInfo {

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
    @SerializedName("GatewayId")
    private String gatewayId;
    @SerializedName("Version")
    private String version;

    public String getCommand() {
        return command;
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

    /**
     * Returns gatewayId unless it is null or empty, and otherwise falls back to deviceId. For
     * example, gatewayId "" with deviceId "D1" gives "D1", while gatewayId "G1" wins over any
     * deviceId.
     */
    public String getEffectiveDeviceId() {
        return TextUtils.isEmpty(gatewayId) ? deviceId : gatewayId;
    }

    @Override
    public String toString() {
        // Lists every field, including deviceId and gatewayId, which have no plain getters.
        return "DeviceFirmwareInfo{" +
                "command='" + command + '\'' +
                ", gatewayId='" + gatewayId + '\'' +
                ", productKey='" + productKey + '\'' +
                ", ip='" + ip + '\'' +
                ", port='" + port + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

}
