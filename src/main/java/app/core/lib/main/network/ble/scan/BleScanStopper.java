package app.core.lib.main.network.ble.scan;

import app.mesh.provision.BleManagerHolder;

/**
 * Ends the running scan early.
 */
public class BleScanStopper {

    public static class Holder {
        public static final BleScanStopper INSTANCE = new BleScanStopper();
    }

    public final BleScanManager manager = BleScanManager.Holder.INSTANCE;

    /**
     * Stops scanning; the listener gets onScanFinished with what was found.
     */
    public void stop() {
        BleManagerHolder.Holder.INSTANCE.stopScan();
    }

    /**
     * Stops scanning and forgets the listener and the results.
     */
    public void release() {
        manager.listener = null;
        stop();
        manager.clear();
    }
}
