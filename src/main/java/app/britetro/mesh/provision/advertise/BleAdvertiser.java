package app.britetro.mesh.provision.advertise;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.AdvertisingSet;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcasts BLE advertisements for commands that go to devices without a connection (the batch
 * reset of the add-device screen): as advertising sets where the adapter supports extended
 * advertising, else as one legacy advertisement. It keeps the running sets and callbacks so that
 * the next broadcast can stop or update them.
 */
public class BleAdvertiser {
    public static final class Holder {
        public static final BleAdvertiser INSTANCE = new BleAdvertiser();
    }

    public final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public BluetoothLeAdvertiser leAdvertiser;
    public final List<AdvertiseCallback> advertiseCallbacks = new ArrayList<>();
    public final List<AdvertisingSetCallback> advertisingSetCallbacks = new ArrayList<>();
    public final List<AdvertisingSet> advertisingSets = new ArrayList<>();

    public boolean supportsExtendedAdvertising() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && adapter != null
                && adapter.isLeExtendedAdvertisingSupported();
    }

    public void startLegacyAdvertising(AdvertiseData data) {
        if (leAdvertiser == null) {
            return;
        }
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(false)
                .build();
        AdvertiseCallback callback = new AdvertiseCallback() {
        };
        advertiseCallbacks.add(callback);
        leAdvertiser.startAdvertising(settings, data, callback);
    }
}
