package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.facebook.react.bridge.ReactContext;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
