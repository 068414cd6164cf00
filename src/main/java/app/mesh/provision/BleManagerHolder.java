/*
 * A singleton that keeps at most one LE scan and a map of open GATT links keyed by device address
 * in callbackManager.connections. A scan resets the shared BleScanManager results and filters each
 * hit with scanConfig. It ends either through the timeout on the main-thread handler or through
 * stopScan, which reports the collected list. connect, disconnect, notify and write all use that
 * same map, so notify and write need an earlier connect for the address.
 */
package app.mesh.provision;

import ai.solvovex.app.britetro.networksdk.ble.bluetooth.BleBluetooth;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.ble.exception.OtherException;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import java.util.ArrayList;
import java.util.List;

import app.core.lib.main.network.ble.scan.BleGattManager;
import app.core.lib.main.network.ble.scan.BleScanManager;
import base.app.common.core.bluetooth.manager.connection.BleCallbackManager;
import ble.callback.BleConnectCallback;
import ble.callback.BleNotifyCallback;
import ble.callback.BleScanCallback2;
import ble.callback.BleWriteCallback;
import ble.policy.RetryPolicy;

/**
 * The app's BLE manager for plain (non-mesh) devices: scanning, GATT connections, notifications and
 * writes, over Android's Bluetooth API. MainActivity gives it the context and adapter at start.
 */
public class BleManagerHolder {

    /**
     * Lazy holder idiom: the instance is built on first access to Holder, and class initialization
     * makes that thread-safe.
     */
    public static class Holder {
        public static final BleManagerHolder INSTANCE = new BleManagerHolder();
    }

    /**
     * connect passes this context to the new BleBluetooth.
     */
    public Context context;

    /**
     * adapter() fills this from the default adapter when it is unset; it stays null on hardware
     * without Bluetooth.
     */
    public BluetoothAdapter bluetoothAdapter;

    public BleCallbackManager callbackManager = new BleCallbackManager();

    public BleGattManager gattManager;

    /**
     * The settings of the next scan; null scans for everything for scanTimeoutMs.
     */
    public BleGattManager scanConfig;

    public int maxSessionCount;

    public long waitTimeoutMs;

    /**
     * Fallback scan length in ms, used when the config's timeoutMillis is zero or negative.
     */
    public long scanTimeoutMs = 10_000;

    public int scanPeriod;

    /**
     * Bound to the main looper, so the scan timeout runs stopScan on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Non-null exactly while a scan is running; stopScan uses it as that flag.
     */
    private ScanCallback scanCallback;

    /**
     * Kept so that stopScan can cancel the pending timeout.
     */
    private Runnable scanEnd;

