/*
 * Mutable holder for one scene action to copy: its number, a device delay and string properties,
 * all settable after construction.
 */
package ai.solvovex.app.britetro.configuration.data.model;

import java.util.Map;

public class CopySceneActionInfo {

    private int actionNumber;
    private long deviceDelay;
    private Map<String, String> actionProperties;

    public CopySceneActionInfo(int actionNumber, long deviceDelay, Map<String, String> actionProperties) {
        this.actionNumber = actionNumber;
        this.deviceDelay = deviceDelay;
        // Keeps the caller's map itself rather than a copy, so later changes to that map show
        // through getActionProperties.
        this.actionProperties = actionProperties;
    }

    public int getActionNumber() {
        return actionNumber;
    }

    public void setActionNumber(int actionNumber) {
        this.actionNumber = actionNumber;
    }

    public long getDeviceDelay() {
        return deviceDelay;
    }

    public void setDeviceDelay(long deviceDelay) {
        this.deviceDelay = deviceDelay;
    }

    public Map<String, String> getActionProperties() {
        return actionProperties;
    }

    /**
     * Replaces the reference, and null is accepted.
     */
    public void setActionProperties(Map<String, String> actionProperties) {
        this.actionProperties = actionProperties;
    }
}
