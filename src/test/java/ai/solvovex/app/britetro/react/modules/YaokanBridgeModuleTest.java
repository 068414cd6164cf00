/*
 * Exercises YaokanBridgeModule end to end. An IR hub server with one hub, and an IR-code cloud
 * pointed at that server's port, live for the whole class, while a fresh account cloud is started
 * and stopped around each test. Every remote test calls start first: it resets the SDK singleton,
 * gives consent, registers and signs in, and saves the hub to the house in the cloud. It then
 * opens MainActivity so the home screen pulls the hub and starts WanService, and waits until the
 * hub is online before making a panel. Tests then call the module through Panels and check either
 * the callback answers or what the hub received; add, save, remote and nativeArray build the maps
 * and arrays JS would send.
 */
package ai.solvovex.app.britetro.react.modules;

import static ai.solvovex.app.britetro.main.HomeTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import ai.solvovex.app.britetro.account.data.Britetro_LoginRepository;
import ai.solvovex.app.britetro.events.DeviceUpdateEvent;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorlavex.yaokansdk.manager.WanService;
import com.dorlavex.yaokansdk.manager.Yaokan;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.device.ArgDeviceRegistration;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import ir.IrHub;
import ir.YaokanCloud;

/**
 * The IR remote panels' jobs as JS calls YaokanBridgeModule, on an app whose SDK was started by
 * MainApplication after the privacy consent and whose hub the home screen loaded from the house's
 * saved IR devices in the cloud, against the cloud, IR hub and IR-code cloud stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class YaokanBridgeModuleTest {
    /**
     * The hub id and MAC are used both when registering the hub on the IR server and as every
     * action's cid, so they must stay in step.
     */
    private static final String DID = "DID0000000000077";
    private static final String MAC = "C1C2C3D4E5F6";
    private static final String PHONE = "13800000077";
    /**
     * Class-wide hub server; hub is its single device, whose led, sent and rids fields the tests
     * inspect.
     */
    private static IrHub link;
    private static IrHub.Hub hub;
    /**
     * The IR-code cloud, given the hub server's port at start; its learnt map holds uploaded
     * learnt codes.
     */
    private static YaokanCloud codes;
    /**
     * Per-test fields: a new account cloud, the signed-in account's default house, and the
     * activity that stopCloud closes.
     */
    private CloudServer cloud;
    private HouseRoutes.House house;
    private ActivityController<MainActivity> main;

    @BeforeClass
    public static void startStandIns() throws Exception {
        link = IrHub.startForSdk();
        hub = link.addHub(DID, MAC);
        // Started after the hub server because it needs link.port().
        codes = YaokanCloud.startForSdk(link.port());
    }

    @AfterClass
    public static void stopStandIns() {
        codes.stop();
        link.stop();
    }

    @Before
    public void startCloud() throws Exception {
        cloud = CloudServer.startForSdk();
    }

    @After
    public void stopCloud() {
        // main stays null in a test that never calls start, such as the consent test, since each
        // test gets a new instance.
        if (main != null) {
            main.pause().stop().destroy();
        }
        // The login flag and the SDK authorization are reset, so a later test does not begin
        // signed in.
        Britetro_LoginRepository.getInstance().setLoggedIn(false);
        ArgSessionManager.sharedInstance().configAuthorization(null);
        cloud.stop();
        // Cleared so the stopped server's address is not left in the process-wide system
        // properties.
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /**
     * Consent given (the SDK starts) and signed in to a house whose hub an earlier session saved to the
     * cloud; the home screen loads the house's IR devices from there, then a panel is opened.
     */
    private ReactContext start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the SDK is a process-wide singleton: forget what an earlier test's app left in it
        Yaokan.instance().removeAllSdkListener();
        // isInit is reset so that the wait below ends only once the consent flow has initialised
        // the SDK again.
        Yaokan.instance().isInit = false;
        HomeTabTest.agreePrivacy();
        // Allows up to 10 s for the app to initialise the SDK after consent.
        waitFor(10000, () -> Yaokan.instance().isInit());
        // and its database, whose open connection outlives the app: no hub or remote is known yet
        Yaokan.instance().deleteDevice(MAC);
        Yaokan.instance().deleteAllRcDevice();
        // Services started so far are forgotten, so the next started service seen later is the one
        // the home screen starts.
        shadowOf(app).clearStartedServices();
        cloud.accounts.register(PHONE, "Passw0rd1");
        HomeTabTest.signIn(PHONE, "Passw0rd1");
        // The house the cloud holds for this phone; its id and first room place the device record
        // below.
        house = cloud.houses.defaultHouse(PHONE);
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", DID);
        device.addProperty("name", "YK-IR");
        device.addProperty("houseId", house.id);
        device.addProperty("roomId", house.rooms.get(0).get("roomId").getAsString());
        device.addProperty("brandCode", "Yaokan");
        device.addProperty("virtualFlag", 0);
        device.addProperty("onlineState", "1");
        // Registering the record makes the hub one of the house's devices, which the home screen's
        // device-list wait below relies on.
        cloud.pairing.devices.put(DID, device);
        CompletableFuture<Object> saved = new CompletableFuture<>();
        // Stores the hub as an earlier session would: a one-entry JSON array with did, mac and
        // name, saved against the house id.
        new ArgDeviceRegistration().exportYKInfoToCloud(house.id, "[{\"did\":\"" + DID + "\",\"mac\":\"" + MAC + "\",\"name\":\"YK-IR\"}]", null, new ArgHttpCallback<Object>() {
            public void argHttpSuccessCallback(Object data) { saved.complete(data); }
            public void argHttpFailureCallbak(ArgHTTPError error) { saved.complete(error); }
        });
        // Both outcomes complete the future, so a failed save shows up here as an ArgHTTPError
        // rather than as a 10 s timeout.
        assertTrue(!(saved.get(10, TimeUnit.SECONDS) instanceof ArgHTTPError));

        // setup drives MainActivity through create, start and resume; stopCloud tears it down.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(10000, () -> main.get().findFragmentByClass(Britetro_HomeV1Fragment.class) != null);
        Britetro_HomeV1Fragment home = (Britetro_HomeV1Fragment) main.get().findFragmentByClass(Britetro_HomeV1Fragment.class);
        // The home view model must have loaded its device list before the update event is posted.
        waitFor(10000, () -> !home.viewModel.getDevicesOrEmpty().isEmpty());
        // a device update, as the pairing screen posts once a device is bound, reloads the home, which then
        // loads the house's IR devices from the cloud; the hub, the first one stored, starts the SDK's cloud link
        EventBus.getDefault().post(DeviceUpdateEvent.create());
        // The service is peeked without being taken, then taken and run by hand, because
        // Robolectric does not run started services itself.
        waitFor(10000, () -> shadowOf(app).peekNextStartedService() != null);
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(WanService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // A panel is made only once the SDK's cloud link is up and reports the hub online.
        waitFor(10000, () -> Yaokan.instance().isConnectedToYkCloud() && Yaokan.instance().isDeviceOnline(DID));
        return Panels.start();
    }

    @Test
    public void theIrSdkStartsWithTheAppOnceThePrivacyTermsAreAgreed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // started without a stored consent, the app has not handed itself to the SDK
        assertNotSame(app, Yaokan.instance().getApp());
        // Reset after the check above, so the wait below sees a new initialisation and not one
        // left from an earlier test.
        Yaokan.instance().isInit = false;

        HomeTabTest.agreePrivacy();
        waitFor(10000, () -> Yaokan.instance().isInit());

        assertSame(app, Yaokan.instance().getApp());
        // The SDK's port constant must equal the hub server's port, so the SDK's traffic reaches
        // link.
        assertEquals(link.port(), Yaokan.PORT);
    }

    @Test
    public void theImportedHubComesOnlineAndTurnsItsLightOff() throws Exception {
        ReactContext panel = start();
        List<List<Object>> done = new ArrayList<>();

        // Sends turnOffLed to the hub's cid; the callback's first argument is a status string,
        // expected to be "0".
        Panels.call(panel, "YaokanBridgeModule", "deviceControl", JavaOnlyMap.of("action", "turnOffLed", "cid", DID), Panels.callback(done));

        assertEquals("0", Panels.first(done).get(0));
        // The callback can come before the hub applies the command, hence the wait for led to
        // clear.
        waitFor(10000, () -> !hub.led);
    }

    @Test
    public void jsListsRemoteTypesBrandsAndModels() throws Exception {
        ReactContext panel = start();
        List<List<Object>> types = new ArrayList<>();
        List<List<Object>> brands = new ArrayList<>();
        List<List<Object>> models = new ArrayList<>();

        // Each remote call puts both callbacks on one list, so only the first answer is read.
        remote(panel, "remoteControlEquipment", JavaOnlyMap.of(), types);
        // tid 2 picks a device type and bid 102 a brand within it, the same ids that form the
        // front of rids such as 2-102-1.
        remote(panel, "remoteDeviceBrand", JavaOnlyMap.of("tid", 2), brands);
        remote(panel, "matchRemoteDevice", JavaOnlyMap.of("tid", 2, "bid", 102), models);

        // The IR-code cloud offers three remote types.
        assertEquals(3, new JSONArray((String) Panels.first(types).get(0)).length());
        String letters = "";
        // Brands come grouped by initial letter; the letters of the four groups are joined and
        // checked for C, S, H and L.
        JSONArray groups = new JSONArray((String) Panels.first(brands).get(0));
        for (int i = 0; i < groups.length(); i++) {
            letters += groups.getJSONObject(i).getString("letter");
        }
        assertEquals(4, letters.length());
        assertTrue(letters.contains("C") && letters.contains("S") && letters.contains("H") && letters.contains("L"));
        JSONObject model = new JSONArray((String) Panels.first(models).get(0)).getJSONObject(0);
        // The first model of type 2 and brand 102.
        assertEquals("2-102-1", model.getString("rid"));
        // the second-level answer carries no brand: the one asked for is filled in
        assertEquals(102, model.getInt("bid"));
    }

    @Test
    public void jsAddsALibraryRemoteOnceAndListsIt() throws Exception {
        ReactContext panel = start();
        List<List<Object>> again = new ArrayList<>();
        List<List<Object>> listed = new ArrayList<>();

        // The first save succeeds and returns the new remote's JSON; saving the same rid again
        // answers on the failure callback, which goes to again.
        JSONObject added = add(panel, "2-101-1");
        Panels.call(panel, "YaokanBridgeModule", "remoteControl", save("2-101-1"), Panels.callback(new ArrayList<>()), Panels.callback(again));
        Panels.call(panel, "YaokanBridgeModule", "getRemoteControlList", new JavaOnlyArray(), Panels.callback(listed));

        // The saved device id is the hub id and the rid joined by an underscore, and it carries
        // the hub's MAC.
        assertEquals(DID + "_2-101-1", added.getString("deviceId"));
        assertEquals(MAC, added.getString("mac"));
        assertEquals("已创建[索尼电视]遥控器，请勿重复创建", Panels.first(again).get(0));
        // The list is searched as raw text, since only the rid's presence matters.
        assertTrue(((String) Panels.first(listed).get(0)).contains("\"rid\":\"2-101-1\""));
    }

    @Test
    public void jsSendsAKeyOfTheMatchedRemoteToTheHub() throws Exception {
        ReactContext panel = start();

        // remoteMatchSend sends a key of a model that is not saved, named only by its rid; the hub
        // records each send as rid:key.
        Panels.call(panel, "YaokanBridgeModule", "remoteControl", JavaOnlyMap.of("action", "remoteMatchSend", "cid", DID,
                "remote", JavaOnlyMap.of("cmdKey", "vol+", "remoteMatchDevice", JavaOnlyMap.of("rid", "2-102-2"))),
                Panels.callback(new ArrayList<>()), Panels.callback(new ArrayList<>()));

        // Both callbacks go to throwaway lists, so the send is checked on the hub instead.
        waitFor(10000, () -> hub.sent.contains("2-102-2:vol+"));
    }

    @Test
    public void jsSendsAKeyOfASavedRemoteToTheHub() throws Exception {
        ReactContext panel = start();
        // remoteSend names a saved remote by remoteId, so the remote is saved first.
        add(panel, "2-101-1");

        Panels.call(panel, "YaokanBridgeModule", "remoteControl", JavaOnlyMap.of("action", "remoteSend", "cid", DID,
                "remote", JavaOnlyMap.of("cmdKey", "power", "remoteDevice", JavaOnlyMap.of("remoteId", "2-101-1"))),
                Panels.callback(new ArrayList<>()), Panels.callback(new ArrayList<>()));

        waitFor(10000, () -> hub.sent.contains("2-101-1:power"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jsSendsAnAirConditionerSettingFittedToTheMatchedModel() throws Exception {
        ReactContext panel = start();
        List<List<Object>> info = new ArrayList<>();

        // The matched model's details come back as JSON and are passed back unchanged as a map, as
        // JS would pass them.
        remote(panel, "remoteMatchACSend", JavaOnlyMap.of("remoteDeviceId", "7-201-1", "tid", 7), info);
        Map<String, Object> matched = new Gson().fromJson((String) Panels.first(info).get(0), Map.class);
        // 35 degrees is beyond this model, and it swings vertically only
        remote(panel, "remoteMatchAC", JavaOnlyMap.of("remoteMatchDevice", matched,
                "aircondition", JavaOnlyMap.of("mode", "cold", "temp", "35", "speed", "2", "windU", "1", "windL", "1")), new ArrayList<>());

        // The hub must receive exactly this key for 7-201-1, so any change in how out-of-range
        // settings are fitted changes the expected text.
        waitFor(10000, () -> hub.sent.contains("7-201-1:r_s2_16_u1__p0"));
    }

    @Test
    public void jsLearnsAKeyUploadsItAndSendsItAgain() throws Exception {
        ReactContext panel = start();
        // A saved remote of brand 103 is the custom remote the key is learnt for.
        add(panel, "2-103-1");
        List<List<Object>> learnt = new ArrayList<>();
        JavaOnlyMap custom = JavaOnlyMap.of("ykcId", DID, "remoteId", "2-103-1");

        // remoteTVLearn answers with the remote's JSON, including the study_id assigned to the
        // learnt key.
        remote(panel, "remoteTVLearn", JavaOnlyMap.of("cmdKey", "POWER", "customRemoteDevice", custom), learnt);
        JSONObject remote = new JSONObject((String) Panels.first(learnt).get(0));
        Panels.call(panel, "YaokanBridgeModule", "remoteControl", JavaOnlyMap.of("action", "remoteSend", "cid", DID,
                "remote", JavaOnlyMap.of("cmdKey", "power", "customRemoteDevice", custom)),
                Panels.callback(new ArrayList<>()), Panels.callback(new ArrayList<>()));

        String studyId = remote.getString("study_id");
        // The id must not be "0", and the IR-code cloud must hold a code under it.
        assertNotEquals("0", studyId);
        assertTrue(codes.learnt.containsKey(studyId));
        // a learnt key goes out under the id the cloud gave its code
        waitFor(10000, () -> hub.sent.contains(studyId + ":power"));
        // and the house's saved remote carries that id
        waitFor(10000, () -> {
            // Polls the house's remotes in the account cloud until the entry for 2-103-1 has a
            // study_Id equal to the learnt id; the key is spelt study_Id there, unlike study_id in
            // the panel's JSON.
            for (JsonElement rc : cloud.ir.houses.get(house.id).remotes) {
                if ("2-103-1".equals(rc.getAsJsonObject().get("rid").getAsString())) {
                    return studyId.equals(rc.getAsJsonObject().get("study_Id").getAsString());
                }
            }
            return false;
        });
    }

    @Test
    public void jsRenamesARemote() throws Exception {
        ReactContext panel = start();
        add(panel, "2-104-1");
        List<List<Object>> renamed = new ArrayList<>();
        List<List<Object>> listed = new ArrayList<>();

        // The rename's answer is awaited through Panels.first before listing, so the list reflects
        // it; the test does not check which callback fired.
        Panels.call(panel, "YaokanBridgeModule", "updateLocalYaokanDeviceName", JavaOnlyMap.of("rid", "2-104-1", "name", "卧室电视"),
                Panels.callback(renamed), Panels.callback(renamed));
        Panels.first(renamed);
        Panels.call(panel, "YaokanBridgeModule", "getRemoteControlList", new JavaOnlyArray(), Panels.callback(listed));

        JSONArray remotes = new JSONArray((String) Panels.first(listed).get(0));
        for (int i = 0; i < remotes.length(); i++) {
            if ("2-104-1".equals(remotes.getJSONObject(i).getString("rid"))) {
                assertEquals("卧室电视", remotes.getJSONObject(i).getString("name"));
                return;
            }
        }
        // Reached only when the listed remotes contain no 2-104-1.
        fail("no remote 2-104-1");
    }

    @Test
    public void jsDeletesARemoteFromTheHub() throws Exception {
        ReactContext panel = start();
        // The rid is put on the hub directly, so deletion is tested without saving a remote
        // through the module.
        hub.rids.add("2-101-2");

        // The hub drops the rid from its rids set once the delete reaches it.
        remote(panel, "deleteRemoteDeivce", JavaOnlyMap.of("remoteDevice", JavaOnlyMap.of("remoteId", "2-101-2")), new ArrayList<>());

        waitFor(10000, () -> !hub.rids.contains("2-101-2"));
    }

    @Test
    public void jsExportsTheRemotesAndImportsThemBack() throws Exception {
        ReactContext panel = start();
        add(panel, "2-102-1");
        List<List<Object>> exported = new ArrayList<>();
        List<List<Object>> listed = new ArrayList<>();

        // exportRemote returns the saved remotes as JSON text.
        Panels.call(panel, "YaokanBridgeModule", "exportRemote", new JavaOnlyArray(), Panels.callback(exported));
        String json = (String) Panels.first(exported).get(0);
        // The exported text goes back in as a JavaOnlyArray whose toString is that text.
        Panels.call(panel, "YaokanBridgeModule", "importRemote", nativeArray(json), Panels.callback(new ArrayList<>()));
        Panels.call(panel, "YaokanBridgeModule", "getRemoteControlList", new JavaOnlyArray(), Panels.callback(listed));

        // At least one remote is exported, and the listing after import must hold exactly twice as
        // many: for example, 1 exported means 2 listed.
        int count = new JSONArray(json).length();
        assertTrue(count > 0);
        // an import saves each remote anew, beside the one it came from
        assertEquals(2 * count, new JSONArray((String) Panels.first(listed).get(0)).length());
    }

    @Test
    public void jsReadsSetTopBoxProvincesCitiesAndOperators() throws Exception {
        ReactContext panel = start();
        List<List<Object>> provinces = new ArrayList<>();
        List<List<Object>> cities = new ArrayList<>();
        List<List<Object>> operators = new ArrayList<>();

        Panels.call(panel, "YaokanBridgeModule", "getSetTopBoxProvince", Panels.callback(provinces), Panels.callback(provinces));
        // Index 1 of the province list is used; its id feeds the city query and its name is
        // checked below.
        int province = new JSONArray((String) Panels.first(provinces).get(0)).getJSONObject(1).getInt("id");
        Panels.call(panel, "YaokanBridgeModule", "getSetTopBoxCity", province, Panels.callback(cities), Panels.callback(cities));
        int city = new JSONArray((String) Panels.first(cities).get(0)).getJSONObject(0).getInt("id");
        Panels.call(panel, "YaokanBridgeModule", "getSetTopBoxBroadcaster", city, Panels.callback(operators), Panels.callback(operators));

        assertEquals("广东", new JSONArray((String) Panels.first(provinces).get(0)).getJSONObject(1).getString("name"));
        // City names are built from the province id; for example, province id 19 gives 市区19.
        assertEquals("市区" + province, new JSONArray((String) Panels.first(cities).get(0)).getJSONObject(0).getString("name"));
        // Operators are matched by text that contains the city id followed by _1.
        assertTrue(((String) Panels.first(operators).get(0)).contains(city + "_1"));
    }

    /** Adds the library remote as the panel's save button does and returns what the panel is told. */
    private static JSONObject add(ReactContext panel, String rid) throws Exception {
        List<List<Object>> saved = new ArrayList<>();
        // Both callbacks go to one list, so the first answer is parsed whether the save succeeded
        // or failed.
        Panels.call(panel, "YaokanBridgeModule", "remoteControl", save(rid), Panels.callback(saved), Panels.callback(saved));
        return new JSONObject((String) Panels.first(saved).get(0));
    }

    private static JavaOnlyMap save(String rid) {
        // The bid is the middle part of the rid, so 2-101-1 gives bid 101; orderNo is always 1.
        return JavaOnlyMap.of("action", "saveRemoteDeivce", "cid", DID, "remote",
                JavaOnlyMap.of("remoteMatchDevice", JavaOnlyMap.of("rid", rid, "bid", Integer.parseInt(rid.split("-")[1]), "orderNo", 1)));
    }

    private static void remote(ReactContext panel, String action, JavaOnlyMap remote, List<List<Object>> answers) throws Exception {
        // Every remoteControl call names its action and this class's hub as cid, with the action's
        // own arguments under remote.
        Panels.call(panel, "YaokanBridgeModule", "remoteControl", JavaOnlyMap.of("action", action, "cid", DID, "remote", remote),
                Panels.callback(answers), Panels.callback(answers));
    }

    /** An array as the native bridge hands JS's value over: its toString is the JSON text. */
    private static JavaOnlyArray nativeArray(String json) {
        // An anonymous subclass returns the JSON text from toString while the array itself stays
        // empty.
        return new JavaOnlyArray() {
            @Override
            public String toString() {
                return json;
            }
        };
    }
}
