/*
 * Plain holder of a device's id, MAC and name strings.
 */
package app.device.holder;

public class DeviceKeys {
    public String deviceId;
    public String deviceMac;
    public String deviceName;
}
