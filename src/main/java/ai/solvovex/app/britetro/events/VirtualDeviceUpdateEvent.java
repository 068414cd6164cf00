/*
 * Immutable event giving the boolean switch value for one device id; both are set at construction.
 */
package ai.solvovex.app.britetro.events;

public class VirtualDeviceUpdateEvent {

    private String deviceId;
    private boolean switchValue;

    public VirtualDeviceUpdateEvent(String deviceId, boolean switchValue) {
        this.deviceId = deviceId;
        this.switchValue = switchValue;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isSwitchValue() {
        return switchValue;
    }
}
