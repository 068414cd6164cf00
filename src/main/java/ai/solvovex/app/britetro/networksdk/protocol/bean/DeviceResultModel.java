/*
 * Mutable record of one device result: identifiers, key, name, MAC, protocol type, version, cloud
 * flag, node type and mesh address and status. The protocol type is held both as an
 * ArgCreateDevice.ProtocolType and as a free string. The fields carry no @SerializedName, so Gson
 * would use the Java field names. Most setters return void, but setCode and setWifiCloud return
 * this and can be chained.
 */
package ai.solvovex.app.britetro.networksdk.protocol.bean;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

public class DeviceResultModel {
    private String code;
    private String deviceId;
    private String deviceKey;
    private String productKey;
    private String deviceName;
    private String mac;
    /**
     * protocolType and protocolTypeStr are not kept in sync by any method here, so setting one
     * leaves the other unchanged.
     */
    private ArgCreateDevice.ProtocolType protocolType;
    private String protocolTypeStr;
    private String version;
    private String wifiCloud;
    /**
     * Defaults to "0", so a model counts as a non-gateway node until setNodeType stores "1".
     */
    private String nodeType = "0";
    private String random ;
    private String meshAddress;
    private String meshDeviceStatus;

    public DeviceResultModel() {
    }

    public String getCode() {
        return code;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMac() {
        return mac;
    }

    public String getMeshAddress() {
        return meshAddress;
    }

    public String getMeshDeviceStatus() {
        return meshDeviceStatus;
    }

    public String getNodeType() {
        return nodeType;
    }


    public String getProductKey() {
        return productKey;
    }

    public ArgCreateDevice.ProtocolType getProtocolType() {
        return protocolType;
    }

    public String getProtocolTypeStr() {
        return protocolTypeStr;
    }

    public String getRandom() {
        return random;
    }


    public String getVersion() {
        return version;
    }

    public String getWifiCloud() {
        return wifiCloud;
    }

    public boolean isGatewayNode() {
        // Only an exact match counts: "1" gives true, while "01", " 1", "0" or null give false.
        // Calling equals on the literal avoids a NullPointerException when nodeType is null.
        return "1".equals(nodeType);
    }

    public DeviceResultModel setCode(String code) {
        this.code = code;
        return this;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMeshAddress(String meshAddress) {
        this.meshAddress = meshAddress;
    }

    public void setMeshDeviceStatus(String meshDeviceStatus) {
        this.meshDeviceStatus = meshDeviceStatus;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProtocolType(ArgCreateDevice.ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public void setProtocolTypeStr(String protocolTypeStr) {
        this.protocolTypeStr = protocolTypeStr;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public DeviceResultModel setWifiCloud(String wifiCloud) {
        this.wifiCloud = wifiCloud;
        return this;
    }

    /**
     * Field initializers run before this body, so nodeType is already "0" here, and every other
     * field not assigned stays null.
     */
    public DeviceResultModel(String deviceId, String productKey, String random) {
        this.deviceId = deviceId;
        this.productKey = productKey;
        this.random = random;

    }

}
