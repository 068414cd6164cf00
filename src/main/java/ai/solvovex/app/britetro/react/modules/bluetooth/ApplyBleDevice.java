/*
 * Wraps one BleDevice together with the deviceId that JS uses for it, and sends notify, write and
 * disconnect through the shared BleManagerHolder instance. Outcomes reach JS as promise
 * resolutions built by DeviceBridgeModule.createResult with code 200 or 400; failures also resolve
 * and never reject. Each notification is turned into a JSON object of the deviceId and unsigned
 * byte values, then posted on EventBus as a NotifyRNEvent. The service UUID, notify characteristic
 * and connect flag are only stored here through chainable setters; startNotify and write use the
 * UUIDs passed to them.
 */
package ai.solvovex.app.britetro.react.modules.bluetooth;

import ai.solvovex.app.britetro.events.NotifyRNEvent;
import ai.solvovex.app.britetro.networksdk.ble.data.BleDevice;
import ai.solvovex.app.britetro.networksdk.ble.exception.BleException;
import ai.solvovex.app.britetro.react.modules.DeviceBridgeModule;

import androidx.core.util.Consumer;

import app.mesh.provision.BleManagerHolder;

import ble.callback.BleNotifyCallback;
import ble.callback.BleWriteCallback;

import com.facebook.react.bridge.Promise;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plain BLE device that a panel has connected: the characteristics it listens to and writes, its
 * notifications handed on to the panels as property changes of the device.
 */
public class ApplyBleDevice {
    private final BleDevice device;
    private final String deviceId;
    private String serviceUUID;
    private String notifyCharacteristicUUID;
    /**
     * Set by callers through setConnect; disconnect clears it before asking the manager to
     * disconnect.
     */
    private boolean connect;

    public ApplyBleDevice(BleDevice device, String deviceId) {
        this.device = device;
        this.deviceId = deviceId;
    }

    public BleDevice getDevice() {
        return device;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public ApplyBleDevice setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
        return this;
    }

    public String getNotifyCharacteristicUUID() {
        return notifyCharacteristicUUID;
    }

    public ApplyBleDevice setNotifyCharacteristicUUID(String notifyCharacteristicUUID) {
        this.notifyCharacteristicUUID = notifyCharacteristicUUID;
        return this;
    }

    public boolean isConnect() {
        return connect;
    }

    public ApplyBleDevice setConnect(boolean connect) {
        this.connect = connect;
        return this;
    }

    /**
     * Settles the promise (when given) with code 200 or 400 and tells the consumer whether
     * notifications are on.
     */
    public void startNotify(String serviceUUID, String characteristicUUID, Promise promise, Consumer<Boolean> result) {
        // The promise may be null, but the consumer is called on both outcomes and is not
        // null-checked, so it must be given.
        BleManagerHolder.Holder.INSTANCE.notify(device, serviceUUID, characteristicUUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                if (promise != null) {
                    promise.resolve(DeviceBridgeModule.createResult(200, "success"));
                }
                result.accept(true);
            }

            @Override
            public void onNotifyFailure(BleException exception) {
                if (promise != null) {
                    promise.resolve(DeviceBridgeModule.createResult(400, exception.getDescription()));
                }
                result.accept(false);
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {
                try {
                    JSONArray bytes = new JSONArray();
                    for (byte b : data) {
                        // Masking maps each signed byte to 0–255, so -1 (0xFF) reaches JS as 255,
                        // not -1.
                        bytes.put(b & 0xff);
                    }
                    JSONObject change = new JSONObject();
                    change.put("deviceId", deviceId);
                    change.put("properties", bytes);
                    // Each notification becomes one event, for example
                    // {"deviceId":"d1","properties":[1,255]}.
                    EventBus.getDefault().post(new NotifyRNEvent(DeviceBridgeModule.EVENT_NAME_NOTIFICATION_PROPERTY, change.toString()));
                } catch (JSONException ignored) {
                }
            }
        });
    }

    /**
     * Resolves the promise with code 200 once the last packet is written, or 400 on failure.
     */
    public void write(String serviceUUID, String characteristicUUID, byte[] data, Promise promise) {
        BleManagerHolder.Holder.INSTANCE.write(device, serviceUUID, characteristicUUID, data, null, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                // A write can report progress per packet; only the call where current equals total
                // resolves, so 1 of 3 and 2 of 3 are skipped and the promise settles once.
                if (current == total) {
                    promise.resolve(DeviceBridgeModule.createResult(200, "success"));
                }
            }

            @Override
            public void onWriteFailure(BleException exception) {
                // Unlike in startNotify, the promise here is not null-checked, so write always
                // needs one.
                promise.resolve(DeviceBridgeModule.createResult(400, exception.getDescription()));
            }
        });
    }

    public void disconnect() {
        // The flag is cleared first, so isConnect reads false from here on whatever the manager
        // does afterwards.
        connect = false;
        BleManagerHolder.Holder.INSTANCE.disconnect(device);
    }
}
