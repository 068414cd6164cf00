/*
 * Drives the mesh bridge module from panel JS against a local cloud server that is started once
 * for the class with one registered account. The group tests sign in, create a group and read it
 * back through the house's group list or the group's device list, reading each result from the
 * first callback to fire. Both callbacks of a call usually share one list, so that entry is the
 * success or error answer. The last test needs no sign-in: it checks the event emitted when JS
 * asks about a mesh link.
 */
package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import ai.solvovex.app.britetro.main.HomeTabTest;

import cloudserver.CloudServer;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReactContext;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeshBridgeModuleTest {
    /**
     * Shared by all tests; the account registered in startCloud is signed into at the start of
     * each test that needs it.
     */
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForSdk();
        cloud.accounts.register("13800000002", "Passw0rd");
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Test
    public void jsCreatesAGroupAndFindsItInTheHouseList() throws Exception {
        HomeTabTest.signIn("13800000002", "Passw0rd");
        ReactContext panel = Panels.start();
        List<List<Object>> created = new ArrayList<>();
        List<List<Object>> listed = new ArrayList<>();

        Panels.call(panel, "MeshBridgeModule", "createMeshGroup", "house-1", "Lounge", "", "1",
                Panels.callback(created), Panels.callback(created));
        // The success callback's first argument is the new group as a JSON string.
        JSONObject group = new JSONObject((String) Panels.first(created).get(0));
        Panels.call(panel, "MeshBridgeModule", "queryMeshGroup", "house-1",
                Panels.callback(listed), Panels.callback(listed));
        JSONArray groups = new JSONArray((String) Panels.first(listed).get(0));

        assertEquals("Lounge", group.getString("groupName"));
        assertEquals(1, groups.length());
        // The listed group has the same id as the one just created, and it is the house's only
        // group.
        assertEquals(group.getInt("id"), groups.getJSONObject(0).getInt("id"));
    }

    // 107: the group panel's device query names each light of the group and its mesh address
    @Test
    public void jsListsTheLightsOfAGroupWithTheirNamesAndAddresses() throws Exception {
        HomeTabTest.signIn("13800000002", "Passw0rd");
        // 0x20 and 0x21 are 32 and 33, so the lights get the ids light-32 and light-33, the
        // placeholder ids ph-32 and ph-33, and the names Lamp 32 and Lamp 33.
        for (int address : new int[]{0x20, 0x21}) {
            JsonObject light = new JsonObject();
            light.addProperty("deviceId", "light-" + address);
            light.addProperty("placeHolderId", "ph-" + address);
            light.addProperty("name", "Lamp " + address);
            light.addProperty("meshPrimaryAddress", address);
            cloud.pairing.devices.put("light-" + address, light);
        }
        ReactContext panel = Panels.start();
        List<List<Object>> created = new ArrayList<>();
        List<List<Object>> joined = new ArrayList<>();
        List<List<Object>> listed = new ArrayList<>();

        // The group is created in the account's default house, where the lights are recorded in
        // the server's pairing records.
        Panels.call(panel, "MeshBridgeModule", "createMeshGroup", cloud.houses.defaultHouse("13800000002").id, "Hall", "", "1",
                Panels.callback(created), Panels.callback(created));
        int groupId = new JSONObject((String) Panels.first(created).get(0)).getInt("id");
        // The lights join by their placeholder ids, not their device ids.
        Panels.call(panel, "MeshBridgeModule", "joinMeshGroup", groupId, JavaOnlyArray.of("ph-32", "ph-33"),
                Panels.callback(joined), Panels.callback(joined));
        // Its result is not checked; reading the first answer keeps the join ahead of the query.
        Panels.first(joined);
        Panels.call(panel, "MeshBridgeModule", "queryMeshGroupDevice", groupId,
                Panels.callback(listed), Panels.callback(listed));
        JSONArray devices = new JSONArray((String) Panels.first(listed).get(0));

        assertEquals(2, devices.length());
        // The group device list reports each light's placeholder id as its deviceId, with its name
        // and its mesh address as addr.
        assertEquals("ph-32", devices.getJSONObject(0).getString("deviceId"));
        assertEquals("Lamp 32", devices.getJSONObject(0).getString("name"));
        assertEquals(0x20, devices.getJSONObject(0).getInt("addr"));
        assertEquals("Lamp 33", devices.getJSONObject(1).getString("name"));
        assertEquals(0x21, devices.getJSONObject(1).getInt("addr"));
    }

    @Test
    public void aRefusedRequestReachesTheErrorCallbackWithItsCode() throws Exception {
        HomeTabTest.signIn("13800000002", "Passw0rd");
        ReactContext panel = Panels.start();
        List<List<Object>> result = new ArrayList<>();

        // Only the error callback writes into result; group 999 is refused, and the error
        // callback's first argument is the code 400.
        Panels.call(panel, "MeshBridgeModule", "queryMeshGroupDevice", 999,
                Panels.callback(new ArrayList<>()), Panels.callback(result));

        assertEquals(400, Panels.first(result).get(0));
    }

    // a panel asks for a light's link before it registers any address: the answer reaches JS
    @Test
    public void jsAsksForALinkBeforeRegisteringAnyAddress() throws Exception {
        ReactContext panel = Panels.start();
        panel.onHostResume(Robolectric.buildActivity(FragmentActivity.class).setup().get());

        // 0x20 is 32, and no address was registered before this call.
        Panels.call(panel, "MeshBridgeModule", "isConnectedMesh", 0x20);

        // The answer comes as an emitted JSON string with the action connectMeshChanged and
        // srcAddress 32.
        JSONObject status = new JSONObject((String) Panels.emitted(panel, "Notification_Device_Mesh_Message").get(0));
        assertEquals("connectMeshChanged", status.getString("action"));
        assertEquals(0x20, status.getInt("srcAddress"));
    }
}
