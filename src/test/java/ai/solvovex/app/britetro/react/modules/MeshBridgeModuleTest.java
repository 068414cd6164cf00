package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import ai.solvovex.app.britetro.main.HomeTabTest;

import cloudserver.CloudServer;

import com.facebook.react.bridge.ReactContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeshBridgeModuleTest {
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
        JSONObject group = new JSONObject((String) Panels.first(created).get(0));
        Panels.call(panel, "MeshBridgeModule", "queryMeshGroup", "house-1",
                Panels.callback(listed), Panels.callback(listed));
        JSONArray groups = new JSONArray((String) Panels.first(listed).get(0));

        assertEquals("Lounge", group.getString("groupName"));
        assertEquals(1, groups.length());
        assertEquals(group.getInt("id"), groups.getJSONObject(0).getInt("id"));
    }

    @Test
    public void aRefusedRequestReachesTheErrorCallbackWithItsCode() throws Exception {
        HomeTabTest.signIn("13800000002", "Passw0rd");
        ReactContext panel = Panels.start();
        List<List<Object>> result = new ArrayList<>();

        Panels.call(panel, "MeshBridgeModule", "queryMeshGroupDevice", 999,
                Panels.callback(new ArrayList<>()), Panels.callback(result));

        assertEquals(400, Panels.first(result).get(0));
    }
}
