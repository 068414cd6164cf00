package b.a.c.a.w.e.w;

/**
 * Switch for the BLE scanner's log output; the main screen turns it off when it sets up the BLE
 * manager.
 */
public class ScanningFlag {
    public static boolean enabled = true;
}
