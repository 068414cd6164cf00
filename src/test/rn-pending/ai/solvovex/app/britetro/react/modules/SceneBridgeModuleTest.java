package ai.solvovex.app.britetro.react.modules;

import static org.junit.Assert.assertEquals;

import app.device.api.HouseManager;

import com.blankj.utilcode.util.SPUtils;
import com.facebook.react.bridge.ReactContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneBridgeModuleTest {

    @Test
    public void jsGetsTheHouseAreaForItsScenes() throws Exception {
        SPUtils.getInstance().put("STORAGE_KEY_SERVICE_LOCATION", "EXAMPLECO");
        HouseManager.getInstance().cityCode = "310100";
        ReactContext panel = Panels.start();
        List<List<Object>> area = new ArrayList<>();

        Panels.call(panel, "SceneBridgeModule", "fetchHouseAreaInfo", Panels.callback(area));

        JSONObject info = new JSONObject((String) area.get(0).get(0));
        assertEquals("CN", info.getString("countryCode"));
        assertEquals("310100", info.getString("cityCode"));
    }
}
