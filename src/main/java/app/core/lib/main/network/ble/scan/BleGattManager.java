package app.core.lib.main.network.ble.scan;

/**
 * What a BLE scan looks for and how long it runs. A null filter lets every device through.
 */
public class BleGattManager {

    public String[] nameFilter;

    public String[] addressFilter;

    public java.util.UUID[] serviceUuidFilter;

    public boolean filterDuplicates;

    public boolean activeScan;

    public long timeoutMillis = 10_000;
}
