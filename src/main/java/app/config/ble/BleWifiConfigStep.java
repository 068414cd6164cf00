/*
 * Runs BLE Wi-Fi provisioning as four ordered steps: connect, negotiate a session key, send a
 * token, then send Wi-Fi data. Each step calls sendMessageAfter with 60 s for connect and 10 s
 * otherwise, and onDelayedMessage turns that delayed message into fail code 1003 naming the step.
 * Device replies reach handleResponse, which calls dispatchPending on success or fails with a code
 * specific to the step. Completion stamps the result as BLE Wi-Fi with the device MAC and releases
 * the step.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.config.deviceenum.ConfigStepName;
import ai.solvovex.app.britetro.networksdk.config.deviceenum.ConfigStepState;
import ai.solvovex.app.britetro.networksdk.protocol.bean.DeviceResultModel;

import android.text.TextUtils;

import com.dorrovo.argracesdk.device.entity.ArgCreateDevice;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import app.config.message.ConfigStepHolder;
import app.home.helper.ByteUtils;
import app.text.TextHelper;
import app.mesh.provision.BleManagerHolder;

public class BleWifiConfigStep extends BleConfigStep {
    public ConfigStepHolder[] getSteps() {
        ConfigStepHolder[] cmds = new ConfigStepHolder[4];
        cmds[0] = new ConfigStepHolder(ConfigStepName.BLE_CONNECT, 0);
        cmds[1] = new ConfigStepHolder(ConfigStepName.BLE_NEGOTIATION_KEY, 1);
        cmds[2] = new ConfigStepHolder(ConfigStepName.BLE_SEND_TOKEN, 2);
        cmds[3] = new ConfigStepHolder(ConfigStepName.BLE_SEND_WIFIINFO, 3);
        return cmds;
    }

    @Override
    public void onMessageReceived(ConfigStepHolder cmd) {
        // Clears pending work-handler messages with what 3 before the new step arms its own delay.
        workHandler.removeMessages(3);
        switch (cmd.stepName) {
            case BLE_CONNECT:
                sendMessageAfter(60000, cmd);
                BleManagerHolder.Holder.INSTANCE.connect(deviceInfo.device,
                        new BleConnectCallback(this));
                break;
            case BLE_NEGOTIATION_KEY:
                sendMessageAfter(10000, cmd);
                // Two random UUIDs give 32 random bytes, kept in randomPart for the XOR in
                // handleResponse.
                byte[] senData, senRandomA, senRandomB;
                senData = new byte[32];
                senRandomA = ByteUtils.uuidToBytes(UUID.randomUUID());
                senRandomB = ByteUtils.uuidToBytes(UUID.randomUUID());

                //发送协商数据
                System.arraycopy(senRandomA, 0, senData, 0, 16);
                System.arraycopy(senRandomB, 0, senData, 16, 16);
                randomPart = senData;
                writeData(buildPacket((byte) 0, senData));
                break;
            case BLE_SEND_TOKEN:
                //发送token
                sendMessageAfter(10000, cmd);
                byte[] bytes = null;
                String token = deviceInfo.token;
                // An empty context token is replaced by a fresh UUID string, so the UUID parse
                // below always succeeds for it.
                if (TextUtils.isEmpty(token)) {
                    token = UUID.randomUUID().toString();
                }
                //判断一下token是否是uuid的格式
                try {
                    // A UUID token becomes its 16 bytes; any other string falls back to its
                    // default-charset bytes.
                    bytes = ByteUtils.uuidToBytes(UUID.fromString(token));
                } catch (Throwable e) {
                    bytes = deviceInfo.token.getBytes();
                }
                // The token bytes are kept as hex in the result model and read back when building
                // the Wi-Fi frame.
                resultModel.setRandom(ByteUtils.bytesToHex(bytes));
                writeData(buildPacket((byte) 1, bytes));
                break;
            case BLE_SEND_WIFIINFO:
                //发送wifi信息
                sendMessageAfter(10000, cmd);
                try {
                    // The name field fills the ssid slot and the address field fills the pwd slot,
                    // both encoded as UTF-8.
                    byte[] ssidArray = deviceInfo.name.getBytes("utf-8");
                    byte[] pwdArray = deviceInfo.address.getBytes("utf-8");
                    //组装数据
                    byte[] content = new byte[
                            TextHelper.sumInts(ssidArray.length + 1 + 1, pwdArray.length, 1, 16)
                    ];
                    //添加ssid内容1长度
                    content[0] = (byte) ssidArray.length;
                    // Layout is ssid length, ssid, pwd length, pwd, device type, then 16 token
                    // bytes; ssid "home" and pwd "12345678" put the length bytes at 0 and 5, the
                    // type at 14 and the token at 15..30, 31 bytes in all.
                    System.arraycopy(ssidArray, 0, content, 1, ssidArray.length);

                    //添加pwd内容1长度
                    content[1 + ssidArray.length] = (byte) pwdArray.length;
                    System.arraycopy(pwdArray, 0, content, 1 + ssidArray.length + 1, pwdArray.length);

                    //添加设备类型
                    content[1 + ssidArray.length + 1 + pwdArray.length] = (byte) deviceInfo.deviceType;

                    //添加token
                    byte[] tokenBytes = ByteUtils.hexToBytes(resultModel.getRandom());
                    // At most 16 token bytes are copied; a shorter token leaves the rest of the
                    // field zero.
                    System.arraycopy(tokenBytes, 0, content,
                            1 + ssidArray.length + 1 + pwdArray.length + 1,
                            Math.min(tokenBytes.length, 16));
                    writeData(buildPacket((byte) 2, content));
                    // Set after writeData returns, before any reply from the device.
                    wifiSent = true;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    fail(1007, "wifi data error");
                }
                break;
        }
    }

    @Override
    public void onDelayedMessage(ConfigStepHolder cmd) {
        fail(1003, cmd.stepName.name() + " timeout");
    }

    @Override
    public void handleResponse(int cmd, byte[] targetArray) {
        if (cmd == 0) {
            byte[] result;
            // The reply must hold the sequence byte plus the device's 32 random bytes.
            if (targetArray.length < 33) {
                fail(1005, "key change error");
                return;
            }
            //取出协商后的数
            result = new byte[32];
            System.arraycopy(targetArray, 1, result, 0, 32);
            peerRandomPart = result;
            byte[] result2 = new byte[result.length];
            //异或协商后的数
            for (int i = 0; i < result2.length; i++) {
                result2[i] = (byte) (randomPart[i] ^ peerRandomPart[i]);
            }
            //得到会话秘钥
            sessionKey = new byte[16];
            iv = new byte[16];

            //给偏移向量赋值
            System.arraycopy(result2, 0, iv, 0, 16);

            //获得会话秘钥
            System.arraycopy(result2, 16, sessionKey, 0, 16);

            dispatchPending();
        } else if (cmd == 1) {
            if (targetArray.length < 2) {
                fail(1006, "reciver token error");
            } else {
                // Byte 1, after the sequence, is a status where 0 means accepted.
                if (targetArray[1] == 0) {
                    dispatchPending();
                } else {
                    fail(1006, "send token error");
                }
            }
        } else if (cmd == 2) {//可以开始配网
            if (targetArray.length < 3) {
                fail(1007, "send wifi info fail");
            } else {
                if (targetArray[1] == 0) {
                    resultModel.setCode("0");
                    dispatchPending();
                } else {
                    // Status values 1 to 3 map to errors 1008..1010; any other value takes no
                    // action here.
                    if (targetArray[1] == 1) {
                        fail(1008, "device not in config");
                    } else if (targetArray[1] == 2) {
                        fail(1009, "wifi params error");
                    } else if (targetArray[1] == 3) {
                        fail(1010, "device not support type");
                    }
                }
            }
        }
    }

    @Override
    public void cancel() {
        if (deviceInfo != null &&
                deviceInfo.device != null) {
            BleManagerHolder.Holder.INSTANCE.disconnect(deviceInfo.device);
        }
        // Marked STOP before release, after the device link is dropped.
        super.state = ConfigStepState.STOP;
        //释放
        release();
    }

    @Override
    public void notifyComplete(DeviceResultModel resultModel) {
        // Protocol type and MAC are set on the result before the base notification, and then the
        // step releases.
        resultModel.setProtocolType(ArgCreateDevice.ProtocolType.BLE_WIFI);
        resultModel.setMac(deviceInfo.device.getAddress());
        super.notifyComplete(resultModel);
        release();
    }
}
