/*
 * Reads two status bytes into a code and a wifiCloud value.
 */
package ai.solvovex.android.mesh.vendor;

import ai.solvovex.android.mesh.transport.AccessMessage;
import ai.solvovex.android.mesh.transport.VendorStatusMessage;

import androidx.annotation.NonNull;

/**
 * 网络信息设置 对应的状态消息
 */
public class VendorNetworkInfoStatusMessage extends VendorStatusMessage {

    private int code;

    private int wifiCloud;

    public VendorNetworkInfoStatusMessage(@NonNull AccessMessage accessMessage) {
        super(accessMessage);
    }

    public int getCode() {
        return code;
    }

    public int getWifiCloud() {
        return wifiCloud;
    }

    @Override
    public void parseStatusValue(byte[] data) {
        // Only a payload of exactly three bytes is parsed, and its third byte is ignored. Null or
        // any other length leaves both fields at their previous values, which start at 0.
        if (data != null && data.length == 3) {
            code = byte2Int(data[0]);
            wifiCloud = byte2Int(data[1]);
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setWifiCloud(int wifiCloud) {
        this.wifiCloud = wifiCloud;
    }
}