    /**
     * Asks the user to switch Bluetooth on; the answer comes to the activity under requestCode.
     */
    public static void requestEnable(Activity activity, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
        }
    }

    private BluetoothAdapter adapter() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return bluetoothAdapter;
    }

    public boolean isBluetoothEnabled() {
        return adapter() != null && adapter().isEnabled();
    }

    /**
     * True while any GATT connection is open.
     */
    public boolean isConnected() {
        for (BleBluetooth bluetooth : callbackManager.connections.values()) {
            if (bluetooth.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans with scanConfig; each device found goes to the callback, and after the timeout
     * onScanFinished gets them all.
     */
    public void startScan(final BleScanCallback2 callback) {
        // Ends any earlier scan first, so its listener gets onScanFinished before the shared
        // manager is cleared and reassigned.
        stopScan();
        final BleScanManager manager = BleScanManager.Holder.INSTANCE;
        manager.clear();
        manager.listener = callback;
        // With Bluetooth off or absent, onScanStarted(false) is the only callback. No
        // onScanFinished follows, because scanCallback stays null.
        BluetoothLeScanner scanner = isBluetoothEnabled() ? adapter().getBluetoothLeScanner() : null;
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        // A fresh default BleGattManager is used when scanConfig is null.
        final BleGattManager config = scanConfig != null ? scanConfig : new BleGattManager();
        List<ScanFilter> filters = new ArrayList<>();
        // One ScanFilter is added per service UUID, and Android accepts a result matching any of
        // them. An empty list applies no hardware filtering.
        if (config.serviceUuidFilter != null) {
            for (java.util.UUID uuid : config.serviceUuidFilter) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), System.currentTimeMillis());
                // Address, name and duplicate checks run in software on each result before it is
                // stored.
                if (!accepts(config, device, manager.results)) {
                    return;
                }
                manager.results.add(device);
                // Results that arrive after the listener has been replaced are still stored but
                // not reported.
                if (manager.listener == callback) {
                    callback.onLeScan(device);
                    callback.onScanning(device);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                // A failed scan ends at once and reports the list collected so far.
                stopScan();
            }
        };
        // activeScan selects low-latency mode; otherwise balanced mode is used.
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(config.activeScan ? ScanSettings.SCAN_MODE_LOW_LATENCY : ScanSettings.SCAN_MODE_BALANCED).build();
        scanner.startScan(filters, settings, scanCallback);
        callback.onScanStarted(true);
        scanEnd = this::stopScan;
        // For example, timeoutMillis 0 with the default scanTimeoutMs scans for 10 000 ms before
        // stopScan runs.
        handler.postDelayed(scanEnd, config.timeoutMillis > 0 ? config.timeoutMillis : scanTimeoutMs);
    }

    private static boolean accepts(BleGattManager config, BleDevice device, List<BleDevice> found) {
        // Each filter is optional, and a null array skips that check. The address must match
        // exactly. The name passes if it contains any listed substring, and a device without a
        // name fails any name filter.
        if (config.addressFilter != null && !java.util.Arrays.asList(config.addressFilter).contains(device.getAddress())) {
            return false;
        }
        if (config.nameFilter != null) {
            String name = device.getName();
            boolean match = false;
            for (String filter : config.nameFilter) {
                match |= name != null && name.contains(filter);
            }
            if (!match) {
                return false;
            }
        }
        // Compares the address against every result already kept in this scan.
        if (config.filterDuplicates) {
            for (BleDevice seen : found) {
                if (seen.getAddress().equals(device.getAddress())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Ends the running scan, if any; its listener gets onScanFinished.
     */
    public void stopScan() {
        if (scanCallback == null) {
            return;
        }
        // Cancelling the timeout stops it from firing after a manual stop.
        handler.removeCallbacks(scanEnd);
        BluetoothLeScanner scanner = adapter() == null ? null : adapter().getBluetoothLeScanner();
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        // Cleared before reporting, so a stopScan called from inside onScanFinished returns at
        // once.
        scanCallback = null;
        BleScanManager manager = BleScanManager.Holder.INSTANCE;
        // The listener receives a copy, so clearing manager.results later does not change the list
        // it holds.
        if (manager.listener instanceof BleScanCallback2) {
            ((BleScanCallback2) manager.listener).onScanFinished(new ArrayList<>(manager.results));
        }
    }

    public void connect(BleDevice device, BleConnectCallback callback) {
        // Connecting to an address that already has a link disconnects and replaces it, keeping at
        // most one entry per address.
        BleBluetooth old = callbackManager.connections.remove(device.getAddress());
        if (old != null) {
            old.disconnect();
        }
        BleBluetooth bluetooth = new BleBluetooth(device);
        callbackManager.connections.put(device.getAddress(), bluetooth);
        // The entry is stored before connect is called, so notify and write can find it straight
        // away.
        bluetooth.connect(context, callback);
    }

    public void disconnect(BleDevice device) {
        // Disconnecting an unknown address does nothing.
        BleBluetooth bluetooth = callbackManager.connections.remove(device.getAddress());
        if (bluetooth != null) {
            bluetooth.disconnect();
        }
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        // An address with no entry fails at once through onNotifyFailure with an OtherException;
        // write applies the same rule.
        BleBluetooth bluetooth = callbackManager.connections.get(device.getAddress());
        if (bluetooth == null) {
            callback.onNotifyFailure(new OtherException("not connected"));
            return;
        }
        bluetooth.notify(serviceUuid, characteristicUuid, callback);
    }

    /**
     * Writes data to the characteristic in 20-byte packets; retryPolicy, a marker with no members, is not read.
     */
    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data,
                      RetryPolicy retryPolicy, BleWriteCallback callback) {
        BleBluetooth bluetooth = callbackManager.connections.get(device.getAddress());
        if (bluetooth == null) {
            callback.onWriteFailure(new OtherException("not connected"));
            return;
        }
        bluetooth.write(serviceUuid, characteristicUuid, data, callback);
    }
}
