/*
 * Orders BleDeviceModel items by the rssi of their device.
 */
package app.device.setup;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import java.util.Comparator;

public final class DeviceOrderComparator implements Comparator {
    public static final DeviceOrderComparator INSTANCE = new DeviceOrderComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // Gives o2's rssi minus o1's; for o1 at -40 and o2 at -70 the result is -30, so the
        // stronger -40 sorts first.
        BleDeviceModel model = (BleDeviceModel) o1;
        // descending order
        return ((BleDeviceModel) o2).getDevice().rssi - model.getDevice().rssi;
    }
}
