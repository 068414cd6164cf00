/*
 * Prepares the step after notifications are set up. It resets the session key and derives the
 * initial key from the device name. It then fills the result model's version from the name and its
 * product key from the advertisement. It sets wifiCloud from the device type, reports the step
 * name and calls dispatchPending.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import app.home.helper.ByteUtils;
import app.smartconfig.broadcast.Md5Utils;
import app.text.TextHelper;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public final class BleReadProductInfoRunnable implements Runnable {

    public final BleNotifyListener task;

    public BleReadProductInfoRunnable(BleNotifyListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.step.sessionKey = null;
        // The name is concatenated with an empty string, so a null name is hashed as the text
        // "null".
        task.step.initialKey = ByteUtils.hexToBytes(Md5Utils.md5Upper(task.step.deviceInfo.device.getName() + ""));

        DeviceResultModel result = task.step.resultModel;

        String bleName = task.step.deviceInfo.device.getName();
        String firmwareVersion;

        // The uppercased name must be "SOLVOVEX_" plus exactly 14 characters, 23 in all; any other
        // name gives version "-1".
        if (TextUtils.isEmpty(bleName) || !bleName.toUpperCase().matches("SOLVOVEX_.{14}")) {
            firmwareVersion = "-1";
        } else {
            // Characters 9 and 10 are the first two after the nine-character prefix.
            // versionBytes[0] is a signed byte, so the version string ranges from -128 to 127.
            byte[] versionBytes = ByteUtils.hexToBytes(bleName.substring(9, 11));
            firmwareVersion = String.valueOf(versionBytes[0]);
        }
        result.setVersion(firmwareVersion);

        BleDevice bleDevice = task.step.deviceInfo.device;

        String productKey = null;
        byte[] scanRecord = bleDevice.scanRecord;
        // The advertisement is parsed only for names that pass the same check as the version.
        if (null != scanRecord && !TextUtils.isEmpty(bleDevice.getName()) && bleDevice.getName().toUpperCase().matches("SOLVOVEX_.{14}")) {
            int totalDataLength = scanRecord.length;
            int parsedLength = 0;
            while (parsedLength < totalDataLength) {
                // 当前单元数据长度
                int currentDataBlockLength = scanRecord[parsedLength];
                // readStartIndex is the index of the unit's last byte, so a unit that runs past
                // the array ends the scan.
                int readStartIndex = parsedLength + currentDataBlockLength;
                if (totalDataLength <= readStartIndex) {
                    break;
                }
                // 读取当前单元数据
                byte[] currentDataBlock = new byte[currentDataBlockLength];
                // The copy starts after the length byte, so the block holds the type byte and then
                // the data. For example, length 3 at index 0 copies bytes 1 to 3, and the next
                // unit starts at 4.
                parsedLength++;
                System.arraycopy(scanRecord, parsedLength, currentDataBlock, 0, currentDataBlockLength);
                // 类型为 0xFF 的单元携带产品 key
                parsedLength = readStartIndex + 1;
                // The first 0xFF unit that decodes ends the loop. Its key skips the block's first
                // two bytes, so a length of 6 gives a 4-byte key.
                if (currentDataBlockLength > 0 && currentDataBlock[0] == -1) {
                    byte[] productKeyBytes = new byte[currentDataBlockLength - 2];
                    System.arraycopy(currentDataBlock, 2, productKeyBytes, 0, productKeyBytes.length);
                    try {
                        productKey = new String(productKeyBytes, 0, productKeyBytes.length, "UTF-8");
                        break;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // productKey stays null when the name check fails or no 0xFF unit is found.
        result.setProductKey(productKey);
        result.setWifiCloud(String.valueOf(task.step.deviceInfo.deviceType));


        task.step.notifyStatus(TextHelper.newBuilderWithString("").append(task.step.readMessage.stepName.name()).toString());
        task.step.dispatchPending();
    }
}
