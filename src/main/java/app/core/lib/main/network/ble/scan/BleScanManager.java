package app.core.lib.main.network.ble.scan;

import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

import ble.callback.BleScanListener;

/**
 * The running scan: who listens to it and the devices it found.
 */
public class BleScanManager {

    public static class Holder {
        public static final BleScanManager INSTANCE = new BleScanManager();
    }

    public BleScanListener listener;

    public final List<BleDevice> results = new ArrayList<>();

    public void clear() {
        results.clear();
    }
}
