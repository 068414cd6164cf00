package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.facebook.react.bridge.ReactContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceBridgeModuleTest {

    private static ArgDevice device(String id, String nodeType) {
        ArgDevice device = new ArgDevice();
        device.setDeviceId(id);
        device.setNodeType(nodeType);
        return device;
    }

    @Test
    public void jsReadsTheFamilysDevicesAndABleNodesEmptyProperties() throws Exception {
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

        JSONArray list = new JSONArray((String) listed.get(0).get(0));
        assertEquals(2, list.length());
        assertEquals(Arrays.asList("[]"), properties.get(0));
    }

    // the module, made by a panel's host, hears Bluetooth turn off and on and tells the panel's JS
    @Test
    public void bluetoothTurningOffAndOnReachesThePanel() throws Exception {
        ArgSessionManager.sharedInstance().configMutableDevices(new LinkedHashMap<>());
        ReactContext panel = Panels.start();
        panel.onHostResume(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        Panels.call(panel, "DeviceBridgeModule", "fetchDevices", Panels.callback(new ArrayList<>()));

        for (int state : new int[] {BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_ON}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
            ShadowLooper.idleMainLooper();
        }

        List<Object> events = Panels.emitted(panel, DeviceBridgeModule.EVENT_NAME_NOTIFICATION_BLE_STATE);
        assertEquals(2, events.size());
        assertEquals(400, new JSONObject((String) events.get(0)).getInt("code"));
        assertEquals(200, new JSONObject((String) events.get(1)).getInt("code"));
    }

    @Test
    public void anUnknownDeviceReachesTheErrorCallback() throws Exception {
        ArgSessionManager.sharedInstance().configMutableDevices(new LinkedHashMap<>());
        ReactContext panel = Panels.start();
        List<List<Object>> result = new ArrayList<>();

        Panels.call(panel, "DeviceBridgeModule", "fetchPropertiesFromCache", "nobody",
                Panels.callback(result), Panels.callback(result));

        assertEquals(Arrays.asList(-1, "not data"), result.get(0));
    }
}
