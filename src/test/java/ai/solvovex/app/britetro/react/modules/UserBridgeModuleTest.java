/*
 * Checks what UserBridgeModule hands JS about the current house and floor. Each test writes the
 * HouseManager singleton's fields directly, then calls the module through a fresh panel context.
 * The house helper builds a family model with a single mesh floor carrying the floor number, net
 * key and net id. The first test selects the second of two such houses and its floor; the second
 * clears the house fields to see the empty answers.
 */
package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import ai.solvovex.app.britetro.data.model.Britetro_SimpleFamilyModel;

import app.device.api.HouseManager;

import com.dorrovo.argracesdk.mesh.entity.MeshKeyFloorModel;
import com.facebook.react.bridge.ReactContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserBridgeModuleTest {

    /**
     * Wraps one floor model in a one-element list, so each built house has exactly the floor
     * given.
     */
    private static Britetro_SimpleFamilyModel house(String id, String name, int floor, String netKey, int netId) {
        MeshKeyFloorModel floorModel = new MeshKeyFloorModel();
        floorModel.setFloor(floor);
        floorModel.setNetKey(netKey);
        floorModel.setNetId(netId);
        Britetro_SimpleFamilyModel house = new Britetro_SimpleFamilyModel();
        house.setId(id);
        house.setName(name);
        house.setFloorVO(Arrays.asList(floorModel));
        return house;
    }

    @Test
    public void jsReadsTheCurrentFamilyAndFloor() throws Exception {
        HouseManager homes = HouseManager.getInstance();
        homes.houses = Arrays.asList(house("h1", "Home", 1, "KEY1", 1), house("h2", "Cabin", 2, "KEY2", 5));
        // Cleared so that the answers depend only on the houses list set above.
        homes.houseInfos = null;
        homes.currentHouseId = "h2";
        homes.currentFloor = 2;
        ReactContext panel = Panels.start();
        List<List<Object>> floor = new ArrayList<>();
        List<List<Object>> family = new ArrayList<>();

        Panels.call(panel, "UserBridgeModule", "getCurrentFloorInfo", Panels.callback(floor));
        Panels.call(panel, "UserBridgeModule", "getFamilyInfo", Panels.callback(family));

        JSONObject floorInfo = new JSONObject((String) floor.get(0).get(0));
        // Floor 2, KEY2 and net id 5 all belong to house h2, so the module must look up the
        // current house id and its floor rather than take the first house.
        assertEquals(2, floorInfo.getInt("floor"));
        assertEquals("KEY2", floorInfo.getString("netKey"));
        assertEquals(5, floorInfo.getInt("netId"));
        assertEquals("Cabin", new JSONObject((String) family.get(0).get(0)).getString("name"));
    }

    @Test
    public void withNoCurrentFamilyJsGetsAnEmptyFamilyAndNoNetKey() throws Exception {
        HouseManager homes = HouseManager.getInstance();
        homes.houses = null;
        homes.houseInfos = null;
        homes.currentHouseId = null;
        ReactContext panel = Panels.start();
        List<List<Object>> floor = new ArrayList<>();
        List<List<Object>> family = new ArrayList<>();

        Panels.call(panel, "UserBridgeModule", "getCurrentFloorInfo", Panels.callback(floor));
        Panels.call(panel, "UserBridgeModule", "getFamilyInfo", Panels.callback(family));

        JSONObject floorInfo = new JSONObject((String) floor.get(0).get(0));
        assertEquals("", floorInfo.getString("netKey"));
        assertEquals(0, floorInfo.getInt("netId"));
        // With no current family the callback gets a single argument, an empty string, rather than
        // a JSON object.
        assertEquals(Arrays.asList(""), family.get(0));
    }
}
