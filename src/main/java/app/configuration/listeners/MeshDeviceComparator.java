/*
 * Orders device models so that those whose mesh UUID passes ScanRecord.isCompleteUuid16 come
 * before those that don't. Models in the same group compare as equal, so a stable sort keeps their
 * existing order.
 */
package app.configuration.listeners;

import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;

import app.home.helper.ScanRecord;

import java.util.Comparator;

public final class MeshDeviceComparator implements Comparator {
    public static final MeshDeviceComparator INSTANCE = new MeshDeviceComparator();

    @Override
    public int compare(Object o1, Object o2) {
        // The raw Comparator casts both arguments, so any element that is not a BleDeviceModel
        // throws ClassCastException.
        BleDeviceModel deviceModel1 = (BleDeviceModel) o1;
        BleDeviceModel deviceModel2 = (BleDeviceModel) o2;
        if (ScanRecord.isCompleteUuid16(deviceModel1.getMeshUUID()) && !ScanRecord.isCompleteUuid16(deviceModel2.getMeshUUID())) {
            return -1;
        }
        if (!ScanRecord.isCompleteUuid16(deviceModel1.getMeshUUID()) && ScanRecord.isCompleteUuid16(deviceModel2.getMeshUUID())) {
            return 1;
        }
        return 0;
    }
}
