package ai.solvovex.android.mesh.utils;

import android.bluetooth.BluetoothAdapter;

public final class Utils {

    private Utils() {
    }

    /**
     * True when the device has a Bluetooth adapter and it is switched on.
     */
    public static boolean isBleEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
