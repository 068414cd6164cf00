package app.core.lib.main.network.ble.scan;

/**
 * Switch for the BLE scanner's log output; the main screen turns it off when it sets up the BLE
 * manager.
 */
public class ScanningFlag {
    public static boolean enabled = true;
}
