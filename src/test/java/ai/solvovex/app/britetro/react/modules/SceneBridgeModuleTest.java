/*
 * Drives SceneBridgeModule through a panel's React context as JS would, and checks the JSON
 * strings its callbacks return. The cloud server is started once for the class with one registered
 * account. The first test signs that account in, creates a scene in house-9 and then reads that
 * house's scene list. The second test sets a stored service location and the house manager's city
 * code, then reads the area info.
 */
package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import ai.solvovex.app.britetro.main.HomeTabTest;

import app.device.api.HouseManager;

import cloudserver.CloudServer;

import com.blankj.utilcode.util.SPUtils;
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
public class SceneBridgeModuleTest {
    /**
     * One server serves the whole class, so the account registered in startCloud exists for every
     * test.
     */
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForSdk();
        cloud.accounts.register("13800000003", "Passw0rd");
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
    }

    @Test
    public void jsCreatesAMeshSceneAndFindsItInTheHousesList() throws Exception {
        HomeTabTest.signIn("13800000003", "Passw0rd");
        ReactContext panel = Panels.start();
        List<List<Object>> created = new ArrayList<>();
        List<List<Object>> listed = new ArrayList<>();

        // Both callbacks feed one list, so Panels.first waits for whichever answers first, and the
        // test then parses that answer's first argument as JSON.
        Panels.call(panel, "SceneBridgeModule", "createBleMeshScene",
                "{\"houseId\":\"house-9\",\"sceneName\":\"Evening\",\"type\":\"1\"}",
                Panels.callback(created), Panels.callback(created));
        // The scene id the module reports is kept to match against the list fetched next.
        String sceneId = new JSONObject((String) Panels.first(created).get(0)).getString("sceneId");
        Panels.call(panel, "SceneBridgeModule", "fetchBleMeshSceneList", "house-9", 1, false,
                Panels.callback(listed), Panels.callback(listed));
        JSONArray scenes = new JSONArray((String) Panels.first(listed).get(0));

        // Exactly one scene is expected, so house-9 must hold only the scene created above.
        assertEquals(1, scenes.length());
        assertEquals(sceneId, scenes.getJSONObject(0).getString("sceneId"));
    }

    @Test
    public void jsGetsTheHouseAreaForItsScenes() throws Exception {
        SPUtils.getInstance().put("STORAGE_KEY_SERVICE_LOCATION", "EXAMPLECO");
        HouseManager.getInstance().cityCode = "310100";
        ReactContext panel = Panels.start();
        List<List<Object>> area = new ArrayList<>();

        // There is no Panels.first wait here: the callback's entry is read right after the call,
        // so the answer must arrive during invokeNativeMethod itself.
        Panels.call(panel, "SceneBridgeModule", "fetchHouseAreaInfo", Panels.callback(area));

        JSONObject info = new JSONObject((String) area.get(0).get(0));
        // The test never sets the country code directly; it is expected to follow from the stored
        // service location.
        assertEquals("CN", info.getString("countryCode"));
        assertEquals("310100", info.getString("cityCode"));
    }
}
