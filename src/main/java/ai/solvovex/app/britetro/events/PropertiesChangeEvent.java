/*
 * Event pairing a Britetro_HomeDeviceModel with a long timestamp for a change to that device's
 * properties.
 */
package ai.solvovex.app.britetro.events;

import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;

/**
 * 设备属性的改变
 */
public class PropertiesChangeEvent {

    private Britetro_HomeDeviceModel homeDeviceModel;
    /**
     * The timestamp is stored as passed; this class fixes no unit or clock for it.
     */
    private long timestamp;

    /**
     * Private, so instances come from updateHomeDeviceModel; both fields stay writable through the
     * setters afterwards.
     */
    private PropertiesChangeEvent(Britetro_HomeDeviceModel deviceModel, long timestamp) {
        this.homeDeviceModel = deviceModel;
        this.timestamp = timestamp;
    }

    public static PropertiesChangeEvent updateHomeDeviceModel(Britetro_HomeDeviceModel deviceModel, long timestamp) {
        return new PropertiesChangeEvent(deviceModel, timestamp);
    }

    public Britetro_HomeDeviceModel getHomeDeviceModel() {
        return homeDeviceModel;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setHomeDeviceModel(Britetro_HomeDeviceModel homeDeviceModel) {
        this.homeDeviceModel = homeDeviceModel;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
