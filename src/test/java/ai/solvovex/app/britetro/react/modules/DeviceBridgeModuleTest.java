/*
 * Exercises the device bridge module from panel JS against the session manager's device map,
 * Robolectric's Bluetooth shadows, a fake BLE peripheral and a local cloud server. Each test first
 * seeds ArgSessionManager with the devices it needs, starts a panel, calls module methods by name
 * through Panels and reads the collected callback arguments, promise values or emitted events. The
 * BLE test routes the module's Bluetooth work through a shadowed adapter whose GATT connections
 * are wired to a PlainBleDevice, so connects, writes and notifications run without hardware. The
 * one-key test starts its own cloud server and signs in, and it stops the server and clears the
 * cloud URL property whatever the outcome.
 */
package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import ai.solvovex.app.britetro.main.HomeTabTest;

import app.britetro.callbacks.AppUtils;
import app.device.api.HouseManager;
import app.mesh.provision.BleManagerHolder;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.JsonObject;

import meshnodes.PlainBleDevice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeviceBridgeModuleTest {

    /**
     * Builds a bare ArgDevice carrying only an id and a node type, which is all these tests need
     * the session manager to hold.
     */
    private static ArgDevice device(String id, String nodeType) {
        ArgDevice device = new ArgDevice();
        device.setDeviceId(id);
        device.setNodeType(nodeType);
        return device;
    }

    @Test
    public void jsReadsTheFamilysDevicesAndABleNodesEmptyProperties() throws Exception {
        // A LinkedHashMap keeps the insertion order, so the devices are listed as lamp-1, then
        // tag-1.
        Map<String, ArgDevice> devices = new LinkedHashMap<>();
        devices.put("lamp-1", device("lamp-1", "MESH"));
        devices.put("tag-1", device("tag-1", "BLE"));
        ArgSessionManager.sharedInstance().configMutableDevices(devices);
        ReactContext panel = Panels.start();
        List<List<Object>> listed = new ArrayList<>();
        List<List<Object>> properties = new ArrayList<>();

        Panels.call(panel, "DeviceBridgeModule", "fetchDevices", Panels.callback(listed));
        Panels.call(panel, "DeviceBridgeModule", "fetchProperties", "tag-1",
                Panels.callback(properties), Panels.callback(properties));

        // fetchDevices hands its list as one JSON string, and both seeded devices appear in it.
        JSONArray list = new JSONArray((String) listed.get(0).get(0));
        assertEquals(2, list.length());
        // For the BLE node the success callback gets the single argument "[]".
        assertEquals(Arrays.asList("[]"), properties.get(0));
    }

    // the module, made by a panel's host, hears Bluetooth turn off and on and tells the panel's JS
    @Test
    public void bluetoothTurningOffAndOnReachesThePanel() throws Exception {
        // An empty device map is enough here; only the Bluetooth state events are checked.
        ArgSessionManager.sharedInstance().configMutableDevices(new LinkedHashMap<>());
        ReactContext panel = Panels.start();
        panel.onHostResume(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Called before any broadcast goes out, so the module has been reached once by then; its
        // result is not checked.
        Panels.call(panel, "DeviceBridgeModule", "fetchDevices", Panels.callback(new ArrayList<>()));

        for (int state : new int[] {BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_ON}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
            // Idling after each broadcast delivers it and any resulting emission before the next
            // state is sent.
            ShadowLooper.idleMainLooper();
        }

        List<Object> events = Panels.emitted(panel, DeviceBridgeModule.EVENT_NAME_NOTIFICATION_BLE_STATE);
        // Three state broadcasts yield only two events: the first carries code 400 and the second
        // code 200, so one of the two off-side states emits nothing.
        assertEquals(2, events.size());
        assertEquals(400, new JSONObject((String) events.get(0)).getInt("code"));
        assertEquals(200, new JSONObject((String) events.get(1)).getInt("code"));
    }

    // 106: a panel connects to a plain BLE device in range (found by the id in its vendor tag), writes to it,
    // hears the device's answer as a property change, and disconnects
    @Test
    public void aPanelConnectsWritesAndHearsAPlainBleDevice() throws Exception {
        UUID service = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
        UUID write = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
        UUID notify = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
        // The device id is the hex of "S01"'s UTF-8 bytes, the same name the fake advertises, so a
        // scan result can be matched back to this id.
        String id = AppUtils.toUtf8Hex("S01");
        ArgSessionManager.sharedInstance().configMutableDevices(new LinkedHashMap<>(Collections.singletonMap(id, device(id, "BLE"))));
        PlainBleDevice tag = new PlainBleDevice("pkBle", "S01", service, write, notify);
        // Scanning and connecting need these permissions on newer API levels, so they are granted
        // up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The holder singleton's adapter is pointed at this shadowed adapter so the module's scans
        // and connections use it.
        ReflectionHelpers.setField(BleManagerHolder.Holder.INSTANCE, "bluetoothAdapter", adapter);
        BluetoothDevice radio = adapter.getRemoteDevice("A4:C1:38:00:04:01");
        List<BluetoothGatt> links = new ArrayList<>();
        // Runs on every connectGatt to the radio: it records the link, gives it the fake's service
        // and notify characteristic, and wraps the GATT callback with the fake so writes reach it
        // and its answers come back.
        shadowOf(radio).setGattConnectionInterceptor(gatt -> {
            links.add(gatt);
            ShadowBluetoothGatt link = shadowOf(gatt);
            link.addDiscoverableService(tag.service);
            link.allowCharacteristicNotification(tag.notify);
            link.setGattCallback(tag.attach(link.getGattCallback()));
            gatt.connect();
        });
        ReactContext panel = Panels.start();
        panel.onHostResume(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        List<Object> results = new ArrayList<>();
        // ScanRecord has no public constructor, so its static parseFromBytes is called
        // reflectively on the fake's advertisement bytes.
        ScanRecord record = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ReflectionHelpers.ClassParameter.from(byte[].class, tag.scanRecord()));

        // the panel connects, then connects again while connected, as a reopened panel does
        for (int round = 0; round < 2; round++) {
            results.clear();
            Panels.call(panel, "DeviceBridgeModule", "connectBleDevice", id, radio.getAddress(), service.toString(), notify.toString(), Panels.promise(results));
            // the device advertises while the app scans
            for (int i = 0; i < 100 && shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
                // Every registered callback gets a match for the radio with the parsed record and
                // an RSSI of -60.
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(radio, record, -60, 0));
            }
            assertEquals(200, ((ReadableMap) Panels.first(results)).getInt("code"));
        }

        results.clear();
        Panels.call(panel, "DeviceBridgeModule", "bleDeviceWriteData", id, service.toString(), write.toString(), JavaOnlyArray.of(1, 255), Panels.promise(results));
        assertEquals(200, ((ReadableMap) Panels.first(results)).getInt("code"));
        // The fake stores written bytes as signed, so 255 lands as -1.
        assertArrayEquals(new byte[] {1, -1}, tag.state);
        ShadowLooper.idleMainLooper();
        List<Object> answers = Panels.emitted(panel, DeviceBridgeModule.EVENT_NAME_NOTIFICATION_PROPERTY);
        // The property event gives the device's answer back as unsigned values, [1,255].
        assertEquals("[1,255]", new JSONObject((String) answers.get(0)).getJSONArray("properties").toString());

        // the device goes out of range: the app lets go of its link, and a connect that finds nothing says so
        shadowOf(links.get(links.size() - 1)).notifyDisconnection(radio.getAddress());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, radio));
        ShadowLooper.idleMainLooper();
        // After the disconnection and the ACL broadcast, the module has closed its GATT link.
        assertTrue(shadowOf(links.get(links.size() - 1)).isClosed());
        results.clear();
        Panels.call(panel, "DeviceBridgeModule", "connectBleDevice", id, radio.getAddress(), service.toString(), notify.toString(), Panels.promise(results));
        for (int i = 0; i < 100 && shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // No scan result is fed this time; advancing the main looper by 10 s lets the search run
        // out, and the promise then resolves with code 500.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(500, ((ReadableMap) Panels.first(results)).getInt("code"));

        results.clear();
        Panels.call(panel, "DeviceBridgeModule", "disconnectBleDevice", id, Panels.promise(results));
        // Disconnecting a device whose link is already gone still resolves with code 200.
        assertEquals(200, ((ReadableMap) Panels.first(results)).getInt("code"));
    }

    @Test
    public void anUnknownDeviceReachesTheErrorCallback() throws Exception {
        ArgSessionManager.sharedInstance().configMutableDevices(new LinkedHashMap<>());
        ReactContext panel = Panels.start();
        List<List<Object>> result = new ArrayList<>();

        // Both callbacks write into one list, so its first entry is whichever fires.
        Panels.call(panel, "DeviceBridgeModule", "fetchPropertiesFromCache", "nobody",
                Panels.callback(result), Panels.callback(result));

        // An id missing from the device map reaches the error callback with the arguments -1 and
        // "not data".
        assertEquals(Arrays.asList(-1, "not data"), result.get(0));
    }

    // 106: a room's panel adds devices to the room's one-key list of a type, reads the list back and deletes one
    @Test
    public void aRoomPanelAddsListsAndDeletesItsOneKeyDevices() throws Exception {
        // This test starts its own cloud server in place of a shared one, and the finally block
        // stops it.
        CloudServer cloud = CloudServer.startForSdk();
        try {
            cloud.accounts.register("13800000004", "Passw0rd");
            HomeTabTest.signIn("13800000004", "Passw0rd");
            HouseRoutes.House house = cloud.houses.defaultHouse("13800000004");
            // Set by hand so the module works on the signed-in account's default house.
            HouseManager.getInstance().currentHouseId = house.id;
            String roomId = house.rooms.get(0).get("roomId").getAsString();
            for (String id : new String[] {"lamp-1", "lamp-2"}) {
                // Each lamp is stored in the server's pairing records with a name and the house
                // and first room, so the room's one-key lists can take it.
                JsonObject lamp = cloud.pairing.record(id);
                lamp.addProperty("name", "Lamp " + id);
                lamp.addProperty("houseId", house.id);
                lamp.addProperty("roomId", roomId);
                cloud.pairing.devices.put(id, lamp);
            }
            ReactContext panel = Panels.start();
            List<List<Object>> results = new ArrayList<>();

            // Type "1" is one list of the room; adding both lamps answers with a single argument.
            Panels.call(panel, "DeviceBridgeModule", "addOneKeyDevice", roomId, "1", JavaOnlyArray.of("lamp-1", "lamp-2"),
                    Panels.callback(results), Panels.callback(results));
            assertEquals(1, Panels.first(results).size());
            results.clear();
            Panels.call(panel, "DeviceBridgeModule", "deleteOneKeyDevice", roomId, "1", JavaOnlyArray.of("lamp-1"),
                    Panels.callback(results), Panels.callback(results));
            assertEquals(1, Panels.first(results).size());
            results.clear();
            Panels.call(panel, "DeviceBridgeModule", "queryOneKeyDeviceList", roomId, "1", Panels.callback(results), Panels.callback(results));
            JSONArray list = new JSONArray((String) Panels.first(results).get(0));
            // After lamp-1 is deleted, the type-1 list holds only lamp-2.
            assertEquals(1, list.length());
            assertEquals("lamp-2", list.getJSONObject(0).getString("deviceId"));
            // the list of the other type is the room's all-off list, still empty
            results.clear();
            Panels.call(panel, "DeviceBridgeModule", "queryOneKeyDeviceList", roomId, "0", Panels.callback(results), Panels.callback(results));
            assertEquals("[]", Panels.first(results).get(0));
        } finally {
            cloud.stop();
            // The cloud URL property is cleared along with stopping the server.
            System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
        }
    }
}
