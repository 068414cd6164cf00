package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;

import java.util.List;

/**
 * Keeps only the device list; the activity argument is not stored.
 */
public class DeviceListHolder implements a.a.a.a.a.l.a_2 {

    public final List devices;

    public DeviceListHolder(Britetro_DeviceListActivity activity, List devices) {
        this.devices = devices;
    }
}
