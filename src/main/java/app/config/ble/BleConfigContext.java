/*
 * Per-session provisioning input: target BLE device, token to send, and a device-type value.
 */
package app.config.ble;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;

import app.config.task.ConfigSession;

public class BleConfigContext extends ConfigSession {
    public BleDevice device;
    public String token;//如果没有手机随机生成

    public int deviceType;
}
