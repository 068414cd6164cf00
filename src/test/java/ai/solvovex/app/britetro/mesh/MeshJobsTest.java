/*
 * Drives the app's BLE mesh and Bluetooth set-up screens end to end under Robolectric, against a
 * CloudServer started for the SDK and the MeshNodes registry of nodes on air. setUp resets the
 * process-wide mesh, heartbeat and Bluetooth singletons, adds three lights, signs in and grants
 * Bluetooth and location permissions. Each test then starts the main screen with startMain or by
 * hand, opens a screen by route or by tapping, and polls with waitFor until the views, the cloud
 * records or the nodes' state show the result. Shared helpers feed scan results, lay out list rows
 * and wrap SDK callbacks in futures.
 */
package ai.solvovex.app.britetro.mesh;

import static ai.solvovex.app.britetro.main.HomeTabTest.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleDeviceListFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_BleSingleDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MeshDeviceListSelectFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_MultiSelectRoomFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;
import ai.solvovex.app.britetro.db.AppDatabase;
import ai.solvovex.app.britetro.db.entity.DeviceEntity;
import ai.solvovex.app.britetro.devices.Britetro_DeviceNameActivity;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import app.britetro.callbacks.AppUtils;
import app.mesh.provision.BleManagerHolder;

import ai.solvovex.app.britetro.main.ui.intelligent.Britetro_IntelligentFragment;
import ai.solvovex.app.britetro.main.ui.home.tabs.MeshGroupMainFragment;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_MeshGroupFragment;
import cloudserver.HouseRoutes;
import com.dorrovo.argracesdk.mesh.ArgMeshRequest;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import app.MainPagerAdapter;
import app.mesh.group.MeshController;
import app.mesh.setup.MeshHeartbeatScheduler;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.data.model.SmartGroupModel;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_MeshGroupModel;
import app.britetro.home.room.group.RoomGroupDetailDialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cloudserver.CloudServer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import meshnodes.BleWifiDevice;
import meshnodes.MeshNodes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The BLE mesh jobs, signed in against the stand-in cloud (which hands out the mesh keys and addresses) with
 * the stand-in nodes on air, from the main screen as the app reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class MeshJobsTest {
    /**
     * The account registered and signed in by setUp; the cloud's default house for it is the house
     * every test works in.
     */
    private static final String PHONE = "13800000009";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;
    private MainActivity main;
    private ActivityController<MainActivity> mainController;
    private HouseRoutes.House house;
    /**
     * Id of the Kitchen room, set only by tests that add that room; room grids, group pages and
     * room tags are matched by this id.
     */
    private String kitchen;

    @Before
    public void setUp() throws Exception {
        // Empties the node registry first, so the three lights added below are the only nodes on
        // air when each test starts.
        MeshNodes.reset();
        // ARouter keeps the first Application it was given, and each test has a new one
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", MainApplication.instance);
        // the process-wide heartbeat and online marks of the test before
        MeshHeartbeatScheduler.InstanceHolder.instance = ReflectionHelpers.callConstructor(MeshHeartbeatScheduler.class);
        MeshController.InstanceHolder.instance.localOnline.clear();
        MeshController.InstanceHolder.instance.offlineRunnables.clear();
        // the mesh network of the test before, which the home screen would otherwise keep for the same house
        BleMeshController.getInstance().reset();
        MeshController.InstanceHolder.instance.deviceType = null;
        // the process-wide holder keeps the adapter of the test before
        ReflectionHelpers.setField(BleManagerHolder.Holder.INSTANCE, "bluetoothAdapter", null);
        // Adds three lights with MACs ending :01, :02 and :03, each made with TYPE_LIGHT, 0x101
        // and 1; the scan tests wait for exactly these three.
        for (int i = 1; i <= 3; i++) {
            MeshNodes.getInstance().addNode("A4:C1:38:00:00:0" + i, MeshNodes.TYPE_LIGHT, 0x101, 1);
        }
        // The privacy agreement comes before sign-in, and the cloud must be running and hold the
        // account before signIn uses it.
        HomeTabTest.agreePrivacy();
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        HomeTabTest.signIn(PHONE, PASSWORD);
        house = cloud.houses.defaultHouse(PHONE);
        // Granted after sign-in; the location test denies one of them again once the main screen
        // is up.
        shadowOf(MainApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
    }

    /** Starts the main screen, which sets the mesh network up with the keys of the house. */
    private void startMain() throws Exception {
        // setup() runs create, start and resume, so the main screen is resumed when this returns.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        // Tests that need the house's network key read it right after this, so they must not run
        // before the network exists.
        waitFor(() -> BleMeshController.getInstance().getMeshNetwork() != null);
    }

    @After
    public void tearDown() {
        // the main screen leaves, so that work of this test that ends late lays out no window of it between tests
        if (mainController != null) {
            // Runs only if the test started the main screen; the last test of the class may leave
            // it null.
            mainController.pause().stop().destroy();
        }
        // Stopped after the main screen goes, so the screen's teardown still finds the server.
        cloud.stop();
        // Clears the system property named by ArgSystemUtils.CLOUD_URL_PROPERTY once the server is
        // down.
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 60 second wall-clock deadline; fail throws AssertionError, which ends the loop and the
        // test.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass moves the main looper's clock on by 100 ms, running posted and delayed
            // work, then sleeps 20 ms of real time for other threads; a condition already true
            // returns at once without idling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Opens the scan screen through its route, with Bluetooth on. */
    private Britetro_BleDeviceActivity openScan(Postcard postcard) {
        // Bluetooth is switched on before navigating, so the scan screen starts scanning instead
        // of asking for it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        postcard.navigation(main);
        // The route only records an Intent on main; building the activity from that Intent runs it
        // with the route's extras.
        return Robolectric.buildActivity(Britetro_BleDeviceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Fragment shown(Britetro_BleDeviceActivity scan) {
        // The fragment now in the scan screen's content container; the screen replaces it as the
        // scan moves on, so callers fetch it anew on each poll.
        return scan.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
    }

    /**
     * Clicks the confirm text of the CommonDialog under this tag; with no fragment under the tag
     * the cast and call throw, so callers wait or idle until it is shown.
     */
    private static void confirm(FragmentManager manager, String tag) {
        ((CommonDialog<?>) manager.findFragmentByTag(tag)).contentView.findViewById(R.id.tv_common_define).performClick();
    }

    /**
     * Collects the cloud device ids whose mac matches; it is empty when none does, and a device
     * registered twice appears twice, so size() == 1 checks exactly one registration.
     */
    private List<String> cloudDeviceIds(String mac) {
        List<String> ids = new ArrayList<>();
        for (JsonObject device : cloud.pairing.devices.values()) {
            if (mac.equals(device.get("mac").getAsString())) {
                ids.add(device.get("deviceId").getAsString());
            }
        }
        return ids;
    }

    @Test
    public void scanScreenAsksToTurnBluetoothOnThenListsTheNodesInRange() throws Exception {
        startMain();
        // Off before the route runs, so the screen finds Bluetooth off and shows the "open_ble"
        // dialog.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        ARouter.getInstance().build("/device/ble_scan").withBoolean("isMesh", true).navigation(main);
        Britetro_BleDeviceActivity scan = Robolectric.buildActivity(Britetro_BleDeviceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        waitFor(() -> scan.getSupportFragmentManager().findFragmentByTag("open_ble") != null);

        confirm(scan.getSupportFragmentManager(), "open_ble");
        // Confirming asks the system to enable Bluetooth through an activity started for its
        // result.
        Intent enable = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // The adapter is enabled before the result is delivered, as the system would have done, so
        // the screen sees Bluetooth on when it handles RESULT_OK.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(scan).receiveResult(enable, Activity.RESULT_OK, null);

        // The list holds all three lights from setUp once they are found.
        waitFor(() -> shown(scan) instanceof Britetro_BleDeviceListFragment
                && ((Britetro_BleDeviceListFragment) shown(scan)).adapter.getData().size() == 3);
        List<String> macs = new ArrayList<>();
        for (BleDeviceModel model : ((Britetro_BleDeviceListFragment) shown(scan)).adapter.getData()) {
            macs.add(model.getMac());
        }
        assertTrue(macs.toString(), macs.contains("A4:C1:38:00:00:03"));
    }

    @Test
    public void withoutLocationPermissionTheScanScreenAsksForItInsteadOfScanning() throws Exception {
        startMain();
        // Denied after startMain, so only the scan screen meets the missing permission.
        shadowOf(MainApplication.instance).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Britetro_BleDeviceActivity scan = openScan(ARouter.getInstance().build("/device/ble_scan").withBoolean("isMesh", true));
        // One idle lets the screen react to the permission check before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(scan.getSupportFragmentManager().findFragmentByTag("request_location_permission"));
        assertTrue(scan.viewModel.deviceModels.isEmpty());
        // The live data was never set, which shows no scan result reached it.
        assertEquals(null, scan.viewModel.devicesLiveData.getValue());
    }

    // 51, 64: the catalogue's mesh light opens its mode screen, whose Next scans for it and lists the plain mesh
    // lights in range
    @Test
    public void theCataloguesMeshLightScansForThePlainMeshLightsInRange() throws Exception {
        // the lights are switched off while the catalogue is open, so that no "devices found" tip spins over it
        MeshNodes.reset();
        startMain();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        waitFor(() -> main.findFragmentByClass(Britetro_HomeV1Fragment.class) != null);
        // The main screen is the context passed to tapShown here, but the catalogue is read from
        // the application's started activities below.
        tapShown(main.findFragmentByClass(Britetro_HomeV1Fragment.class).requireView().findViewById(R.id.btnAdd), main.getString(R.string.home_add_device));
        ActivityController<ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity> list = Robolectric.buildActivity(
                ai.solvovex.app.britetro.devices.Britetro_DeviceListActivity.class, shadowOf(MainApplication.instance).getNextStartedActivity()).setup();
        ai.solvovex.app.britetro.devices.DeviceJobsTest.tapProduct(list.get(), "Mesh light");
        // The catalogue goes to the background before the mode screen is built, as it would when
        // another screen covers it.
        list.pause().stop();
        ai.solvovex.app.britetro.configuration.Britetro_DeviceModeActivity mode = Robolectric.buildActivity(ai.solvovex.app.britetro.configuration.Britetro_DeviceModeActivity.class,
                shadowOf(MainApplication.instance).getNextStartedActivity()).setup().get();
        ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment guide =
                (ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment) mode.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        // Waits for the guide to show its checkbox label before the lights come back, matching the
        // order a user would follow.
        waitFor(() -> "The light flashes quickly".equals(guide.binding.checkboxText.getText().toString()));
        // switched off and on three times, as the guide says, the lights flash and advertise
        for (int i = 1; i <= 3; i++) {
            MeshNodes.getInstance().addNode("A4:C1:38:00:00:0" + i, MeshNodes.TYPE_LIGHT, 0x101, 1);
        }
        tapShown(guide.binding.checkboxText, "The light flashes quickly");
        tapShown(guide.binding.nextButton, mode.getString(R.string.common_action_next));
        // The mode screen's Next starts the scan screen; it is taken from the application's
        // started activities, not from main.
        Britetro_BleDeviceActivity scan = Robolectric.buildActivity(Britetro_BleDeviceActivity.class, shadowOf(MainApplication.instance).getNextStartedActivity()).setup().get();

        waitFor(() -> shown(scan) instanceof Britetro_BleDeviceListFragment
                && ((Britetro_BleDeviceListFragment) shown(scan)).adapter.getData().size() == 3);
    }

    /** A Wi-Fi device in range: it advertises its name and, in the manufacturer data, its product key. */
    private static BluetoothDevice advertise(String mac, String name) throws Exception {
        // Uses the manufacturer data "XpkPlg"; the pick test below expects the product key "pkPlg"
        // from it.
        return advertise(mac, name, "XpkPlg");
    }

    /** A device in range, advertising its name and this manufacturer data. */
    private static BluetoothDevice advertise(String mac, String name, String manufacturerData) throws Exception {
        // The device object for this MAC, named through its shadow so the scan result carries the
        // name.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        // Raw advertising bytes built by PlainBleDevice, parsed with ScanRecord.parseFromBytes,
        // which is hidden from apps and so called through reflection.
        byte[] record = meshnodes.PlainBleDevice.scanRecord(manufacturerData);
        ScanRecord scanRecord = ReflectionHelpers.callStaticMethod(ScanRecord.class, "parseFromBytes", ReflectionHelpers.ClassParameter.from(byte[].class, record));
        // Waits until the scan screen has started a scan, since a result can only be delivered to
        // a registered callback.
        waitFor(() -> !shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            // Every registered callback gets the same result, with RSSI -60 and timestamp 0.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, scanRecord, -60, 0));
        }
        return device;
    }

    @Test
    public void aScannedWifiDeviceIsPickedForItsConfigProgress() throws Exception {
        startMain();
        // as the device mode screen opens it for a Wi-Fi device set up over BLE (mode 3)
        Britetro_BleDeviceActivity scan = openScan(ARouter.getInstance().build("/device/ble_scan").withString("wifiName", "Home")
                .withString("password", "secret12").withBoolean("single", false).withBoolean("isMesh", false));
        // Only this one device is advertised, so the list waits for a single entry.
        advertise("A4:C1:38:00:02:01", "SOLVOVEX_0123456789ABCD");
        waitFor(() -> shown(scan) instanceof Britetro_BleDeviceListFragment
                && ((Britetro_BleDeviceListFragment) shown(scan)).adapter.getData().size() == 1);
        // with a router to hand on, the toolbar offers to add several devices at once
        ExToolbar toolbar = ((Britetro_BleDeviceListFragment) shown(scan)).binding.tbToolbar;
        // An idle lets the toolbar finish its layout before its title and right view are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(scan.getString(R.string.scan_ble_device), toolbar.getTitle().toString());
        assertTrue(toolbar.rightView.isShown() && toolbar.rightView.getWidth() > 0 && toolbar.rightView.getHeight() > 0);
        assertEquals(scan.getString(R.string.ble_device_config_all), ((TextView) toolbar.rightView).getText().toString());

        // Position 1 is the first device; the batch test below reads the list adapter's header,
        // which comes before the rows.
        row(((Britetro_BleDeviceListFragment) shown(scan)).binding.bleList.list, 1).performClick();

        Intent progress = shadowOf(main).getNextStartedActivity();
        assertEquals("ai.solvovex.app.britetro.configuration.Britetro_DeviceConnectProgressActivity", progress.getComponent().getClassName());
        // Mode 3 is the Wi-Fi-over-BLE mode named in the comment above the route.
        assertEquals(3, progress.getIntExtra("mode", 0));
        BleDeviceModel picked = progress.getParcelableExtra("ble_device");
        assertEquals("A4:C1:38:00:02:01", picked.getMac());
        // The product key is read from the advertised manufacturer data "XpkPlg".
        assertEquals("pkPlg", picked.getProductKey());
    }

    @Test
    public void aScannedBluetoothOnlyDeviceIsKeptOnThePhoneUnderTheNameGivenToIt() throws Exception {
        startMain();
        // as the device mode screen opens it for a device set up over BLE with no Wi-Fi name (single)
        Britetro_BleDeviceActivity scan = openScan(ARouter.getInstance().build("/device/ble_scan").withInt("mode", 7)
                .withBoolean("single", true).withBoolean("isMesh", false));
        // its manufacturer data carries the tag, its product key and its own id
        advertise("A4:C1:38:00:03:01", "Sensor", "KEETApkBle:S01");
        waitFor(() -> shown(scan) instanceof Britetro_BleDeviceListFragment
                && ((Britetro_BleDeviceListFragment) shown(scan)).adapter.getData().size() == 1);

        // Picking the single device on a "single" scan opens naming rather than a progress screen.
        row(((Britetro_BleDeviceListFragment) shown(scan)).binding.bleList.list, 1).performClick();

        Intent setName = shadowOf(main).getNextStartedActivity();
        assertEquals(Britetro_DeviceNameActivity.class.getName(), setName.getComponent().getClassName());
        Britetro_DeviceNameActivity naming = Robolectric.buildActivity(Britetro_DeviceNameActivity.class, setName).setup().get();
        assertEquals(naming.getString(R.string.device_name_title), naming.binding.tbToolbar.getTitle().toString());
        // The padding spaces test that the saved name is trimmed, as the assert on "Hall sensor"
        // below shows.
        naming.binding.edit.setText(" Hall sensor ");
        tapShown(naming.binding.nextButton, naming.getString(R.string.common_action_next));
        waitFor(naming::isFinishing);
        // Looked up by the hex form of the device's own id "S01" from the advertisement, plus the
        // signed-in user name and the house id.
        DeviceEntity kept = AppDatabase.getInstance(main).deviceDao().loadDeviceById(AppUtils.toUtf8Hex("S01"),
                ArgSessionManager.sharedInstance().getAuthorization().getUserName(), house.id);
        assertEquals("Hall sensor", kept.getName());
        assertEquals("A4:C1:38:00:03:01", kept.getMac());
        // The product key "pkBle" comes from the same manufacturer data "KEETApkBle:S01".
        assertEquals("pkBle", kept.getProductKey());
    }

    @Test
    public void selectedNodesAreProvisionedWithTheCloudKeysAndRegistered() throws Exception {
        startMain();
        // as the "devices found" tip opens it
        Britetro_BleDeviceActivity scan = openScan(ARouter.getInstance().build("/device/ble_scan").withBoolean("isMesh", true)
                .withBoolean("isAutoDiscovery", true).withParcelableArrayList("meshDeviceList", new ArrayList<>()));
        // With isAutoDiscovery and an empty meshDeviceList the screen opens the multi-select list
        // and fills it from its own scan.
        waitFor(() -> shown(scan) instanceof Britetro_MeshDeviceListSelectFragment);
        Britetro_MeshDeviceListSelectFragment select = (Britetro_MeshDeviceListSelectFragment) shown(scan);
        waitFor(() -> select.selectListAdapter.getData().size() == 3);

        // Select all, then Add, sends all three lights to provisioning together.
        tapShown(select.toolbar.rightView, select.getString(R.string.action_select_all));
        tapShown(select.binding.btnAddDevice, select.getString(R.string.add));
        // the progress ring animates as it is drawn; a full ring completes the popup
        waitFor(() -> {
            View ring = select.provisioner.progressBar;
            ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
            return select.successAdapter.getData().size() == 3;
        });

        // With every node provisioned, only the success list shows.
        assertEquals(View.VISIBLE, select.binding.rvSuccessList.getVisibility());
        assertEquals(View.GONE, select.binding.rvFailedList.getVisibility());
        for (MeshNodes.Node node : MeshNodes.getInstance().getNodes()) {
            assertTrue(node.mac, node.isProvisioned());
            // Each light must be provisioned on air and registered exactly once in the cloud under
            // its MAC.
            assertTrue(node.mac, cloudDeviceIds(node.mac).size() == 1);
        }
        // The app's own mesh network holds the three new nodes too.
        assertEquals(3, BleMeshController.getInstance().getMeshNetwork().getNodes().size());
    }

    @Test
    public void aNodeThatFailsTwiceIsListedAsFailedAndProvisionedOnRetry() throws Exception {
        startMain();
        Britetro_BleDeviceActivity scan = openScan(ARouter.getInstance().build("/device/ble_scan").withBoolean("isMesh", true)
                .withBoolean("isAutoDiscovery", true).withParcelableArrayList("meshDeviceList", new ArrayList<>()));
        waitFor(() -> shown(scan) instanceof Britetro_MeshDeviceListSelectFragment
                && ((Britetro_MeshDeviceListSelectFragment) shown(scan)).selectListAdapter.getData().size() == 3);
        Britetro_MeshDeviceListSelectFragment select = (Britetro_MeshDeviceListSelectFragment) shown(scan);
        // the third light still holds the keys of another home and refuses to be provisioned
        MeshNodes.Node third = MeshNodes.getInstance().findByMac("A4:C1:38:00:00:03");
        // Setting this device key on the node is what makes it refuse provisioning in this test,
        // as the comment above says.
        third.deviceKey = new byte[16];

        // Plain clicks here, where the test above uses tapShown for the same two views.
        select.toolbar.rightView.performClick();
        select.binding.btnAddDevice.performClick();
        waitFor(() -> {
            View ring = select.provisioner.progressBar;
            ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
            // Two lights succeed and the third ends in the failed list; polling draws the ring so
            // the popup can finish.
            return select.successAdapter.getData().size() == 2 && select.failedAdapter.getData().size() == 1;
        });
        assertEquals("A4:C1:38:00:00:03", select.failedAdapter.getItem(0).getMac());
        // A node that failed is not registered in the cloud.
        assertTrue(cloudDeviceIds("A4:C1:38:00:00:03").isEmpty());

        // reset by the user, it is retried
        third.deviceKey = null;
        // Clearing the key first lets the retry succeed; the retry is on the failed list's row at
        // position 1, after its header.
        tapShown(row(select.binding.rvFailedList, 1).findViewById(R.id.arrow), select.getString(R.string.icon_rename_or_retry));
        waitFor(() -> cloudDeviceIds("A4:C1:38:00:00:03").size() == 1);
        assertTrue(third.isProvisioned());
    }

    @Test
    public void replacementScanListsTheNodesOfTheSameModelAndOpensTheProgress() throws Exception {
        startMain();
        // as the device detail's replace action opens it
        Britetro_BleDeviceActivity scan = openScan(ARouter.getInstance().build("/device/ble_scan").withBoolean("isMesh", true)
                .withInt("deviceMeshAddress", 2).withString("deviceHolderId", "holder-1").withString("filterModelId", "00000101")
                .withInt("taskType", 1).withString("deviceInfoJson", "{}"));
        // The replace route carries the old device's mesh address and holder id, a model filter
        // and task type 1; all three lights from setUp are listed.
        waitFor(() -> shown(scan) instanceof Britetro_SelectDeviceForCopyOrReplaceFragment
                && ((Britetro_SelectDeviceForCopyOrReplaceFragment) shown(scan)).scanAdapter.getData().size() == 3);
        Britetro_SelectDeviceForCopyOrReplaceFragment pick = (Britetro_SelectDeviceForCopyOrReplaceFragment) shown(scan);
        // The count label only has to contain "3", whatever text surrounds it.
        assertTrue(String.valueOf(pick.binding.tvScannedDeviceCount.getText()).contains("3"));

        View node = row(pick.binding.rvList, 1);
        // Tapping the row selects it, which enables Next.
        HomeTabTest.tapShown(node.findViewById(R.id.cl_item_view), pick.scanAdapter.getItem(1).getDeviceName());
        assertTrue(pick.binding.btnNext.isEnabled());
        HomeTabTest.tapShown(pick.binding.btnNext, pick.getString(R.string.common_action_next));
        shadowOf(Looper.getMainLooper()).idle();
        // Next shows a "warning" dialog in the fragment's child manager, which must be confirmed
        // before the progress screen starts.
        confirm(pick.getChildFragmentManager(), "warning");

        Intent progress = shadowOf(scan).getNextStartedActivity();
        assertEquals("ai.solvovex.app.britetro.configuration.Britetro_DeviceCopyOrReplaceProgressActivity", progress.getComponent().getClassName());
        ArrayList<BleDeviceModel> chosen = progress.getParcelableArrayListExtra("deviceList");
        // The picked row's MAC is handed on as the first device, and the old device's mesh address
        // 2 goes with it.
        assertEquals(pick.scanAdapter.getItem(1).getMac(), chosen.get(0).getMac());
        assertEquals(2, progress.getIntExtra("deviceMeshAddress", 0));
        // The scan screen closes itself once it hands off to the progress screen.
        assertTrue(scan.isFinishing());
    }

    /**
     * Depth-first search through the fragments of this manager and each one's child manager;
     * returns the first grid for the room id, or null.
     */
    private static Britetro_HomeDevicesFragment roomGrid(FragmentManager fragments, String roomId) {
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

    /** A light provisioned earlier: registered in the cloud in the room, and on air in the house's network. */
    private MeshNodes.Node light(String roomId, String mac, int address) {
        // Cloud record in the shape the app loads, keyed by address: for 0x20 this gives deviceId
        // "light-32" and placeholder "ph-32", as int concatenation writes decimal.
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", "light-" + address);
        device.addProperty("placeHolderId", "ph-" + address);
        device.addProperty("name", "Lamp " + address);
        device.addProperty("productKey", "pk_00000101");
        device.addProperty("nodeType", "0");
        device.addProperty("protocolType", "ble_mesh");
        device.addProperty("mac", mac);
        // The same device key is given to the node on air below, so the cloud and the node agree.
        device.addProperty("meshDevKey", "00112233445566778899AABBCCDDEEFF");
        device.addProperty("meshPrimaryAddress", address);
        device.addProperty("onlineState", "online");
        device.addProperty("houseId", house.id);
        device.addProperty("roomId", roomId);
        device.addProperty("sort", String.valueOf(address));
        JsonObject channel = new JsonObject();
        channel.addProperty("placeHolderId", "ph-" + address);
        // The one channel is its own parent and carries the device's mesh address and room.
        channel.addProperty("parentHolderId", "ph-" + address);
        channel.addProperty("meshAddress", address);
        channel.addProperty("roomId", roomId);
        JsonArray channels = new JsonArray();
        channels.add(channel);
        device.add("subDeviceList", channels);
        // Stored straight into the cloud's device map, so the app sees the light as already paired
        // when it loads the house.
        cloud.pairing.devices.put("light-" + address, device);
        // Added as already provisioned at this address with that key; its network key is left for
        // the caller to set once the app's network exists.
        return MeshNodes.getInstance().addProvisionedNode(mac, null, address, MeshParserUtils.toByteArray("00112233445566778899AABBCCDDEEFF"), 1);
    }

    private Britetro_HomeDevicesFragment openRoom(String name, String roomId) throws Exception {
        Britetro_HomeV1Fragment[] home = new Britetro_HomeV1Fragment[1];
        // A one-element array lets the lambda keep the fragment it found.
        waitFor(() -> (home[0] = (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class)) != null);
        waitFor(() -> {
            for (int t = 0; t < home[0].binding.tabLayout.getTabCount(); t++) {
                if (name.contentEquals(home[0].binding.tabLayout.getTabAt(t).getText())) {
                    // The tab is selected again on each poll until the room's grid exists and has
                    // items.
                    home[0].binding.tabLayout.getTabAt(t).select();
                    Britetro_HomeDevicesFragment grid = roomGrid(main.getSupportFragmentManager(), roomId);
                    return grid != null && grid.adapter.getItemCount() > 0;
                }
            }
            return false;
        });
        Britetro_HomeDevicesFragment grid = roomGrid(main.getSupportFragmentManager(), roomId);
        // Measured and laid out at 1080 by 1920 so its rows have view holders to find.
        grid.recyclerView.measure(0, 0);
        grid.recyclerView.layout(0, 0, 1080, 1920);
        return grid;
    }

    /** A light in the kitchen, out of range at the start; it comes into range with the house's network key. */
    private MeshNodes.Node lightComesIntoRange() throws Exception {
        // The room must exist in the cloud before the light is placed in it.
        kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("roomId").getAsString();
        // Drops setUp's three unprovisioned lights, so the lamp is the only node on air.
        MeshNodes.reset();
        MeshNodes.Node lamp = light(kitchen, "A4:C1:38:00:01:01", 0x20);
        startMain();
        // Copies index 0 of the network keys the app set up from the cloud onto the lamp, so the
        // lamp can be reached through the house's network.
        lamp.netKey = BleMeshController.getInstance().getMeshNetwork().getNetKey(0).getKey();
        return lamp;
    }

    @Test
    public void returningToTheAppLogsInThroughALightInRangeAndMarksItOnline() throws Exception {
        lightComesIntoRange();
        // Right after start nothing has logged in through a proxy, which shows the pause and
        // resume below is what logs in.
        assertFalse(BleMeshController.getInstance().isProxyLogin());

        // Pausing and resuming stands for the user returning to the app.
        mainController.pause().resume();

        waitFor(() -> MeshController.InstanceHolder.instance.isOnline(0x20));
        // The lamp at 0x20 is the directly connected node.
        assertEquals(0x20, BleMeshController.getInstance().getDirectDeviceAddress());
        // The heartbeat scheduler was replaced in setUp, so a future here was started by this
        // test's login.
        assertNotNull(MeshHeartbeatScheduler.InstanceHolder.instance.heartbeatFuture);
    }

    @Test
    public void tappingALightOnTheHomeGridSwitchesItThroughTheMesh() throws Exception {
        MeshNodes.Node lamp = lightComesIntoRange();
        mainController.pause().resume();
        Britetro_HomeDevicesFragment grid = openRoom("Kitchen", kitchen);
        waitFor(() -> MeshController.InstanceHolder.instance.isOnline(0x20));
        // Finds the first tile holding a device model; other kinds of items may come before it.
        int position = 0;
        while (!(grid.adapter.items.get(position) instanceof Britetro_HomeDeviceModel)) {
            position++;
        }
        // Laid out again before the click so the holder at that position exists.
        grid.recyclerView.measure(0, 0);
        grid.recyclerView.layout(0, 0, 1080, 1920);
        grid.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();

        // onOff[0] is 1 once the lamp has received the switch through the mesh.
        waitFor(() -> lamp.onOff[0] == 1);
    }

    // a light's panel that switched the light tells the home grid, whose tile then reads on
    @Test
    public void aPanelThatSwitchedALightTurnsItsTileOnTheHomeGrid() throws Exception {
        kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("roomId").getAsString();
        MeshNodes.reset();
        MeshNodes.Node lamp = light(kitchen, "A4:C1:38:00:01:01", 0x20);
        // Registered with Switch value "0", so the tile starts off.
        cloud.pairing.devices.get("light-32").add("properties", JsonParser.parseString("{\"Switch\":{\"value\":\"0\"}}"));
        startMain();
        lamp.netKey = BleMeshController.getInstance().getMeshNetwork().getNetKey(0).getKey();
        mainController.pause().resume();
        Britetro_HomeDevicesFragment grid = openRoom("Kitchen", kitchen);
        waitFor(() -> MeshController.InstanceHolder.instance.isOnline(0x20));
        BooleanSupplier tileOn = () -> {
            for (Object item : grid.adapter.items) {
                if (item instanceof Britetro_HomeDeviceModel) {
                    return ((Britetro_HomeDeviceModel) item).isPropertySwitchOn();
                }
            }
            return false;
        };
        // Confirms the starting state before the bridge call.
        assertFalse(tileOn.getAsBoolean());

        // The React instance the panels run in; creating its context in the background makes
        // getCurrentReactContext usable on the next line.
        ReactInstanceManager panel = new MainPagerAdapter(MainApplication.instance, MainApplication.instance).getReactInstanceManager();
        panel.createReactContextInBackground();
        ((CatalystInstanceImpl) panel.getCurrentReactContext().getCatalystInstance())
                .invokeNativeMethod("MeshBridgeModule", "notifyHomeSwitchChanged", 0x20, 1, 0);

        // The tile reads on only once the app has handled the bridge call.
        waitFor(tileOn);
    }

    /** An empty group in the kitchen, made as the group panel makes it, then the groups tab of the main screen. */
    private Britetro_MeshGroupFragment openEmptyGroup() throws Exception {
        // The group is created through the SDK request straight against the cloud, before the main
        // screen starts, so the groups tab lists it when it loads.
        kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("roomId").getAsString();
        CompletableFuture<Object> created = new CompletableFuture<>();
        // A failure completes the future with the error, so the instanceof check below fails the
        // test instead of the wait timing out.
        new ArgMeshRequest().createMeshGroup(house.id, "Ceiling", "", "1", kitchen, 0, new ArgHttpCallback<ArgMeshGroup>() {
            public void argHttpSuccessCallback(ArgMeshGroup group) {
                created.complete(group);
            }

            public void argHttpFailureCallbak(ArgHTTPError error) {
                created.complete(error);
            }
        });
        assertTrue(created.get(10, TimeUnit.SECONDS) instanceof ArgMeshGroup);
        startMain();
        // The intelligent tab of the bottom bar hosts the groups page as its third tab.
        main.bottomNavView.findViewById(R.id.ll_intelligent).performClick();
        Britetro_IntelligentFragment[] intelligent = new Britetro_IntelligentFragment[1];
        waitFor(() -> (intelligent[0] = (Britetro_IntelligentFragment) main.findFragmentByClass(Britetro_IntelligentFragment.class)) != null
                && intelligent[0].binding.tbScene.getTabCount() == 3);
        // Index 2 is the third of the three tabs waited for above.
        intelligent[0].binding.tbScene.getTabAt(2).select();
        Britetro_MeshGroupFragment[] page = new Britetro_MeshGroupFragment[1];
        // Searches the group pages nested inside MeshGroupMainFragment for the one whose room is
        // the kitchen, and waits until it lists the single group.
        waitFor(() -> {
            for (Fragment f : intelligent[0].getChildFragmentManager().getFragments()) {
                if (f instanceof MeshGroupMainFragment) {
                    for (Fragment g : f.getChildFragmentManager().getFragments()) {
                        if (g instanceof Britetro_MeshGroupFragment && kitchen.equals(((Britetro_MeshGroupFragment) g).roomId)) {
                            page[0] = (Britetro_MeshGroupFragment) g;
                        }
                    }
                }
            }
            return page[0] != null && page[0].meshAdapter.getData().size() == 1;
        });
        assertEquals("Ceiling", ((SmartGroupModel) page[0].meshAdapter.getData().get(0)).getGroupName());
        return page[0];
    }

    /** The row at this position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Measured with unspecified sizes and laid out at 1080 by 1920; a position outside the
        // laid-out rows has no holder, and the call on it throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapGroup(Britetro_MeshGroupFragment page, int viewId, String label) {
        // Always the first row of the groups list, the only group in these tests.
        RecyclerView list = page.binding.rvMeshGroups;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tapShown(list.findViewHolderForAdapterPosition(0).itemView.findViewById(viewId), label);
    }

    @Test
    public void anEmptyGroupOnTheGroupsTabOffersToRemoveIt() throws Exception {
        Britetro_MeshGroupFragment page = openEmptyGroup();

        tapGroup(page, R.id.cl_group_item, "Ceiling");
        // Tapping the group opens a dialog whose remove action is used here.
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove_group), page.getString(R.string.common_action_remove));

        // The page empties once the removal is done.
        waitFor(() -> page.meshAdapter.getData().isEmpty());
        CompletableFuture<Object> listed = new CompletableFuture<>();
        new ArgMeshRequest().queryMeshGroup(house.id, new ArgHttpCallback<List<ArgMeshGroup>>() {
            public void argHttpSuccessCallback(List<ArgMeshGroup> groups) {
                listed.complete(groups);
            }

            public void argHttpFailureCallbak(ArgHTTPError error) {
                listed.complete(error);
            }
        });
        // Asks the cloud directly, so the group is gone from the server and not only from the
        // screen.
        assertEquals(0, ((List<?>) listed.get(10, TimeUnit.SECONDS)).size());
    }

    @Test
    public void managingAGroupOpensTheGroupPanel() throws Exception {
        Britetro_MeshGroupFragment page = openEmptyGroup();
        // Registers StatFs numbers of 1024 for the app's files directory, so StatFs queries on it
        // get values in this run.
        ShadowStatFs.registerStats(MainApplication.instance.getFilesDir(), 1024, 1024, 1024);

        tapGroup(page, R.id.iv_open_rn, page.getString(R.string.icon_open_panel));
        // The open-panel button shows a dialog with a manage action.
        tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.tv_manager_group), page.getString(R.string.mesh_group_manage));

        Intent[] panel = new Intent[1];
        // Polls started activities until one whose class ends with "ReactActivity" arrives.
        waitFor(() -> (panel[0] = shadowOf(MainApplication.instance).getNextStartedActivity()) != null
                && panel[0].getComponent().getClassName().endsWith("ReactActivity"));
        assertEquals("Panel_a1Srl2H0fwZ", panel[0].getStringExtra("moduleName"));
    }

    /**
     * Turns an SDK request into a blocking call: the callback completes a future, which is read
     * with a 10 second timeout.
     */
    private static <T> T call(java.util.function.Consumer<ArgHttpCallback<T>> request) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        request.accept(new ArgHttpCallback<T>() {
            public void argHttpSuccessCallback(T data) {
                result.complete(data);
            }

            public void argHttpFailureCallbak(ArgHTTPError error) {
                result.complete(error);
            }
        });
        Object out = result.get(10, TimeUnit.SECONDS);
        // An ArgHTTPError fails the test with its text, so callers get only the success value.
        assertFalse(String.valueOf(out), out instanceof ArgHTTPError);
        // Unchecked cast to the caller's type; the success object is returned as the SDK handed it
        // over.
        return (T) out;
    }

    @Test
    public void aRoomGroupOpensWithItsLightsWhichSwitchAndLeaveTheGroup() throws Exception {
        kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("roomId").getAsString();
        MeshNodes.reset();
        // Two lights at 0x20 and 0x21, registered as "light-32" and "light-33" with placeholders
        // "ph-32" and "ph-33".
        MeshNodes.Node a = light(kitchen, "A4:C1:38:00:01:01", 0x20);
        MeshNodes.Node b = light(kitchen, "A4:C1:38:00:01:02", 0x21);
        // The group must be created in the cloud before the main screen starts, so the room grid
        // shows its tile.
        ArgMeshGroup group = call(c -> new ArgMeshRequest().createMeshGroup(house.id, "Kitchen lights", "", "8", kitchen, 0, c));
        // Joins both lights by the placeholder ids that light() gave them.
        call(c -> new ArgMeshRequest().joinMeshGroup(group.getId(), "ph-32,ph-33", c));
        // The nodes on air are given the group address as well, matching the cloud membership.
        a.groups.add(group.getGroupAddress());
        b.groups.add(group.getGroupAddress());
        startMain();
        // Both nodes get the house's network key once the app's network exists.
        a.netKey = b.netKey = BleMeshController.getInstance().getMeshNetwork().getNetKey(0).getKey();
        mainController.pause().resume();
        Britetro_HomeDevicesFragment grid = openRoom("Kitchen", kitchen);
        // Waits for the second light so that both members are online before the group is opened.
        waitFor(() -> MeshController.InstanceHolder.instance.isOnline(0x21));
        int tile = 0;
        // Finds the group's tile among the grid items.
        while (!(grid.adapter.items.get(tile) instanceof Britetro_MeshGroupModel)) {
            tile++;
        }
        // A long press opens the group's detail dialog, taken as the latest dialog shown.
        row(grid.recyclerView, tile).performLongClick();
        RoomGroupDetailDialog detail = (RoomGroupDetailDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> detail.deviceAdapter.getData().size() == 2);
        assertEquals("Kitchen lights", detail.binding.tvGroupName.getText().toString());
        RecyclerView list = detail.binding.rvDeviceList;

        // A tap on the first member's card switches that light on.
        row(list, 0).findViewById(R.id.cl_device_card).performClick();
        waitFor(() -> a.onOff[0] == 1);

        // A long press on the second card marks it for removal from the group.
        row(list, 1).findViewById(R.id.cl_device_card).performLongClick();
        tapShown(detail.binding.llRemoveDeviceFromGroup, main.getString(R.string.remove_from_gorup));
        shadowOf(Looper.getMainLooper()).idle();
        confirm(main.getSupportFragmentManager(), "dialogRemoveDeviceConfirm");
        // The node leaves the group on air first, then the dialog's list drops it.
        waitFor(() -> !b.groups.contains(group.getGroupAddress()));
        waitFor(() -> detail.deviceAdapter.getData().size() == 1);
        // Raw cast of the callback, since the cloud's member list is read here as a plain List.
        List<?> members = MeshJobsTest.<List<?>>call(c -> new ArgMeshRequest().queryMeshGroupDevice(group.getId(), (ArgHttpCallback) c));
        assertEquals(1, members.size());
        // The close icon dismisses the dialog.
        tapShown(detail.binding.ivClose, main.getString(R.string.icon_close));
        assertFalse(detail.isShowing());
    }

    @Test
    public void batchDevicesAreAssignedTheirRooms() throws Exception {
        // The room is added before startMain, so the room choices on the rooms screen include it.
        kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("roomId").getAsString();
        startMain();
        Britetro_BleDeviceActivity scan = openScan(ARouter.getInstance().build("/device/ble_scan").withString("wifiName", "Home")
                .withString("password", "secret12").withBoolean("single", false).withBoolean("isMesh", false));
        // Two Wi-Fi plugs, each with its own name, MAC and device id, "plug-1" and "plug-2".
        List<BleWifiDevice> plugs = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            BleWifiDevice plug = new BleWifiDevice("SOLVOVEX_0" + i + "23456789ABCD");
            String deviceId = "plug-" + i;
            // once on the router, the device reports its pairing token to the cloud
            plug.joined = token -> cloud.pairing.tokens.put(token, deviceId);
            // When the app connects over GATT, the plug's service and notify characteristic
            // appear, the plug wraps the app's callback, and the link connects.
            shadowOf(advertise("A4:C1:38:00:02:0" + i, plug.name)).setGattConnectionInterceptor(gatt -> {
                ShadowBluetoothGatt link = shadowOf(gatt);
                link.addDiscoverableService(plug.service);
                link.allowCharacteristicNotification(plug.notify);
                // Wrapping the callback lets the plug answer the app's writes.
                link.setGattCallback(plug.attach(link.getGattCallback()));
                gatt.connect();
            });
            plugs.add(plug);
        }
        // as a user does, "Add all" only once every device is listed and the scan is over (its button enabled
        // again): each device found puts a new list screen in place, also over the screen that "Add all" opens
        waitFor(() -> shown(scan) instanceof Britetro_BleDeviceListFragment
                && ((TextView) ((Britetro_BleDeviceListFragment) shown(scan)).adapter.getHeaderLayout().getChildAt(0)).getText()
                        .toString().equals(scan.getString(R.string.device_scan_result, 2))
                && ((Britetro_BleDeviceListFragment) shown(scan)).binding.bleList.nextButton.isEnabled());
        // "Add all" in the toolbar opens the multi-select list of the found plugs.
        tapShown(((Britetro_BleDeviceListFragment) shown(scan)).binding.tbToolbar.rightView, scan.getString(R.string.ble_device_config_all));
        waitFor(() -> shown(scan) instanceof Britetro_BleSingleDeviceListSelectFragment
                && ((Britetro_BleSingleDeviceListSelectFragment) shown(scan)).adapter.getData().size() == 2);
        Britetro_BleSingleDeviceListSelectFragment select = (Britetro_BleSingleDeviceListSelectFragment) shown(scan);
        // Select all, then configure all, sends both plugs the router name and password.
        tapShown(select.binding.tbToolbar.rightView, select.getString(R.string.action_select_all));
        tapShown(select.binding.bleList.nextButton, select.getString(R.string.ble_device_config_all));
        waitFor(() -> {
            View ring = select.bleHelper.progressBar;
            ring.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
            return shown(scan) instanceof Britetro_MultiSelectRoomFragment;
        });
        Britetro_MultiSelectRoomFragment rooms = (Britetro_MultiSelectRoomFragment) shown(scan);
        // Waits until both plugs succeed and the room choices have loaded, since the tags below
        // are built from them.
        waitFor(() -> rooms.successAdapter.getData().size() == 2 && !rooms.successAdapter.homeRooms.isEmpty());
        // Each plug received the router details given in the route.
        assertEquals("Home", plugs.get(0).ssid);
        assertEquals("secret12", plugs.get(1).password);

        // Rows 1 and 2 are the two plugs, after the list's header.
        for (int position = 1; position <= 2; position++) {
            ViewGroup tags = row(rooms.binding.rvSuccessList, position).findViewById(R.id.fl_room_select);
            int kitchenTag = 0;
            // Finds the kitchen's index in homeRooms; the tags in each row are tapped at that same
            // index.
            while (!kitchen.equals(rooms.successAdapter.homeRooms.get(kitchenTag).getRoomID())) {
                kitchenTag++;
            }
            tapShown(tags.getChildAt(kitchenTag), rooms.successAdapter.homeRooms.get(kitchenTag).getRoomName());
        }
        // Save sends the chosen rooms to the cloud.
        tapShown(rooms.binding.tbToolbar.rightView, rooms.getString(R.string.common_action_save));

        // Done once both cloud records name the kitchen as their room.
        waitFor(() -> kitchen.equals(roomOf("plug-1")) && kitchen.equals(roomOf("plug-2")));
    }

    private String roomOf(String deviceId) {
        JsonObject device = cloud.pairing.devices.get(deviceId);
        // Null when the cloud has no such device or its roomId is JSON null; otherwise the room id
        // as a string.
        return device == null || device.get("roomId").isJsonNull() ? null : device.get("roomId").getAsString();
    }
}
