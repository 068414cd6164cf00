/*
 * Base for BLE provisioning steps: builds encrypted command frames and checks received ones before
 * the subclass's handleResponse sees them. A frame is 0xAA, a command byte, the AES-CBC ciphertext
 * of a sequence byte plus payload, and a little-endian CRC16 of that plaintext. Until sessionKey
 * is set, initialKey serves as both key and IV, in both directions. Write errors and step errors
 * go through fail, which either retries or reports the error and releases.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Message;
import android.util.Log;

import app.util.ActivityStack;
import app.config.DefaultRetryPolicy;
import app.config.message.ConfigStepHolder;
import app.config.task.CodeMessageNotifier;
import app.config.task.ConfigTask;
import app.home.helper.ByteUtils;
import app.log.AppLogger;
import app.britetro.callbacks.AppUtils;
import app.mesh.provision.BleManagerHolder;
import ble.callback.BleWriteCallback;
import ble.policy.RetryPolicy;

public abstract class BleConfigStep extends ConfigTask<BleConfigContext> {
    /**
     * randomPart is this side's 32-byte negotiation random and peerRandomPart the device's;
     * sessionKey and iv are derived from both, and initialKey encrypts frames until then.
     */
    public byte[] randomPart, peerRandomPart, sessionKey, iv, initialKey;
    public BluetoothGattService service;
    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;
    public boolean wifiSent;//标志位，记录是否发送过wifi
    /**
     * Counts down in fail: starting at 3, the first three failures retry the step and the fourth
     * reports the error.
     */
    public int retriesLeft = 3;
    public RetryPolicy retryPolicy;

    public byte[] receiveBuffer = new byte[1024];
    public int receiveLength = 0;

    public int lastSeq = -1;

    public int pendingCmd = -1;

    public byte sequence = 0;

    public BleConfigStep() {
        super();
        this.retryPolicy = new DefaultRetryPolicy();
    }

    @Override
    public void release() {
        if (deviceInfo != null) {
            BleManagerHolder.Holder.INSTANCE.disconnect(deviceInfo.device);
        }
        super.release();
    }


    public synchronized void parseResponse() {
        int packageLen = receiveLength;

        byte[] targetArray = new byte[packageLen];
        System.arraycopy(receiveBuffer, 0, targetArray, 0, packageLen);
        if (packageLen <= 4) {
            return;
        }

        //校验帧头
        if (targetArray[0] != (byte) 0xaa) {
            return;
        }

        byte[] crc = new byte[2];
        //获取crc校验字节
        System.arraycopy(receiveBuffer, receiveLength - 2, crc, 0, 2);

        //获取内容字节
        byte[] content = new byte[packageLen - 4];
        // Ciphertext sits between the 2-byte header and the 2-byte CRC; for a 20-byte frame that
        // is bytes 2 to 17.
        System.arraycopy(receiveBuffer, 2, content, 0, content.length);

        byte[] jsonString;
        //校验加密内容是否正确
        if (sessionKey == null) {
            jsonString = ActivityStack.decrypt(content, initialKey,
                    "AES/CBC/PKCS5Padding", initialKey);
        } else {
            jsonString = ActivityStack.decrypt(content, sessionKey,
                    "AES/CBC/PKCS5Padding", iv);
        }
        if (jsonString == null) {
            return;
        }
        int seq = jsonString[0] & 0xff;
        // Drops frames whose sequence is not above lastSeq; when lastSeq is 255 the check is
        // skipped, so a wrapped sequence is accepted.
        if (lastSeq < 255 && seq <= lastSeq) {
            return;
        }

        // CRC16 is taken over the decrypted bytes and compared, low byte first, with the frame's
        // last two bytes.
        int crc1 = AppUtils.crc16(jsonString);
        //校验crc
        if ((byte) (crc1 & 0xff) != crc[0] || (
                byte) (crc1 >> 8) != crc[1]) {
            return;
        }
        // Passes the frame's command byte and the whole plaintext, so subclasses find the sequence
        // at index 0 and the payload from index 1.
        handleResponse(targetArray[1], jsonString);
    }

    public byte[] buildPacket(byte cmd, byte[] content) {

        byte[] jsonString = new byte[content.length + 1];
        // Pre-increments the byte and skips 0 on wrap: 127 becomes -128, -1 becomes 0 and then 1,
        // so sent values cover 1..255 unsigned.
        sequence++;
        if (sequence == 0) {
            sequence++;
        }
        jsonString[0] = sequence;
        System.arraycopy(content, 0, jsonString, 1, content.length);

        byte[] crc = new byte[2];
        // The CRC covers the plaintext (sequence plus content), not the ciphertext, matching the
        // check in parseResponse.
        int crc1 = AppUtils.crc16(jsonString);
        crc[0] = (byte) (crc1 & 0xff);
        crc[1] = (byte) (crc1 >> 8);

        byte[] encryContent;
        if (sessionKey == null) {
            encryContent = ActivityStack.encrypt(jsonString,
                    initialKey, "AES/CBC/PKCS5Padding", initialKey);
        } else {
            encryContent = ActivityStack.encrypt(jsonString,
                    sessionKey, "AES/CBC/PKCS5Padding", iv);
        }
        byte[] resultData = new byte[encryContent.length + 4];
        resultData[0] = (byte) 0xaa;
        resultData[1] = cmd;
        System.arraycopy(encryContent, 0, resultData, 2, encryContent.length);
        resultData[resultData.length - 2] = crc[0];
        resultData[resultData.length - 1] = crc[1];
        AppLogger.log(Log.DEBUG, logTag, "crc "+ByteUtils.bytesToHex(crc));
        return resultData;
    }

    /**
     * Reached from write failures, step timeouts and error replies; does nothing once the step is
     * inactive.
     */
    public void fail(int errorCode, String message) {
        if (!isActive()) {
            return;
        }

        retriesLeft--;
        // While retriesLeft stays at or above 0, the link is dropped and writeMessage is sent
        // again to the work handler as message 1, repeating that step.
        if (retriesLeft >= 0) {
            // 先要断开连接
            BleManagerHolder.Holder.INSTANCE
                    .disconnect(deviceInfo.device);
            ConfigStepHolder cmd = this.writeMessage;
            if (isActive()) {
                Message msg = workHandler.obtainMessage(1, cmd);
                workHandler.sendMessage(msg);
            }
        } else {
            //告知失败
            if (isActive()) {
                AppLogger.log(Log.DEBUG, logTag, errorCode + ":" + message);
                if (notifyStatusTask == null) {
                    notifyStatusTask = new CodeMessageNotifier(callback, errorCode, message);
                }
                // The error callback runs via the main handler, and the step then releases its
                // resources.
                mainHandler.post(notifyStatusTask);
                //释放
                release();
            }
        }
    }

    public void writeData(byte[] data) {
        AppLogger.log(Log.DEBUG, logTag, ByteUtils.bytesToHex(data));
        // Writes to a fixed service and characteristic UUID using retryPolicy; a failed write
        // counts as a step failure with code 1011.
        BleManagerHolder.Holder.INSTANCE
                .write(deviceInfo.device,
                        "1cf0fe66-3ecf-4d6e-a9fc-e287ab124b96",
                        "1f80af6a-2b71-4e35-94e5-00f854d8f16f",
                        data,
                        retryPolicy,
                        new BleWriteCallback() {
                            @Override
                            public void onWriteFailure(BleException exception) {
                                fail(1011, exception.getDescription());
                            }

                            @Override
                            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                                notifyStatus("cmd:" + readMessage.stepName.name() + ", 写数据成功， current: " + current + ", total: " + total + ", 写入的数据 :: " + ByteUtils.bytesToHex(justWrite));
                            }
                        });
    }

    public abstract void handleResponse(int cmd, byte[] targetArray);


}
