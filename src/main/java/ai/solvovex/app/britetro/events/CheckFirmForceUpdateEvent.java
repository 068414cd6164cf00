/*
 * Event object that carries one deviceIds string, given at construction and replaceable through
 * its setter.
 */
package ai.solvovex.app.britetro.events;

public class CheckFirmForceUpdateEvent {
    private String deviceIds;

    public CheckFirmForceUpdateEvent(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }
}
