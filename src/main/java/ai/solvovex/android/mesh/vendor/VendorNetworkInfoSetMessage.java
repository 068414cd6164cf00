/*
 * Serialises Wi-Fi credentials, a cloud type, a 16-byte token, a build type, a BSSID and a network
 * id into one attribute-set payload. Callers fill the fields through the setters first, and
 * getData reads them all at send time. getData returns null while wifiName, wifiPassword or token
 * is null. getOpCode reports the attribute-set opcode, while 0x8000 is only the opcode argument
 * handed to the parent constructor.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.ApplicationKey;
import ai.solvovex.android.mesh.transport.VendorMeshMessage;
import ai.solvovex.android.mesh.utils.MeshParserUtils;

/**
 * 设置用户WIFI名称、密码、云平台等信息，用于将智能模块接入云平台消息
 */
public class VendorNetworkInfoSetMessage extends VendorMeshMessage {

    /**
     * wifi ssid
     */
    private String wifiName;

    /**
     * wifi password
     */
    private String wifiPassword;

    /**
     * 云平台类型
     */
    private int cloudType;

    /**
     * token
     */
    private String token;

    /**
     *  app_build_type
     */
    private int buildType;

    /**
     * WIFI bssid
     */
    private String bssid;

    /**
     * WIFI netId
     */
    private int netId;

    public VendorNetworkInfoSetMessage(ApplicationKey appKey, int destinationAddress) {
        super(appKey, destinationAddress, 0x8000);
    }

    /**
     * Splits a colon-separated MAC such as aa:bb:cc:dd:ee:ff and parses each part as hex. Fewer
     * than six parts leave trailing zero bytes, more than six throw, and a non-hex part throws
     * NumberFormatException.
     */
    private byte[] convertMacToByteArray(String macAddress) {
        byte[] byteArray = new byte[6];
        String[] macArray = macAddress.split(":");

        for (int i = 0; i < macArray.length; i++) {
            byteArray[i] = (byte) (Integer.parseInt(macArray[i], 16) & 0xFF);
        }
        return byteArray;
    }

    public String getBssid() {
        return bssid;
    }

    public int getBuildType() {
        return buildType;
    }

    public int getCloudType() {
        return cloudType;
    }

    @Override
    public byte[] getData() {
        // bssid must also be set before this call, since convertMacToByteArray splits it.
        if (wifiName != null && wifiPassword != null && token != null) {
            // getBytes uses the platform default charset, which is UTF-8 on Android, so non-ASCII
            // names take more bytes than characters.
            byte[] ssidByte = wifiName.getBytes();
            int ssidLength = ssidByte.length;

            byte[] passwordByte = wifiPassword.getBytes();
            int passwordLength = passwordByte.length;

            // The token hex must decode to at least 16 bytes: only the first 16 are copied below,
            // and fewer make arraycopy throw.
            byte[] tokenByte = MeshParserUtils.toByteArray(token);

            // Keeps the low 16 bits of netId, low byte first, so 0x1234 becomes 34 12.
            byte[] netIdByte = new byte[2];
            netIdByte[0] = (byte) (netId & 0xFF);
            netIdByte[1] = (byte) ((netId >> 8) & 0x00FF);

            byte[] bssidByte = convertMacToByteArray(bssid);

            // ssid len + ssid + pwd len + pwd + cloud type + token(16) + build type + bssid(6) + netId(2)
            int dataLength = ssidLength + passwordLength + 1 + 1 + 1 + 16 + 1 + 6 + 2;

            // Each length is stored in one byte, so values above 255 wrap. With a 2-byte SSID and
            // a 4-byte password the array is 34 bytes: the length at 0, the SSID at 1-2, the
            // length at 3 and the password at 4-7.
            byte[] byteResult = new byte[dataLength];
            byteResult[0] = (byte) ssidLength;
            System.arraycopy(ssidByte, 0, byteResult, 1, ssidLength);
            int index = ssidLength + 1;
            byteResult[index] = (byte) passwordLength;
            System.arraycopy(passwordByte, 0, byteResult, index + 1, passwordLength);

            // The same example continues with the cloud type at 8, the token at 9-24, the build
            // type at 25, the BSSID at 26-31 and netId at 32-33.
            index = ssidLength + passwordLength + 2;
            byteResult[index] = (byte) cloudType;
            System.arraycopy(tokenByte, 0, byteResult, index + 1, 16);

            index = ssidLength + passwordLength + 19;
            byteResult[index] = (byte) buildType;

            System.arraycopy(bssidByte, 0, byteResult, index + 1, 6);

            System.arraycopy(netIdByte, 0, byteResult, index + 7, 2);
            return byteResult;
        }
        return null;
    }

    public int getNetId() {
        return netId;
    }

    @Override
    public int getOpCode() {
        return VendorOpcode.VENDOR_MESSAGE_ATTR_SET.value;
    }

    public String getToken() {
        return token;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setBuildType(int buildType) {
        this.buildType = buildType;
    }

    public void setCloudType(int cloudType) {
        this.cloudType = cloudType;
    }

    public void setNetId(int netId) {
        this.netId = netId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }
}
