/*
 * Carries the data for one device being created or added: its identity, house and room, versions,
 * node type, mesh keys and address, MAC and protocol. It is a plain mutable holder. Every field
 * starts at its Java default (null, 0 or false) until a setter runs, and no method checks or links
 * the values. The protocol can be held both as a ProtocolType constant and as a free string, and
 * the two are stored apart.
 */
package com.dorrovo.argracesdk.device.entity;

public class ArgCreateDevice {

    public String getDeviceId() {
        return deviceId;
    }

    public int getNetId() {
        return netId;
    }

    public String getName() {
        return name;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getToken() {
        return token;
    }

    public String getVersion() {
        return version;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getNodeType() {
        return nodeType;
    }

    public String getMeshDevKey() {
        return meshDevKey;
    }

    public String getMeshAddress() {
        return meshAddress;
    }

    public String getNetKey() {
        return netKey;
    }

    public String getMac() {
        return mac;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNetId(int netId) {
        this.netId = netId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public void setMeshDevKey(String meshDevKey) {
        this.meshDevKey = meshDevKey;
    }

    public void setMeshAddress(String meshAddress) {
        this.meshAddress = meshAddress;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Returns null until setProtocolType is called, and nothing here derives it from
     * protocolTypeStr.
     */
    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    public void setCommonDevice(boolean isCommonDevice) {
        this.isCommonDevice = isCommonDevice;
    }

    /**
     * Stored apart from protocolType. Setting either one leaves the other unchanged, so the two
     * can disagree.
     */
    public String getProtocolTypeStr() {
        return protocolTypeStr;
    }

    public void setProtocolTypeStr(String protocolTypeStr) {
        this.protocolTypeStr = protocolTypeStr;
    }

    public boolean isCommonDevice(){
        return isCommonDevice;
    }

    /**
     * Each constant carries a type string that can differ from its Java name:
     * BLE_MESH_TCP.getType() gives "TCPIPWiFiBLEMesh" and BLE_WIFI gives "BLE+Wi-Fi". Matching
     * those strings therefore has to use getType(), not name().
     */
    public enum ProtocolType{
        BLE("BLE"),//蓝牙设备
        BLE_WIFI("BLE+Wi-Fi"),//蓝牙+wifi设备
        BLE_MESH("BLEMesh"),//蓝牙Mesh设备
        BLE_MESH_WIFI("WiFiBLEMesh"),//蓝牙Mesh网关设备
        BLE_MESH_TCP("TCPIPWiFiBLEMesh"),//AppTCP通信蓝牙mesh网关设备
        WiFi("WiFi"),//wifi设备
        ZIGBEE("Zigbee"),
        ;

        private final String type;
        public String getType() {
            return type;
        }

        ProtocolType(String type) {
            this.type = type;
        }
    }

    private String deviceId;//设备id
    /**
     * netId is an int, so it reads 0 when never set, and that cannot be told apart from an
     * explicit 0.
     */
    private int netId;
    private String name;    //设备昵称
    private String houseId; //设备所在家庭id
    private String roomId;  //设备所在房间id
    private String token;   //设备token
    private String version; //设备APP版本
    private String firmwareVersion; //设备固件版本
    private String nodeType; //设备节点类型
    private String meshDevKey;
    private String meshAddress;
    private String netKey;
    private String mac;
    private ProtocolType protocolType;  //设备通讯协议
    /**
     * The accessors are setCommonDevice and isCommonDevice, so as a bean property it is named
     * commonDevice while the field keeps the is prefix.
     */
    private boolean isCommonDevice; //是否是通用设备
    private String protocolTypeStr;
}
