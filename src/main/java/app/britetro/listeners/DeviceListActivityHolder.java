/*
 * Holds a single device list activity reference in a final field and has no other behavior.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;

public final class DeviceListActivityHolder {

    public final Britetro_DeviceListActivity activity;

    public DeviceListActivityHolder(Britetro_DeviceListActivity activity) {
        this.activity = activity;
    }
}
