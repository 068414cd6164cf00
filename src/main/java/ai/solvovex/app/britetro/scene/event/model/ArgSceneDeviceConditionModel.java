/*
 * Serializable bean that describes a device-state condition for a scene. It records the room and
 * device (product key, placeholder id, name, image) and the property the condition checks, with
 * that property's type, name, label, values and value. It also holds a comparison string and start
 * and stop time strings. Beyond the fields of ArgSceneActionModel it adds propertyCompare,
 * startTime and stopTime. All fields are Strings that stay null until set, with getter and setter
 * pairs that do no checking.
 */
package ai.solvovex.app.britetro.scene.event.model;

import java.io.Serializable;

/**
 * 场景设备条件数据模型类
 */
public class ArgSceneDeviceConditionModel implements Serializable {

    /**
     * roomId and roomName are independent strings, so changing one does not update the other.
     */
    private String roomId;
    private String roomName;
    private String productKey;
    private String placeHolderId;
    private String deviceName;
    private String deviceImage;
    private String propertyType;
    private String propertyName;
    private String propertyNameLabel;
    /**
     * propertyValues and propertyValue are independent, so setting one never changes the other.
     */
    private String propertyValues;
    private String propertyValue;
    /**
     * The comparison is kept as free text, and this class neither parses it nor limits it to a
     * fixed set of operators.
     */
    private String propertyCompare;
    /**
     * Start and stop times are unparsed strings, so nothing here checks their format or whether
     * stopTime falls after startTime.
     */
    private String startTime;
    private String stopTime;

    public String getDeviceImage() {
        return deviceImage;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPlaceHolderId() {
        return placeHolderId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getPropertyCompare() {
        return propertyCompare;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyNameLabel() {
        return propertyNameLabel;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public String getPropertyValues() {
        return propertyValues;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setDeviceImage(String deviceImage) {
        this.deviceImage = deviceImage;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setPlaceHolderId(String placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setPropertyCompare(String propertyCompare) {
        this.propertyCompare = propertyCompare;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyNameLabel(String propertyNameLabel) {
        this.propertyNameLabel = propertyNameLabel;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }

    public void setPropertyValues(String propertyValues) {
        this.propertyValues = propertyValues;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }
}
