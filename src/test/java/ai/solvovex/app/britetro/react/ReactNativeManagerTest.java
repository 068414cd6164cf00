/*
 * Drives ReactNativeManager and the home screen against an in-process CloudServer to check how
 * React Native panel packages are fetched, unpacked and opened. The cloud starts once for the
 * class, and stopCloud clears the cloud URL property on the way out. For each test, setUp gives
 * ARouter the current Application and gives the files directory free space. Most tests call open
 * or openDirect, then pump the main looper with waitForOpenedScreen until an activity intent
 * appears, and read its extras or build the activity to inspect what its bridge loaded and called.
 * Home tests sign in through HomeTabTest, seed rooms and devices in the cloud and reach the
 * Kitchen grid through kitchenGrid and roomGrid; call invokes bridge methods and waits for their
 * callbacks.
 */
package ai.solvovex.app.britetro.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.star.oem.R;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.device.api.DeviceRepository2;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeManagerTest {
    /**
     * Shared by every test in the class, so accounts, rooms, devices and routes changed by one
     * test stay for later ones; this is why the version-check test restores its route.
     */
    private static CloudServer cloud;

    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = CloudServer.startForSdk();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first Application it was given, and each test has a new one.
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        // Robolectric's disk reports no free space, and the downloader checks room for the package first.
        ShadowStatFs.registerStats(app.getFilesDir(), 1024, 1024, 1024);
    }

    /** Runs the main looper until the manager opens a screen, or gives up after 20 s. */
    private static Intent waitForOpenedScreen(Application app) throws InterruptedException {
        // Up to 400 rounds with a 50 ms sleep, about 20 s; each round first idles the main looper
        // so posted work runs, and null comes back if no start was seen.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            // getNextStartedActivity consumes the intent, so each started screen is returned by
            // only one call.
            Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void openDownloadsAndUnzipsThePackageThenRunsItsPanel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactNativeManager manager = ReactNativeManager.create(app);

        manager.open(new ReactNativeManager.PackageInfo("pkLamp", "device-1"), false);
        Intent intent = waitForOpenedScreen(app);

        assertNotNull(intent);
        assertEquals(ReactActivity.class.getName(), intent.getComponent().getClassName());
        File bundle = new File(intent.getStringExtra("jsBundleFile"));
        assertTrue(bundle.isFile());
        // The unpacked directory is named p_, the product key and the version, here
        // p_pkLamp_1.0.0.
        assertEquals("p_pkLamp_1.0.0", bundle.getParentFile().getName());
        assertEquals("Panel_pkLamp", intent.getStringExtra("moduleName"));
        // the downloaded archive is removed once unpacked
        assertFalse(new File(app.getFilesDir(), "rn_files/p_pkLamp.zip").exists());

        ReactActivity activity = Robolectric.buildActivity(ReactActivity.class, intent).setup().get();
        // The cast reaches the bridge's record of loaded scripts and JS calls, which the
        // assertions read.
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) activity.reactInstanceManager
                .getCurrentReactContext().getCatalystInstance();
        assertEquals(Arrays.asList(bundle.getPath()), bridge.getLoadedScripts());
        List<Object> started = new ArrayList<>();
        // In each recorded call index 1 is the method and index 2 its arguments; for
        // runApplication the first argument is the module name, and exactly one start is expected.
        for (Object[] call : bridge.getJSCalls()) {
            if ("runApplication".equals(call[1])) {
                started.add(((Object[]) call[2])[0]);
            }
        }
        assertEquals(Arrays.asList("Panel_pkLamp"), started);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCachedPanelReopenedWhileTheVersionCheckFailsOpensAndItsRequestFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactNativeManager manager = ReactNativeManager.create(app);
        // The first open, with the version check still working, leaves a cached copy of pkDesk for
        // the second open to use.
        manager.open(new ReactNativeManager.PackageInfo("pkDesk", "device-3"), false);
        assertNotNull(waitForOpenedScreen(app));
        // the cloud refuses the version check now
        Field routesField = CloudServer.class.getDeclaredField("routes");
        routesField.setAccessible(true);
        java.util.Map<String, Object> routes = (java.util.Map<String, Object>) routesField.get(cloud);
        String path = "/api/oem_app/product/template/app_panel_ui";
        Object versionCheck = routes.get(path);
        // Every version check now throws a data error, so the second open can only succeed from
        // the cache.
        cloud.route(path, false, call -> {
            throw new CloudServer.CloudError(CloudServer.CODE_DATA_ERROR, "version check refused");
        });
        try {
            manager.open(new ReactNativeManager.PackageInfo("pkDesk", "device-3"), false);
            Intent intent = waitForOpenedScreen(app);

            assertNotNull(intent);
            assertEquals("Panel_pkDesk", intent.getStringExtra("moduleName"));
            // a request left open would be cancelled as a timeout later
            HomeTabTest.waitFor(15000, () -> manager.disposables.get("p_pkDesk").first.isDisposed());
        } finally {
            // Put back in finally so later tests get a normal version check even when an assertion
            // here fails.
            routes.put(path, versionCheck);
        }
    }

    @Test
    public void aMultiBundlePackageOpensInTheSharedHostAndTellsJsItsBase() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Listing pkScenes as multi-bundle in the cloud's product UI data makes the manager open
        // MultiReactActivity instead of ReactActivity.
        cloud.productUi.multiBundle.add("pkScenes");

        ReactNativeManager.create(app).open(new ReactNativeManager.PackageInfo("pkScenes", "scene-1", 0), false);
        Intent intent = waitForOpenedScreen(app);

        assertNotNull(intent);
        assertEquals(MultiReactActivity.class.getName(), intent.getComponent().getClassName());
        File bundle = new File(intent.getStringExtra("jsBundleFile"));
        MultiReactActivity activity = Robolectric.buildActivity(MultiReactActivity.class, intent).setup().get();
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) activity.reactInstanceManager
                .getCurrentReactContext().getCatalystInstance();
        assertTrue(bridge.getLoadedScripts().contains(bundle.getAbsolutePath()));
        List<Object> bases = new ArrayList<>();
        for (Object[] call : bridge.getJSCalls()) {
            // Picks emit calls for the sm-bundle-changed event; their second argument is the base
            // the JS side receives.
            if ("emit".equals(call[1]) && "sm-bundle-changed".equals(((Object[]) call[2])[0])) {
                bases.add(((Object[]) call[2])[1]);
            }
        }
        assertEquals("file://" + bundle.getParent() + "/", bases.get(0));
    }

    /** The Home devices fragment showing a room, looked up under the main screen's fragments. */
    private static Britetro_HomeDevicesFragment roomGrid(FragmentManager fragments, String roomId) {
        // Depth-first search through each fragment and then its children, returning the first
        // devices fragment whose roomId matches, or null if none does.
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof Britetro_HomeDevicesFragment && roomId.equals(((Britetro_HomeDevicesFragment) fragment).roomId)) {
                return (Britetro_HomeDevicesFragment) fragment;
            }
            Britetro_HomeDevicesFragment inner = roomGrid(fragment.getChildFragmentManager(), roomId);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    @Test
    public void aDeviceTappedOnTheHomeGridOpensItsDownloadedPanel() throws Exception {
        Intent intent = openPlugFromHomeGrid("13800000005");

        assertNotNull(intent);
        assertEquals(ReactActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Panel_pkPlug", intent.getStringExtra("moduleName"));
        assertTrue(new File(intent.getStringExtra("jsBundleFile")).isFile());
        // The panel gets the tapped device's id in its jsProperties bundle.
        assertEquals("plug-1", intent.getBundleExtra("jsProperties").getString("deviceId"));
    }

    /** Signs in, puts a plug in the house's Kitchen and taps its panel button on the home grid. */
    private static Intent openPlugFromHomeGrid(String phone) throws Exception {
        // Privacy is accepted, the account registered and the user signed in before the house is
        // read, since the default house is looked up by the phone.
        HomeTabTest.agreePrivacy();
        cloud.accounts.register(phone, "Passw0rd1");
        HomeTabTest.signIn(phone, "Passw0rd1");
        HouseRoutes.House house = cloud.houses.defaultHouse(phone);
        // addRoom returns the room as JSON, and its roomId is the id the grid is matched on.
        String kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("roomId").getAsString();
        JsonObject plug = new JsonObject();
        plug.addProperty("deviceId", "plug-1");
        plug.addProperty("placeHolderId", "ph-1");
        plug.addProperty("name", "Plug");
        plug.addProperty("productKey", "pkPlug");
        plug.addProperty("nodeType", "WIFI");
        plug.addProperty("onlineState", "online");
        plug.addProperty("houseId", house.id);
        plug.addProperty("roomId", kitchen);
        // Adding the plug to the cloud's paired devices puts it in the Kitchen the home screen
        // loads.
        cloud.pairing.devices.put("plug-1", plug);

        // Waits until the Kitchen grid has at least two items, then taps the open-panel icon of
        // the first holder.
        HomeTabTest.tapShown(kitchenGrid(kitchen, grid -> grid.adapter.getItemCount() >= 2).recyclerView.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.iv_open_rn), RuntimeEnvironment.getApplication().getString(R.string.icon_open_panel));
        return waitForOpenedScreen(RuntimeEnvironment.getApplication());
    }

    /** Opens the main screen, turns the home tab to the Kitchen and waits until its grid is ready, laid out. */
    private static Britetro_HomeDevicesFragment kitchenGrid(String kitchen, java.util.function.Predicate<Britetro_HomeDevicesFragment> ready) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Britetro_HomeDevicesFragment grid = null;
        // Up to 400 rounds of 20 ms looper time plus a 20 ms sleep; the Kitchen tab is reselected
        // each round because it may not exist yet, and the loop stops once the grid passes the
        // ready check.
        for (int i = 0; i < 400 && (grid == null || !ready.test(grid)); i++) {
            Britetro_HomeV1Fragment home = (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class);
            if (home != null) {
                for (int t = 0; t < home.binding.tabLayout.getTabCount(); t++) {
                    // getText returns a CharSequence, so contentEquals is used rather than equals.
                    if ("Kitchen".contentEquals(home.binding.tabLayout.getTabAt(t).getText())) {
                        home.binding.tabLayout.getTabAt(t).select();
                    }
                }
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            grid = roomGrid(main.getSupportFragmentManager(), kitchen);
        }
        assertNotNull(grid);
        // Laying the list out makes holders exist for findViewHolderForAdapterPosition.
        grid.recyclerView.measure(0, 0);
        grid.recyclerView.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** Calls a module's method on the panel's bridge as JS does, and runs the main looper until a callback answers. */
    private static List<Object> call(CatalystInstanceImpl bridge, String module, String method, Object... args) throws Exception {
        List<Object> answer = new ArrayList<>();
        // Two callbacks are appended after the arguments, success then error; success records its
        // first value, and error records an AssertionError carrying the values.
        Object[] all = Arrays.copyOf(args, args.length + 2);
        all[args.length] = (Callback) values -> answer.add(values[0]);
        all[args.length + 1] = (Callback) values -> answer.add(new AssertionError(Arrays.toString(values)));
        bridge.invokeNativeMethod(module, method, all);
        HomeTabTest.waitFor(15000, () -> !answer.isEmpty());
        // Fails with the error's text when the error callback answered first; otherwise the
        // success value is at index 0.
        assertFalse(String.valueOf(answer.get(0)), answer.get(0) instanceof AssertionError);
        return answer;
    }

    // 106 and 84: on the bridge of a panel opened from the home grid, an rrpc change comes back with the device's
    // new value and reaches the panel on the push socket; both history logs and a move are computed from what was sent
    @Test
    public void aPanelsBridgeChangesLogsAndMovesItsDeviceInTheCloud() throws Exception {
        ReactActivity panel = Robolectric.buildActivity(ReactActivity.class, openPlugFromHomeGrid("13800000006")).setup().get();
        CatalystInstanceImpl bridge = (CatalystInstanceImpl) panel.reactInstanceManager.getCurrentReactContext().getCatalystInstance();
        // signing in opens the push socket
        MainApplication.instance.initWebSocketPush();
        // Waits until the cloud counts exactly one open push socket for this phone.
        HomeTabTest.waitFor(15000, () -> cloud.push.openFor("13800000006") == 1);

        List<Object> changed = call(bridge, "DeviceBridgeModule", "modifyDevicePropertysRrpc", "plug-1", "{\"Switch\":\"1\"}");
        assertEquals("{\"Switch\":\"1\"}", changed.get(0));
        HomeTabTest.waitFor(15000, () -> bridge.getJSCalls().stream().anyMatch(c -> "emit".equals(c[1])
                && "Notification_Device_Property_Native".equals(((Object[]) c[2])[0]) && String.valueOf(((Object[]) c[2])[1]).contains("\"changePropertyValue\":\"1\"")));

        call(bridge, "DeviceBridgeModule", "modifyDevicePropertysRrpc", "plug-1", "{\"Temperature\":\"20\"}");
        call(bridge, "DeviceBridgeModule", "modifyProperties", "plug-1", "{\"Temperature\":\"25\"}");
        // After three writes, Switch 1, Temperature 20 and Temperature 25, the total is three and
        // the data array holds two entries, newest first.
        JsonObject log = JsonParser.parseString((String) call(bridge, "DeviceBridgeModule", "fetchDevicePropertyHistoryLog", "plug-1", "Switch,Temperature", 1, 2).get(0)).getAsJsonObject();
        assertEquals(3, log.get("totalRecords").getAsInt());
        assertEquals("25", log.getAsJsonArray("data").get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("Temperature", log.getAsJsonArray("data").get(1).getAsJsonObject().get("property").getAsString());
        String end = String.valueOf(System.currentTimeMillis() + 60000);
        // Two hourly buckets ending a minute from now: the earlier has no value, and the later
        // averages 20 and 25 to 22.5.
        JsonArray hours = JsonParser.parseString((String) call(bridge, "DeviceBridgeModule", "fetchDeviceTemHumHistoryLog", "plug-1", "Temperature", 2, "hour", end).get(0)).getAsJsonArray();
        assertFalse(hours.get(0).getAsJsonObject().has("value"));
        assertEquals(22.5, hours.get(1).getAsJsonObject().get("value").getAsDouble(), 0);

        String hall = cloud.houses.addRoom(cloud.houses.defaultHouse("13800000006"), "Hall", "1").get("roomId").getAsString();
        // Room and name changes take the placeholder id ph-1, not the device id, yet the cloud
        // record checked is keyed by plug-1.
        call(bridge, "DeviceBridgeModule", "modifySubDeviceRoom", "ph-1", hall);
        call(bridge, "DeviceBridgeModule", "modifySubDeviceName", "ph-1", "Desk plug");
        assertEquals(hall, cloud.pairing.devices.get("plug-1").get("roomId").getAsString());
        assertEquals("Desk plug", cloud.pairing.devices.get("plug-1").get("name").getAsString());
        // the home reloads the moved device
        HomeTabTest.waitFor(15000, () -> hall.equals(DeviceRepository2.getInstance().getDevice2("plug-1").getRoomId()));
    }

    @Test
    public void theEditButtonOfARoomsAllOnTileOpensTheRoomPanel() throws Exception {
        HomeTabTest.agreePrivacy();
        cloud.accounts.register("13800000006", "Passw0rd1");
        HomeTabTest.signIn("13800000006", "Passw0rd1");
        HouseRoutes.House house = cloud.houses.defaultHouse("13800000006");
        JsonObject kitchen = cloud.houses.addRoom(house, "Kitchen", "1");
        String kitchenId = kitchen.get("roomId").getAsString();
        JsonObject on = new JsonObject();
        on.addProperty("value", "1");
        on.addProperty("propertyType", "1");
        JsonObject plug = new JsonObject();
        plug.addProperty("deviceId", "plug-2");
        plug.addProperty("name", "Plug");
        plug.addProperty("productKey", "pkPlug");
        plug.addProperty("nodeType", "0");
        plug.addProperty("onlineState", "1");
        plug.addProperty("houseId", house.id);
        plug.addProperty("roomId", kitchenId);
        plug.add("properties", new JsonObject());
        // The plug carries a Switch property of value 1 in the Kitchen.
        plug.getAsJsonObject("properties").add("Switch", on);
        cloud.pairing.devices.put("plug-2", plug);

        // Waits until the first grid item has view type 102, then clicks its edit-open-all button.
        kitchenGrid(kitchenId, grid -> grid.adapter.getItemCount() >= 1 && grid.adapter.getItemViewType(0) == 102).recyclerView
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_edit_open_all).performClick();
        Intent intent = waitForOpenedScreen(RuntimeEnvironment.getApplication());

        assertNotNull(intent);
        assertEquals("Panel_bS2aTxySH2ma", intent.getStringExtra("moduleName"));
        // the panel is handed the room and its all-on group
        JsonObject allOn = kitchen.getAsJsonArray("groupInfo").get(1).getAsJsonObject();
        Bundle properties = intent.getBundleExtra("jsProperties");
        assertEquals(kitchenId, properties.getString("roomId"));
        assertEquals("1", properties.getString("roomControlType"));
        assertEquals(allOn.get("groupAddress").getAsInt(), properties.getInt("groupAddr"));
    }

    @Test
    public void openDirectInstallsTheBundledPackageFromTheAppsAssets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReactNativeManager manager = ReactNativeManager.create(app);

        // openDirect installs the package found in the app's assets, and the screen opens from the
        // unpacked p_a1PkQV7pj2g_1.0.0 directory.
        manager.openDirect(new ReactNativeManager.PackageInfo("a1PkQV7pj2g", "node-1"), false);
        Intent intent = waitForOpenedScreen(app);

        assertNotNull(intent);
        File bundle = new File(intent.getStringExtra("jsBundleFile"));
        assertTrue(bundle.isFile());
        assertEquals("p_a1PkQV7pj2g_1.0.0", bundle.getParentFile().getName());
        assertEquals("Panel_a1PkQV7pj2g", intent.getStringExtra("moduleName"));
    }

    @Test
    public void aRequestWithoutProductFailsAtOnceAndOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        ReactNativeManager manager = ReactNativeManager.create(app);
        List<String> failures = new ArrayList<>();
        // Failures are recorded as the code and message joined by a space.
        manager.progressListener = new ReactNativeManager.ProgressListener() {
            public void onProgress(int progress) { }
            public void onFailure(int code, String msg) { failures.add(code + " " + msg); }
            public void onStart() { }
            public void onSuccess() { }
        };

        // An empty product key fails with -1 after one idle of the main looper, and no screen is
        // started.
        manager.open(new ReactNativeManager.PackageInfo("", "device-1"), false);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("-1 device info error"), failures);
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
