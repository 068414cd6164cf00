/*
 * Serializable bean that describes one device action in a scene. It holds the room, the device
 * (product key, placeholder id, name, image) and the property to set, with that property's type,
 * name, display label, a values field and the chosen value. Every field is a String that stays
 * null until set, and each has a plain getter and setter with no validation or conversion.
 */
package ai.solvovex.app.britetro.scene.event.model;

import java.io.Serializable;

/**
 * 场景动作详情数据模型类
 */
public class ArgSceneActionModel implements Serializable {

    /**
     * roomId and roomName are kept side by side as independent strings, so updating one does not
     * update the other.
     */
    private String roomId;
    private String roomName;
    private String productKey;
    private String placeHolderId;
    private String deviceName;
    private String deviceImage;
    private String propertyType;
    private String propertyName;
    /**
     * The label is stored next to propertyName, and this class never derives one from the other.
     */
    private String propertyNameLabel;
    /**
     * propertyValues and the singular propertyValue are separate fields, so setting one leaves the
     * other untouched.
     */
    private String propertyValues;
    private String propertyValue;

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
}
