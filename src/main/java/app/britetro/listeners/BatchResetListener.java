/*
 * Runs when the batch-reset dialog reports the result "batch_reset"; any other result is ignored.
 * It builds a 24-byte frame made of a header byte, 22 payload bytes scrambled with two key tables
 * and two random salts, and a checksum byte. Everything the shared BleAdvertiser is broadcasting
 * is then stopped. The frame is advertised as manufacturer data, but only if the Bluetooth adapter
 * exists and is enabled: through two extended advertising sets when the advertiser supports them,
 * or through legacy advertising otherwise. The advertiser's callback and set lists are shared
 * state, and this handler both clears and refills them.
 */
package app.britetro.listeners;

import ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertisingSetCallback;
import android.bluetooth.le.AdvertisingSetParameters;

import app.britetro.mesh.provision.advertise.AdvertisingSetHandler;
import app.britetro.mesh.provision.advertise.BleAdvertiser;
import app.britetro.mesh.provision.advertise.XorTables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Random;

public class BatchResetListener implements CommonDialog.ResultCallback {
        public BatchResetListener(Britetro_DeviceListActivity activity) {
        }

        @Override
        public void onResult(Object result) {
            if ("batch_reset".equals(result)) {
                BleAdvertiser instance = BleAdvertiser.Holder.INSTANCE;
                // Header byte: high nibble 6, low nibble 1
                byte header = (byte) ((6 << 4 & 0xf0 | 1 & 0xf) & 0xff);
                byte[] payload = new byte[22];
                // nextInt(255) gives 0 to 254. These two random bytes are stored plainly in
                // payload[0] and payload[1] and later act as salts.
                int random1 = new Random().nextInt(255);
                int random2 = new Random().nextInt(255);
                payload[0] = (byte) (random1 & 0xff);
                payload[1] = (byte) (random2 & 0xff);
                payload[2] = 2;
                payload[3] = (byte) (2 & 0xff);
                // The 18-byte body starts as all 0xFF, gets six fixed leading bytes, and then
                // fills payload indices 4 through 21.
                byte[] body = new byte[18];
                Arrays.fill(body, (byte) -1);
                System.arraycopy(new byte[]{33, 17, 118, 35, 119, -11}, 0, body, 0, 6);
                System.arraycopy(body, 0, payload, 4, 18);
                // Logs the plain payload as hex before it is scrambled.
                com.blankj.utilcode.util.LogUtils.a(new StringBuilder("组装数据包 加密前：").append(com.blankj.utilcode.util.ConvertUtils.bytes2HexString(payload)).toString());
                byte salt0 = payload[0];
                byte salt1 = payload[1];
                byte[] encrypted = new byte[22];
                // XOR with both key tables, then from index 2 on with the two random bytes alternately
                for (int i = 0; i < 22; i++) {
                    byte value = payload[i];
                    int[] primaryKey = XorTables.primaryKey;
                    // The i % length index repeats a key table from its start whenever the table
                    // is shorter than 22.
                    int mixed = value ^ primaryKey[i % primaryKey.length];
                    int[] secondaryKey = XorTables.secondaryKey;
                    int encoded = mixed ^ secondaryKey[i % secondaryKey.length];
                    // Bytes 0 and 1 hold the salts themselves, so they only get the key tables.
                    // From index 2, even indices use salt0 and odd indices use salt1: index 2 gets
                    // salt0, 3 gets salt1, 4 gets salt0. The sign extension of a negative salt
                    // byte is cut off by the final & 0xff.
                    if (i >= 2) {
                        encoded ^= i % 2 == 0 ? salt0 : salt1;
                    }
                    encrypted[i] = (byte) (encoded & 0xff);
                }
                // Checksum over the header and the plain payload
                int checksum = header;
                for (int i = 0; i < 22; i++) {
                    // Bytes are added as signed values, and only the low 8 bits are kept below.
                    // For example, a header of 97 plus payload bytes summing to 200 gives 297,
                    // stored as 41; each 0xFF byte counts as -1.
                    checksum += payload[i];
                }
                // The frame is 1 + 22 + 1 = 24 bytes. The byte order has no effect, because only
                // single bytes are put.
                byte[] array = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN).put(header).put(encrypted).put((byte) (checksum & 0xff)).array();
                com.blankj.utilcode.util.LogUtils.a("Ble", new StringBuilder("加密后数据 == ").append(com.blankj.utilcode.util.ConvertUtils.bytes2HexString(array)).toString());
                // Everything the shared advertiser is running is stopped and its lists cleared, so
                // the new frame is not broadcast next to an older one. If the adapter is off, old
                // advertising still stops but nothing new starts.
                if (instance.leAdvertiser != null) {
                    if (instance.supportsExtendedAdvertising() && !instance.advertisingSetCallbacks.isEmpty()) {
                        for (AdvertisingSetCallback next : instance.advertisingSetCallbacks) {
                            instance.leAdvertiser.stopAdvertisingSet(next);
                        }
                        instance.advertisingSetCallbacks.clear();
                        instance.advertisingSets.clear();
                    }
                    if (!instance.advertiseCallbacks.isEmpty()) {
                        for (AdvertiseCallback next2 : instance.advertiseCallbacks) {
                            instance.leAdvertiser.stopAdvertising(next2);
                        }
                        instance.advertiseCallbacks.clear();
                    }
                }
                boolean adapterEnabled = false;
                // Device name and TX power are left out, so the packet carries only the 24-byte
                // frame under the given manufacturer id.
                AdvertiseData.Builder dataBuilder = new AdvertiseData.Builder().setIncludeDeviceName(false).setIncludeTxPowerLevel(false);
                dataBuilder.addManufacturerData(2554, array);
                AdvertiseData build = dataBuilder.build();
                BluetoothAdapter bluetoothAdapter = instance.adapter;
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    adapterEnabled = true;
                }
                if (adapterEnabled) {
                    // The advertiser is fetched lazily when it is still null, for example when the
                    // adapter was off at an earlier point.
                    if (instance.leAdvertiser == null) {
                        instance.leAdvertiser = instance.adapter.getBluetoothLeAdvertiser();
                    }
                    if (instance.supportsExtendedAdvertising()) {
                        // Two advertising sets are used. Indices not yet in advertisingSets get a
                        // new set, and existing ones only get the new data. With no sets, both are
                        // started; with one left over, index 0 is updated and index 1 is started.
                        for (int setIndex = 0; setIndex < 2; setIndex++) {
                            if (setIndex >= instance.advertisingSets.size()) {
                                AdvertisingSetHandler handler = new AdvertisingSetHandler(instance, true);
                                instance.advertisingSetCallbacks.add(handler);
                                // The interval is in units of 0.625 ms, so 160 means 100 ms.
                                // Legacy mode keeps the packets in the classic advertising format.
                                AdvertisingSetParameters parameters = new AdvertisingSetParameters.Builder()
                                        .setConnectable(false)
                                        .setScannable(true)
                                        .setLegacyMode(true)
                                        .setAnonymous(false)
                                        .setIncludeTxPower(false)
                                        .setTxPowerLevel(1)
                                        .setInterval(160)
                                        .build();
                                if (parameters == null) {
                                    instance.startLegacyAdvertising(build);
                                } else {
                                    // The duration is in units of 10 ms, so 300 stops the set
                                    // after 3 seconds. An event limit of 0 sets no cap on events.
                                    // No scan response or periodic data is sent.
                                    instance.leAdvertiser.startAdvertisingSet(parameters, build, null, null, null, 300, 0, handler);
                                }
                            } else {
                                instance.advertisingSets.get(setIndex).setAdvertisingData(build);
                            }
                        }
                        return;
                    }
                    // Devices without extended advertising fall back to a single legacy
                    // advertisement of the same data.
                    instance.startLegacyAdvertising(build);
                }
            }
        }
    }
