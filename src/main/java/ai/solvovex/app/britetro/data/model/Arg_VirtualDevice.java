/*
 * Plain holder for one virtual device's fields. Setters fill it and the matching getters read each
 * field back with no conversion or validation.
 */
package ai.solvovex.app.britetro.data.model;

public class Arg_VirtualDevice {


    private String deviceId;
    private String en_name;
    private String name;
    /**
     * Kept as a String rather than a boolean, so callers compare the state by its string value.
     */
    private String onlineState;
    private String picUrl;
    private String productKey;
    /**
     * Typed as Object, so readers must cast it or inspect it themselves. Nothing in this class
     * fixes its shape.
     */
    private Object properties;
    private String roomName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getEn_name() {
        return en_name;
    }

    public String getName() {
        return name;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getProductKey() {
        return productKey;
    }

    public Object getProperties() {
        return properties;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setProperties(Object properties) {
        this.properties = properties;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
