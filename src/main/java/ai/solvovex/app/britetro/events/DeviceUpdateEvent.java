/*
 * Event for changes to a device's custom name and room, or for removal of one or several devices.
 * The static factories fill different subsets of the fields, and the private constructors leave
 * the public no-argument one as the only other way in.
 */
package ai.solvovex.app.britetro.events;

/**
 * 设备信息更改:设置界面修改Device自定义名称+选择房间参数
 */
public class DeviceUpdateEvent {

    public static final int TYPE_MESSAGE_FROM_MESH = 1;

    public int type;
    public String deviceName;
    public String roomId;
    public String roomName;
    public String[] deviceIds;

    public DeviceUpdateEvent() {
    }

    public static DeviceUpdateEvent create() {
        // Yields an event whose name, room id and room name are all null, with type left at 0.
        return new DeviceUpdateEvent(null, null, null);
    }

    public static DeviceUpdateEvent deviceBatchRemove(String[] deviceIds) {
        DeviceUpdateEvent deviceUpdateEvent = new DeviceUpdateEvent(deviceIds);
        deviceUpdateEvent.type = DeviceUpdateEvent.TYPE_MESSAGE_FROM_MESH;
        return deviceUpdateEvent;
    }

    /**
     * The single id goes through the name parameter, so it lands in deviceName, not deviceIds;
     * type is set to TYPE_MESSAGE_FROM_MESH, as in the batch variant.
     */
    public static DeviceUpdateEvent deviceRemove(String deviceId) {
        DeviceUpdateEvent deviceUpdateEvent = new DeviceUpdateEvent(deviceId, null, null);
        deviceUpdateEvent.type = DeviceUpdateEvent.TYPE_MESSAGE_FROM_MESH;
        return deviceUpdateEvent;
    }

    public static DeviceUpdateEvent updateDeviceName(String deviceName) {
        return new DeviceUpdateEvent(deviceName, null, null);
    }

    public static DeviceUpdateEvent updateRoom(String newRoomId, String newRoomName) {
        // Passes an empty string as the name, so receivers see "" rather than null in deviceName.
        return new DeviceUpdateEvent("", newRoomId, newRoomName);
    }

    public static DeviceUpdateEvent updateRoomAndDeviceName(String newDeviceName, String newRoomId, String newRoomName) {
        return new DeviceUpdateEvent(newDeviceName, newRoomId, newRoomName);
    }

    public String[] getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String[] deviceIds) {
        this.deviceIds = deviceIds;
    }

    private DeviceUpdateEvent(String name, String roomId, String roomName) {
        this.deviceName = name;
        this.roomId = roomId;
        this.roomName = roomName;
    }

    /**
     * Only deviceIds is set; the name and room fields stay null and type stays 0 until a factory
     * changes it.
     */
    private DeviceUpdateEvent(String[] deviceIds) {
        this.deviceIds = deviceIds;
    }

}
