package ai.solvovex.app.britetro.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.app.britetro.configuration.Britetro_DeviceCopyOrReplaceProgressActivity;
import ai.solvovex.android.mesh.BleMeshController;
import ai.solvovex.android.mesh.utils.MeshParserUtils;
import ai.solvovex.app.britetro.configuration.Britetro_ValidateDeviceActivity;
import ai.solvovex.app.britetro.configuration.Britetro_BleDeviceActivity;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_SelectDeviceForCopyOrReplaceFragment;
import app.device.mesh.setup.MeshStatusCallback;
import app.mesh.group.MeshController;
import com.dorrovo.argracesdk.mesh.ArgMeshRequest;
import com.dorrovo.argracesdk.mesh.entity.ArgMeshGroup;
import com.dorrovo.argracesdk.network.callback.ArgHttpCallback;
import com.google.gson.JsonParser;
import meshnodes.MeshNodes;
import ai.solvovex.app.britetro.configuration.Britetro_DeviceModeActivity;
import ai.solvovex.app.britetro.configuration.Britetro_485ConnectActivity;
import ai.solvovex.app.britetro.configuration.Britetro_ZigbeeConnectActivity;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment;
import ai.solvovex.app.britetro.configuration.data.model.BleDeviceModel;
import ai.solvovex.app.britetro.configuration.Britetro_WifiActivity;
import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyNameFragment;
import ai.solvovex.app.britetro.devices.fragment.Britetro_DeviceModifyRoomFragment;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.ota.BatchOtaActivity;
import ai.solvovex.app.britetro.main.ui.home.ota.OtaRoomDetailActivity;
import ai.solvovex.app.britetro.main.ui.home.data.RoomOtaCountModel;
import ai.solvovex.app.britetro.main.ui.me.Britetro_MeFragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesAdapter;
import ai.solvovex.app.britetro.main.ui.home.tabs.Britetro_HomeDevicesFragment;
import ai.solvovex.app.britetro.react.ReactActivity;
import ai.solvovex.app.britetro.room.Britetro_MultiFloorAdapter;
import ai.solvovex.app.britetro.room.Britetro_NewRoomActivity;
import ai.solvovex.app.britetro.widget.CommonDialog;
import ai.star.oem.R;

import app.britetro.ui.dialog.FirmwareForceUpdateDialog;
import app.device.api.DeviceRepository2;
import app.mesh.group.MeshController;
import app.mesh.provision.BleManagerHolder;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.dorrovo.argracesdk.device.entity.ArgDevice;
import com.dorrovo.argracesdk.product.entity.ArgChildProduct;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import meshnodes.MeshNodes;

/** The device and firmware jobs, driven from the signed-in home tab against the stand-in cloud. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    private static final String PHONE = "13800000003";
    private static final String PASSWORD = "Passw0rd1";
    private CloudServer cloud;
    private HouseRoutes.House house;
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        HomeTabTest.agreePrivacy();
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        cloud = CloudServer.startForSdk();
        cloud.accounts.register(PHONE, PASSWORD);
        HomeTabTest.signIn(PHONE, PASSWORD);
        house = cloud.houses.defaultHouse(PHONE);
    }

    @After
    public void tearDown() {
        // the screens go, so that none lays itself out or calls the cloud in a later test
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        screens.clear();
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        HomeTabTest.waitFor(15000, condition);
    }

    private static <T extends Activity> ActivityController<T> setup(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen;
    }

    private static Britetro_HomeV1Fragment home() throws InterruptedException {
        MainActivity main = setup(MainActivity.class, null).get();
        waitFor(() -> main.findFragmentByClass(Britetro_HomeV1Fragment.class) != null);
        return (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class);
    }

    private static Intent next(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    // Me -> firmware OTA -> the room with this many upgradable lights: its batch OTA screen, listing them
    private static BatchOtaActivity batchOtaOfTheRoomWith(MainActivity main, int lights) throws InterruptedException {
        // as a user does, Me is opened once the home tab lists the lights (the room counts look them up)
        Britetro_HomeV1Fragment[] home = {null};
        waitFor(() -> (home[0] = (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class)) != null
                && home[0].viewModel.devicesLiveData.getValue() != null && home[0].viewModel.devicesLiveData.getValue().size() == lights);
        main.findViewById(R.id.ll_me).performClick();
        waitFor(() -> main.findFragmentByClass(Britetro_MeFragment.class) != null);
        ((Britetro_MeFragment) main.findFragmentByClass(Britetro_MeFragment.class)).binding.meFirmwareOta.performClick();
        OtaRoomDetailActivity rooms = open(main, OtaRoomDetailActivity.class);
        int[] row = {-1};
        waitFor(() -> (row[0] = rooms.adapter.getData().indexOf(rooms.adapter.getData().stream()
                .filter(room -> !((RoomOtaCountModel) room).isHeader() && ((RoomOtaCountModel) room).getCount() == lights).findFirst().orElse(null))) >= 0
                && rooms.binding.rvRoomDetail.findViewHolderForAdapterPosition(row[0]) != null);
        rooms.binding.rvRoomDetail.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        BatchOtaActivity batch = open(rooms, BatchOtaActivity.class);
        waitFor(() -> batch.adapter.getData().size() == lights);
        return batch;
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        Intent next = next(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return setup(type, next).get();
    }

    /** Taps the row of the catalogue list that shows the product, by its name. */
    public static void tapProduct(Britetro_DeviceListActivity list, String name) throws InterruptedException {
        int[] position = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.rightMenuAdapter.getItemCount(); i++) {
                Object product = list.rightMenuAdapter.getData().get(i).t;
                if (product instanceof ArgChildProduct && name.equals(((ArgChildProduct) product).getName())) {
                    position[0] = i;
                    list.binding.list.scrollToPosition(i);
                    return list.binding.list.findViewHolderForAdapterPosition(i) != null;
                }
            }
            return false;
        });
        HomeTabTest.tapShown(list.binding.list.findViewHolderForAdapterPosition(position[0]).itemView, name);
    }

    // 51: "+" opens the catalogue; a product opens the setup that its protocol needs
    @Test
    public void addDeviceCatalogueRoutesByProtocol() throws Exception {
        Britetro_HomeV1Fragment home = home();
        home.requireView().findViewById(R.id.btnAdd).performClick();
        Britetro_DeviceListActivity list = open(home.requireActivity(), Britetro_DeviceListActivity.class);
        waitFor(() -> list.leftMenuAdapter.getItemCount() == 2);
        // the toolbar's option asks to reset devices in batch
        HomeTabTest.tapShown(list.binding.tbToolbar.rightView, list.getString(R.string.device_list_batch_reset));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("batch_reset_device") instanceof CommonDialog);
        ((CommonDialog) list.getSupportFragmentManager().findFragmentByTag("batch_reset_device")).dismiss();

        tapProduct(list, "Mesh light");
        Intent mode = next(list);
        assertEquals(Britetro_DeviceModeActivity.class.getName(), mode.getComponent().getClassName());
        assertEquals(6, mode.getIntExtra("mode", 0));

        tapProduct(list, "Wi-Fi plug");
        Intent wifi = next(list);
        assertEquals(Britetro_WifiActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals(3, wifi.getIntExtra("mode", 0));

        // the second menu lists the gateways' products
        waitFor(() -> list.binding.menu.findViewHolderForAdapterPosition(1) != null);
        list.binding.menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        tapProduct(list, "Zigbee sensor");
        // no gateway in the house yet: the app says so instead of opening a setup
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("noGatewayDialog") != null);
        View noGateway = ((CommonDialog) list.getSupportFragmentManager().findFragmentByTag("noGatewayDialog")).requireView();
        assertEquals(list.getString(R.string.no_gateway_title), ((TextView) noGateway.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(list.getString(R.string.no_gateway_tips), ((TextView) noGateway.findViewById(R.id.tvContent)).getText().toString());
        assertNull(shadowOf(list).getNextStartedActivity());

        // 94: the BLE+Wi-Fi plug's Wi-Fi screen warns of a 5 GHz network, then opens its mode screen in mode 3,
        // whose menu item switches to slow flash
        RuntimeEnvironment.getApplication().getSystemService(LocationManager.class).setLocationEnabledForUser(true, android.os.Process.myUserHandle());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo fiveGhz = ShadowWifiInfo.newInstance();
        shadowOf(fiveGhz).setSSID("HomeNet-5G");
        shadowOf(fiveGhz).setFrequency(5180);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(fiveGhz);
        Britetro_WifiActivity wifiScreen = setup(Britetro_WifiActivity.class, wifi).get();
        waitFor(() -> wifiScreen.wifiScanner.liveWifi.getValue() != null);
        assertEquals(wifiScreen.getString(R.string.device_list_title), wifiScreen.binding.tbToolbar.getTitle().toString());
        wifiScreen.binding.wifiPasswordEdit.setText("s3cret-pass");
        // the cable setup is offered to TCP products only
        assertEquals(View.GONE, wifiScreen.binding.btnWiredConfig.getVisibility());
        HomeTabTest.tapShown(wifiScreen.binding.nextButton, wifiScreen.getString(R.string.common_action_next));
        assertEquals(View.VISIBLE, wifiScreen.binding.text1.getVisibility());
        assertEquals(wifiScreen.getString(R.string.wifi_5g_tips), wifiScreen.binding.text1.getText().toString());
        waitFor(() -> wifiScreen.getSupportFragmentManager().findFragmentByTag("wifi_connection") != null);
        ((CommonDialog) wifiScreen.getSupportFragmentManager().findFragmentByTag("wifi_connection")).requireView().findViewById(R.id.tv_common_close).performClick();
        Intent modeRoute = next(wifiScreen);
        assertEquals(3, modeRoute.getIntExtra("mode", 0));
        Britetro_DeviceModeActivity modeScreen = setup(Britetro_DeviceModeActivity.class, modeRoute).get();
        assertEquals(modeScreen.getString(R.string.device_mode_title), modeScreen.binding.tbToolbar.getTitle().toString());
        View change = shadowOf(modeScreen).getOptionsMenu().findItem(R.id.menu_item_change).getActionView();
        assertEquals(modeScreen.getString(R.string.change_config_mode), ((TextView) change).getText().toString());
        change.performClick();
        assertEquals(Arrays.asList(modeScreen.getString(R.string.slow_flash_mode), modeScreen.getString(R.string.smart_ble_config)), modeScreen.popupWindow.items);
        modeScreen.popupWindow.listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, modeScreen.mode);
        assertEquals(2, modeScreen.getSupportFragmentManager().findFragmentByTag("ap").requireArguments().getInt("mode"));
    }

    // 51, 94: a gateway picked for a Zigbee product leads to the mode screen and the Zigbee add screen through it;
    // one picked for a 485 product leads to the 485 add screen
    @Test
    public void aPickedGatewayLeadsToTheSubDeviceAddScreens() throws Exception {
        addDevice("gw1", "Hall hub").addProperty("protocolType", "Zigbee");
        Britetro_HomeV1Fragment home = home();
        home.requireView().findViewById(R.id.btnAdd).performClick();
        Britetro_DeviceListActivity list = open(home.requireActivity(), Britetro_DeviceListActivity.class);
        waitFor(() -> list.leftMenuAdapter.getItemCount() == 2 && list.binding.menu.findViewHolderForAdapterPosition(1) != null);
        list.binding.menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        tapProduct(list, "Zigbee sensor");
        pickGateway(list, "Hall hub");
        Britetro_DeviceModeActivity mode = open(list, Britetro_DeviceModeActivity.class);
        assertEquals(5, mode.mode);
        assertEquals("gw1", mode.deviceId);
        Britetro_DeviceModeFragment guide = (Britetro_DeviceModeFragment) mode.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        guide.binding.checkboxText.performClick();
        guide.binding.nextButton.performClick();
        Intent zigbee = next(mode);
        assertEquals(Britetro_ZigbeeConnectActivity.class.getName(), zigbee.getComponent().getClassName());
        assertEquals(2, zigbee.getIntExtra("type", 0));
        assertEquals("gw1", zigbee.getStringExtra("deviceId"));

        tapProduct(list, "485 gateway");
        pickGateway(list, "Hall hub");
        Intent rs485 = next(list);
        assertEquals(Britetro_485ConnectActivity.class.getName(), rs485.getComponent().getClassName());
        assertEquals("gw1", rs485.getStringExtra("deviceId"));
        assertEquals("gateway_485", rs485.getStringExtra("productKey"));
    }

    /** Taps the gateway's row in the picker that the catalogue opens. */
    private static void pickGateway(Britetro_DeviceListActivity list, String name) throws InterruptedException {
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("gatelistDialog") != null
                && list.getSupportFragmentManager().findFragmentByTag("gatelistDialog").getView() != null);
        View picker = list.getSupportFragmentManager().findFragmentByTag("gatelistDialog").requireView();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView rows = picker.findViewById(R.id.list_gateway);
        HomeTabTest.tapShown(rows.getChildAt(0), name);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // 51, 94: each product routes with its own template, and the mode screen shows that template's guide;
    // a Wi-Fi product hands its template's configs on to the Wi-Fi screen
    @Test
    public void productsRouteWithTheirTemplatesAndGuides() throws Exception {
        cloud.devices.addProduct(0, "plug_ap", "AP plug", "WiFi", "1", 105);
        Britetro_HomeV1Fragment home = home();
        home.requireView().findViewById(R.id.btnAdd).performClick();
        Britetro_DeviceListActivity list = open(home.requireActivity(), Britetro_DeviceListActivity.class);
        tapProduct(list, "Mesh light");
        Intent route = next(list);
        assertEquals(101, route.getIntExtra("templateId", 0));
        Britetro_DeviceModeActivity mode = setup(Britetro_DeviceModeActivity.class, route).get();
        Britetro_DeviceModeFragment guide = (Britetro_DeviceModeFragment) mode.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        waitFor(() -> "Switch the light off and on three times".equals(guide.binding.guideContent.getText().toString()));
        assertEquals("The light flashes quickly", guide.binding.checkboxText.getText().toString());

        tapProduct(list, "AP plug");
        Intent wifi = next(list);
        assertEquals(Britetro_WifiActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals(105, wifi.getIntExtra("templateId", 0));
        assertEquals("[]", wifi.getStringExtra("configsArray"));
    }

    /** A mesh gateway in the first room, kept by the cloud as it keeps paired devices. */
    private JsonObject addDevice(String deviceId, String name) {
        JsonObject room = house.rooms.get(0);
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", deviceId);
        device.addProperty("placeHolderId", "ph-" + deviceId);
        device.addProperty("name", name);
        device.addProperty("houseId", house.id);
        device.addProperty("roomId", room.get("id").getAsString());
        device.addProperty("productKey", "light_mesh");
        device.addProperty("protocolType", "BLE Mesh");
        device.addProperty("nodeType", "1");
        device.addProperty("meshPrimaryAddress", 2 + cloud.pairing.devices.size());
        device.addProperty("version", "1.0.0");
        device.addProperty("modelId", "101");
        device.addProperty("sort", String.valueOf(cloud.pairing.devices.size()));
        device.add("subDeviceList", new JsonArray());
        device.addProperty("onlineState", "1");
        device.addProperty("meshDevKey", "00112233445566778899AABBCCDDEEFF");
        cloud.pairing.devices.put(deviceId, device);
        if (!room.has("devices")) {
            room.add("devices", new JsonArray());
        }
        room.getAsJsonArray("devices").add(device);
        return device;
    }

    /** Taps the device's tile on the home tab, as the user opens a device. */
    private static void tapDevice(Britetro_HomeV1Fragment home, String deviceId) throws InterruptedException {
        int[] position = {-1};
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                if (tab instanceof Britetro_HomeDevicesFragment && ((Britetro_HomeDevicesFragment) tab).adapter != null) {
                    Britetro_HomeDevicesAdapter adapter = ((Britetro_HomeDevicesFragment) tab).adapter;
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        Object item = adapter.getItem(i);
                        if (item instanceof Britetro_HomeDeviceModel && deviceId.equals(((Britetro_HomeDeviceModel) item).getDeviceID())) {
                            position[0] = i;
                            list[0] = ((Britetro_HomeDevicesFragment) tab).recyclerView;
                            return list[0].findViewHolderForAdapterPosition(i) != null;
                        }
                    }
                }
            }
            return false;
        });
        list[0].findViewHolderForAdapterPosition(position[0]).itemView.performClick();
    }

    // 52: a tap on a mesh gateway's tile opens its detail
    @Test
    public void deviceTileOpensItsDetail() throws Exception {
        addDevice("dev1", "Hall gateway");
        Britetro_HomeV1Fragment home = home();
        tapDevice(home, "dev1");
        Britetro_DeviceDetailActivity detail = open(home.requireActivity(), Britetro_DeviceDetailActivity.class);
        waitFor(() -> detail.viewModel.device.getValue() != null);
        assertEquals("Hall gateway", detail.binding.itemDeviceName.getDetailText());
        waitFor(() -> "Living room".equals(detail.binding.itemDeviceInRoom.getDetailText()));
        // the motion-alarm rows, which nothing in the detail shows or handles, stay hidden
        assertFalse(detail.binding.itemMoveAlarmPush.isShown() || detail.binding.itemAlarmPushTime.isShown() || detail.binding.tvAlarmPushTip.isShown());
    }

    private Britetro_DeviceDetailActivity openDetail(String deviceId) throws InterruptedException {
        Britetro_HomeV1Fragment home = home();
        tapDevice(home, deviceId);
        Britetro_DeviceDetailActivity detail = open(home.requireActivity(), Britetro_DeviceDetailActivity.class);
        waitFor(() -> detail.viewModel.device.getValue() != null);
        return detail;
    }

    // 52, 53: rename from the detail; the cloud keeps the name and the detail shows it
    @Test
    public void renameFromTheDetail() throws Exception {
        JsonObject device = addDevice("dev1", "Hall gateway");
        Britetro_DeviceDetailActivity detail = openDetail("dev1");
        HomeTabTest.tapShown(detail.binding.itemDeviceName, detail.getString(R.string.device_name_label));
        Britetro_DeviceModifyActivity modify = open(detail, Britetro_DeviceModifyActivity.class);
        Britetro_DeviceModifyNameFragment name = (Britetro_DeviceModifyNameFragment) modify.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        name.binding.deviceName.setText("Porch gateway");
        HomeTabTest.tapShown(modify.binding.tbToolbar.rightView, modify.getString(R.string.common_action_save));
        waitFor(modify::isFinishing);
        assertEquals("Porch gateway", device.get("name").getAsString());
        waitFor(() -> "Porch gateway".equals(detail.binding.itemDeviceName.getDetailText()));
    }

    // 52: the frequently-used switch adds the device to the house's list and takes it off again
    @Test
    public void frequentlyUsedSwitchFollowsTheCloud() throws Exception {
        addDevice("dev1", "Hall gateway");
        Britetro_DeviceDetailActivity detail = openDetail("dev1");
        detail.binding.itemFrequentlyUsed.checkBox.performClick();
        waitFor(() -> cloud.devices.frequentlyUsed.getOrDefault(house.id, new java.util.ArrayList<>()).contains("ph-dev1"));
        detail.binding.itemFrequentlyUsed.checkBox.performClick();
        waitFor(() -> cloud.devices.frequentlyUsed.get(house.id).isEmpty());
    }

    // 52: remove the device: the cloud unbinds it and the app goes home
    @Test
    public void removeUnbindsTheDevice() throws Exception {
        addDevice("dev1", "Hall gateway");
        Britetro_DeviceDetailActivity detail = openDetail("dev1");
        detail.binding.btnRemoveDevice.performClick();
        CommonDialog dialog = (CommonDialog) detail.getSupportFragmentManager().findFragmentByTag("dialogDelete");
        dialog.requireView().findViewById(R.id.tv_common_define).performClick();
        waitFor(() -> !cloud.pairing.devices.containsKey("dev1"));
        // the device is gone, so the app goes back to the home screen
        open(detail, MainActivity.class);
    }

    // 101: a newer firmware shows on the device's firmware row; the update runs in the cloud until the device has it
    @Test
    public void firmwareUpdateRunsToTheNewVersion() throws Exception {
        JsonObject device = addDevice("dev1", "Hall gateway");
        cloud.devices.publishFirmware("light_mesh", "1.0.1", false);
        Britetro_DeviceDetailActivity detail = openDetail("dev1");
        waitFor(() -> detail.binding.itemBleFirmwareUpdate.redDotView.getVisibility() == View.VISIBLE);
        assertEquals("1.0.0", detail.binding.itemBleFirmwareUpdate.getDetailText());

        HomeTabTest.tapShown(detail.binding.itemBleFirmwareUpdate, detail.getString(R.string.firmware_update));
        Britetro_DeviceUpdateActivity update = open(detail, Britetro_DeviceUpdateActivity.class);
        List<Integer> seen = new ArrayList<>();
        long end = System.currentTimeMillis() + 30000;
        while (update.binding.tvUpdateResult.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            // the screen asks for the progress every few seconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (seen.isEmpty() || seen.get(seen.size() - 1) != update.viewModel.updateProgress) {
                seen.add(update.viewModel.updateProgress);
            }
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, update.binding.tvUpdateResult.getVisibility());
        assertEquals(Arrays.asList(0, 25, 50, 75, 100), seen);
        assertEquals("1.0.1", device.get("version").getAsString());
        assertTrue(update.binding.tvUpdateVersion.getText().toString().contains("1.0.1"));
        HomeTabTest.tapShown(update.binding.btnComplete, update.getString(R.string.common_action_done));
        assertTrue(update.isFinishing());
    }

    /**
     * Mesh lights of the house (dev1, dev2, ...) at firmware 1.0.0002 whose nodes are on air, and
     * the main screen logged in to the mesh through the first, as when the user comes back to the app.
     */
    private MainActivity lightsInRange(String... macs) throws InterruptedException {
        MeshNodes.reset();
        BleMeshController.getInstance().reset();
        // the new radio stand-in answers the controller, as at the app's start
        BleMeshController.getInstance().init(RuntimeEnvironment.getApplication());
        MeshController.InstanceHolder.instance.localOnline.clear();
        // the house whose network the home screen set up last, so that it sets this one up
        MeshController.InstanceHolder.instance.deviceType = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // room for the firmware download, in this test's application (the view models' factory keeps the first)
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 1024, 1024, 1024);
        List<MeshNodes.Node> nodes = new ArrayList<>();
        for (int i = 0; i < macs.length; i++) {
            JsonObject device = addDevice("dev" + (i + 1), "Light " + (i + 1));
            device.addProperty("nodeType", "0");
            device.addProperty("mac", macs[i]);
            device.addProperty("version", "1.0.0002");
            nodes.add(MeshNodes.getInstance().addProvisionedNode(macs[i], null, device.get("meshPrimaryAddress").getAsInt(),
                    MeshParserUtils.toByteArray(device.get("meshDevKey").getAsString()), 1));
        }
        ActivityController<MainActivity> main = setup(MainActivity.class, null);
        waitFor(() -> BleMeshController.getInstance().getMeshNetwork() != null);
        for (MeshNodes.Node node : nodes) {
            node.netKey = BleMeshController.getInstance().getMeshNetwork().getNetKey(0).getKey();
        }
        main.pause().resume();
        waitFor(() -> BleMeshController.getInstance().getDirectDeviceAddress() == nodes.get(0).address);
        return main.get();
    }

    // 101: near-field update of a mesh light: the firmware is downloaded, sent to the node over GATT, the node reboots with it and the cloud gets the new version
    @Test
    public void nearFieldUpdateSendsTheFirmwareToTheLight() throws Exception {
        cloud.devices.publishFirmware("light_mesh", "1.0.0003", false);
        MainActivity main = lightsInRange("A4:C1:38:00:01:01");
        // a light's tile switches it; its panel opens the detail by the route
        ARouter.getInstance().build("/device/detail").withString("deviceId", "dev1").navigation(main);
        Britetro_DeviceDetailActivity detail = open(main, Britetro_DeviceDetailActivity.class);
        waitFor(() -> detail.binding.itemBleFirmwareUpdate.redDotView.getVisibility() == View.VISIBLE);
        detail.binding.itemBleFirmwareUpdate.performClick();
        Britetro_DeviceUpdateActivity update = open(detail, Britetro_DeviceUpdateActivity.class);
        assertTrue(update.isUpdateNearField);
        // after the transfer the app reconnects and asks the node for its version every 3 s
        long end = System.currentTimeMillis() + 40000;
        while (update.binding.tvUpdateResult.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(update.getString(R.string.device_upgrade_success), update.binding.tvUpdateResult.getText().toString());
        assertEquals(3, MeshNodes.getInstance().findByMac("A4:C1:38:00:01:01").version[2]);
        assertEquals("1.0.0003", cloud.pairing.devices.get("dev1").get("version").getAsString());
    }

    // 54: "about" shows the device's id, and a tap copies it
    @Test
    public void aboutShowsAndCopiesTheDeviceId() throws Exception {
        addDevice("dev1", "Hall gateway");
        Britetro_DeviceDetailActivity detail = openDetail("dev1");
        HomeTabTest.tapShown(detail.binding.itemDeviceAbout, detail.getString(R.string.device_about));
        Britetro_DeviceAboutActivity about = open(detail, Britetro_DeviceAboutActivity.class);
        waitFor(() -> "dev1".equals(about.binding.deviceuuid.getDetailText()));
        HomeTabTest.tapShown(about.binding.deviceuuid, about.getString(R.string.device_about_id));
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("dev1", clipboard.getText().toString());
    }

    /** Waits for the room's row in a room list, and gives its view. */
    public static View roomRow(Britetro_MultiFloorAdapter rooms, RecyclerView list, String name) throws InterruptedException {
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < rooms.getItemCount(); i++) {
                if (rooms.getData().get(i).data != null && name.equals(rooms.getData().get(i).data.getName())) {
                    row[0] = i;
                    return list.findViewHolderForAdapterPosition(i) != null;
                }
            }
            return false;
        });
        return list.findViewHolderForAdapterPosition(row[0]).itemView;
    }

    /** The room choice that pairing opens for the new device (as the mesh setup's next step routes it). */
    private Britetro_SelectRoomActivity selectRoom(String deviceId, String name) throws InterruptedException {
        Britetro_HomeV1Fragment home = home();
        // the home tab has loaded this house's devices (the SDK's device cache may still hold the last session's)
        waitFor(() -> home.viewModel.devicesLiveData.getValue() != null
                && home.viewModel.devicesLiveData.getValue().stream().anyMatch(d -> deviceId.equals(d.getDeviceID())));
        Intent route = new Intent(home.requireActivity(), Britetro_SelectRoomActivity.class)
                .putExtra("deviceId", deviceId).putExtra("name", name).putExtra("meshPrimaryAddress", 2).putExtra("netId", 1);
        return setup(Britetro_SelectRoomActivity.class, route).get();
    }

    // 55: after pairing, the room the user picks is kept by the cloud, then the device's name is asked
    @Test
    public void selectRoomAfterPairingKeepsTheRoom() throws Exception {
        String kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("id").getAsString();
        JsonObject device = addDevice("dev1", "Hall gateway");
        Britetro_SelectRoomActivity select = selectRoom("dev1", "Hall gateway");
        assertEquals(select.getString(R.string.select_room_title), select.binding.tbToolbar.getTitle().toString());
        View row = roomRow(select.roomAdapter, select.binding.list, "Kitchen");
        // a room to pick offers no Delete, and the floor's add-room entry reads as one
        assertTrue(!row.findViewById(R.id.btn_swipe_delete).isShown());
        int add = select.roomAdapter.getItemCount() - 1;
        assertNull(select.roomAdapter.getData().get(add).data.getId());
        HomeTabTest.tapShown(select.binding.list.findViewHolderForAdapterPosition(add).itemView, select.getString(R.string.new_room_title));
        assertEquals(Britetro_NewRoomActivity.class.getName(), next(select).getComponent().getClassName());
        HomeTabTest.tapShown(row, "Kitchen");
        waitFor(() -> kitchen.equals(device.get("roomId").getAsString()));
        Intent name = next(select);
        assertEquals(Britetro_DeviceNameActivity.class.getName(), name.getComponent().getClassName());
        assertEquals(kitchen, name.getStringExtra("roomId"));
    }

    // 56: the name screen after the room choice: the cloud keeps the name the user gives
    @Test
    public void deviceNameAfterPairingIsKept() throws Exception {
        cloud.houses.addRoom(house, "Kitchen", "1");
        JsonObject device = addDevice("dev1", "Hall gateway");
        Britetro_SelectRoomActivity select = selectRoom("dev1", "Hall gateway");
        roomRow(select.roomAdapter, select.binding.list, "Kitchen").performClick();
        Britetro_DeviceNameActivity name = open(select, Britetro_DeviceNameActivity.class);
        assertEquals("Hall gateway", name.binding.edit.getText().toString());
        assertEquals(name.getString(R.string.hint_name), name.binding.edit.getHint().toString());
        assertEquals(name.getString(R.string.device_name_title), name.binding.tbToolbar.getTitle().toString());
        name.binding.edit.setText(" Porch light ");
        HomeTabTest.tapShown(name.binding.nextButton, name.getString(R.string.common_action_next));
        waitFor(name::isFinishing);
        assertEquals("Porch light", device.get("name").getAsString());
    }

    // 57: a Zigbee gateway's tile opens its page, which lists the sub-devices registered through it
    @Test
    public void gatewayPageListsItsSubDevices() throws Exception {
        addDevice("gw1", "Zigbee gateway").addProperty("meshPrimaryAddress", 0);
        JsonObject sensor = addDevice("zb1", "Door sensor");
        sensor.addProperty("nodeType", "0");
        sensor.addProperty("meshPrimaryAddress", 0);
        cloud.pairing.offerSubDevice("gw1", "zb1", "sensor_zigbee", "Door sensor", 1);
        Britetro_HomeV1Fragment home = home();
        tapDevice(home, "gw1");
        Britetro_GatewayDetailActivity gateway = open(home.requireActivity(), Britetro_GatewayDetailActivity.class);
        waitFor(() -> gateway.gatewayDevice != null);
        assertEquals(1, gateway.nodesAdapter.getItemCount());
        assertEquals("Door sensor", ((ArgDevice) gateway.nodesAdapter.getItem(0)).getName());

        // the add button's sheet tells its two choices apart: a product from the catalogue, or the Zigbee search at once
        HomeTabTest.tapShown(gateway.binding.tvAddNode, gateway.getString(R.string.gateway_add_sub_device));
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabTest.tapShown(gateway.addNodeDialog.requireView().findViewById(R.id.tv_add_node), gateway.getString(R.string.gateway_add_node_by_product));
        Intent catalogue = next(gateway);
        assertEquals(Britetro_DeviceListActivity.class.getName(), catalogue.getComponent().getClassName());
        assertEquals(1, catalogue.getIntExtra("fromWhich", 0));
        HomeTabTest.tapShown(gateway.binding.tvAddNode, gateway.getString(R.string.gateway_add_sub_device));
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabTest.tapShown(gateway.addNodeDialog.requireView().findViewById(R.id.tv_immediate_add_node), gateway.getString(R.string.gateway_add_node_now));
        Intent zigbee = next(gateway);
        assertEquals(Britetro_ZigbeeConnectActivity.class.getName(), zigbee.getComponent().getClassName());
        assertEquals(2, zigbee.getIntExtra("type", 0));
        // the toolbar's option opens the gateway's settings
        HomeTabTest.tapShown(gateway.binding.tbToolbar.rightView, gateway.getString(R.string.settings));
        assertEquals(Britetro_DeviceDetailActivity.class.getName(), next(gateway).getComponent().getClassName());
    }

    // 57: a tap on a sub-node of the gateway's page opens the node's panel, downloaded for its product
    @Test
    public void gatewaySubNodeOpensItsPanel() throws Exception {
        addDevice("gw1", "Zigbee gateway").addProperty("meshPrimaryAddress", 0);
        JsonObject sensor = addDevice("zb1", "Door sensor");
        sensor.addProperty("nodeType", "0");
        sensor.addProperty("meshPrimaryAddress", 0);
        sensor.addProperty("productKey", "sensor_zigbee");
        cloud.pairing.offerSubDevice("gw1", "zb1", "sensor_zigbee", "Door sensor", 1);
        Britetro_HomeV1Fragment home = home();
        tapDevice(home, "gw1");
        Britetro_GatewayDetailActivity gateway = open(home.requireActivity(), Britetro_GatewayDetailActivity.class);
        waitFor(() -> gateway.gatewayDevice != null && gateway.binding.list.findViewHolderForAdapterPosition(0) != null);
        // Robolectric's disk reports no free space, and the downloader checks room for the package first
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1024, 1024, 1024);
        gateway.binding.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent panel = next(gateway);
        assertEquals(ReactActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals("Panel_sensor_zigbee", panel.getStringExtra("moduleName"));
    }

    // 58: an empty house offers the virtual experience; its grid lists the demo devices, and a tap flips a tile's switch
    @Test
    public void virtualExperienceTogglesADemoDevice() throws Exception {
        Britetro_HomeV1Fragment home = home();
        View[] card = new View[1];
        waitFor(() -> {
            for (Fragment tab : home.getChildFragmentManager().getFragments()) {
                if (tab instanceof Britetro_HomeDevicesFragment && ((Britetro_HomeDevicesFragment) tab).adapter != null) {
                    Britetro_HomeDevicesAdapter adapter = ((Britetro_HomeDevicesFragment) tab).adapter;
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        RecyclerView.ViewHolder holder = ((Britetro_HomeDevicesFragment) tab).recyclerView.findViewHolderForAdapterPosition(i);
                        if (adapter.getItemViewType(i) == 1 && holder != null) {
                            card[0] = holder.itemView.findViewById(R.id.ll_virtual_experience);
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        card[0].performClick();
        Britetro_DeviceVirtualActivity virtual = open(home.requireActivity(), Britetro_DeviceVirtualActivity.class);
        waitFor(() -> virtual.adapter.getItemCount() == 2 && virtual.binding.list.findViewHolderForAdapterPosition(0) != null);
        Britetro_HomeDeviceModel light = (Britetro_HomeDeviceModel) virtual.adapter.getItem(0);
        assertEquals("Demo light", light.getDeviceName());
        int white = virtual.getColor(R.color.color_FFFFFFFF);
        int dark = virtual.getColor(R.color.color_FF181818);
        // off: the dark card with white text
        android.widget.TextView name = virtual.binding.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_device_device_name);
        assertEquals(white, name.getCurrentTextColor());
        virtual.binding.list.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> virtual.binding.list.findViewHolderForAdapterPosition(0) != null && ((android.widget.TextView) virtual.binding.list
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_device_device_name)).getCurrentTextColor() == dark);
        assertTrue(light.isPropertySwitchOn());
    }

    // 60: the alarm push window (its screen has no caller yet): the cloud keeps the start, end and days, and the caller gets them back
    @Test
    public void alarmPushWindowIsKept() throws Exception {
        Intent route = new Intent(RuntimeEnvironment.getApplication(), Britetro_AlarmPushTimeSettingActivity.class).putExtra("deviceId", "cam1")
                .putExtra("startTimeArr", new String[] {"22", "00"}).putExtra("endTimeArr", new String[] {"06", "30"}).putExtra("repeatTime", new int[] {1, 3, 5});
        Britetro_AlarmPushTimeSettingActivity window = setup(Britetro_AlarmPushTimeSettingActivity.class, route).get();
        // the repeat row opens the week (Sunday first); Tuesday is toggled on and confirmed
        HomeTabTest.tapShown(window.binding.rlRepeat, window.getString(R.string.alarm_push_repeat));
        View week = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        View tuesday = ((android.widget.ListView) week.findViewById(R.id.lv_select_building)).getChildAt(2);
        HomeTabTest.tapShown(tuesday.findViewById(R.id.constaint_view), "Tue");
        assertTrue(tuesday.findViewById(R.id.imgview_week).isSelected());
        HomeTabTest.tapShown(week.findViewById(R.id.tv_confirm), window.getString(R.string.common_action_confirm));
        HomeTabTest.tapShown(window.binding.tbToolbar.rightView, window.getString(R.string.common_action_save));
        waitFor(window::isFinishing);
        JsonObject kept = cloud.devices.alarmSets.get("cam1");
        assertEquals("22:00:00", kept.get("alarmStartTime").getAsString());
        assertEquals("06:30:00", kept.get("alarmEndTime").getAsString());
        assertEquals("[1,2,3,5]", kept.get("alarmWeek").toString());
        assertEquals(258, shadowOf(window).getResultCode());
        assertEquals("[1, 2, 3, 5]", Arrays.toString(shadowOf(window).getResultIntent().getIntArrayExtra("repeatTime")));
    }

    // 60: a day taken off the week stays off when its row scrolls out and back, and is not saved
    @Test
    public void uncheckedRepeatDayIsNotSaved() throws Exception {
        Intent route = new Intent(RuntimeEnvironment.getApplication(), Britetro_AlarmPushTimeSettingActivity.class).putExtra("deviceId", "cam1")
                .putExtra("startTimeArr", new String[] {"22", "00"}).putExtra("endTimeArr", new String[] {"06", "30"}).putExtra("repeatTime", new int[] {1, 3, 5, 7});
        Britetro_AlarmPushTimeSettingActivity window = setup(Britetro_AlarmPushTimeSettingActivity.class, route).get();
        HomeTabTest.tapShown(window.binding.rlRepeat, window.getString(R.string.alarm_push_repeat));
        View week = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.ListView days = week.findViewById(R.id.lv_select_building);
        HomeTabTest.tapShown(days.getChildAt(0).findViewById(R.id.constaint_view), "Sun");
        days.scrollListBy(days.getHeight());
        days.scrollListBy(-days.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(days.getChildAt(0).findViewById(R.id.imgview_week).isSelected());
        HomeTabTest.tapShown(week.findViewById(R.id.tv_confirm), window.getString(R.string.common_action_confirm));
        HomeTabTest.tapShown(window.binding.tbToolbar.rightView, window.getString(R.string.common_action_save));
        waitFor(window::isFinishing);
        assertEquals("[1,3,5]", cloud.devices.alarmSets.get("cam1").get("alarmWeek").toString());
    }

    // 61: the center panel's menu (its route has no caller yet) opens the family album
    @Test
    public void centerPanelOpensTheFamilyAlbum() throws Exception {
        ARouter.getInstance().build("/center/panel").navigation();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Britetro_CenterPanelActivity panel = setup(Britetro_CenterPanelActivity.class, route).get();
        HomeTabTest.tapShown(panel.binding.itemFamilyAlbum, panel.getString(R.string.family_album));
        assertEquals(Britetro_FamilyAlbumActivity.class.getName(), next(panel).getComponent().getClassName());
    }

    // 53: move the device to another room: the cloud keeps the new room and the detail shows it
    @Test
    public void moveToAnotherRoom() throws Exception {
        JsonObject kitchen = cloud.houses.addRoom(house, "Kitchen", "1");
        JsonObject device = addDevice("dev1", "Hall gateway");
        Britetro_DeviceDetailActivity detail = openDetail("dev1");
        HomeTabTest.tapShown(detail.binding.itemDeviceInRoom, detail.getString(R.string.device_in_room));
        Britetro_DeviceModifyActivity modify = open(detail, Britetro_DeviceModifyActivity.class);
        Britetro_DeviceModifyRoomFragment rooms = (Britetro_DeviceModifyRoomFragment) modify.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        roomRow(rooms.roomAdapter, rooms.binding.roomList, "Kitchen").findViewById(R.id.room_layout).performClick();
        HomeTabTest.tapShown(modify.binding.tbToolbar.rightView, modify.getString(R.string.common_action_save));
        waitFor(() -> kitchen.get("id").getAsString().equals(device.get("roomId").getAsString()));
        waitFor(() -> "Kitchen".equals(detail.binding.itemDeviceInRoom.getDetailText()));
    }

    // 53: a mesh gateway's linked rooms: the cloud's links show picked, and a tap adds a room to them
    @Test
    public void gatewayLinkedRoomsAreKept() throws Exception {
        JsonObject hall = house.rooms.get(0);
        JsonObject kitchen = cloud.houses.addRoom(house, "Kitchen", "1");
        JsonObject device = addDevice("dev1", "Hall gateway");
        JsonArray linked = new JsonArray();
        linked.add(hall.get("roomId"));
        device.add("linkedRoomIds", linked);
        Britetro_DeviceDetailActivity detail = openDetail("dev1");
        HomeTabTest.tapShown(detail.binding.itemDeviceLinkRoom, detail.getString(R.string.device_linked_rooms));
        Britetro_DeviceModifyActivity modify = open(detail, Britetro_DeviceModifyActivity.class);
        Britetro_DeviceModifyRoomFragment rooms = (Britetro_DeviceModifyRoomFragment) modify.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> Boolean.TRUE.equals(rooms.roomAdapter.roomSelections.get(hall.get("roomId").getAsString())));
        roomRow(rooms.roomAdapter, rooms.binding.roomList, "Kitchen").findViewById(R.id.room_layout).performClick();
        HomeTabTest.tapShown(modify.binding.tbToolbar.rightView, modify.getString(R.string.common_action_save));
        waitFor(modify::isFinishing);
        assertEquals(2, device.getAsJsonArray("linkedRoomIds").size());
        assertTrue(device.getAsJsonArray("linkedRoomIds").contains(kitchen.get("roomId")));
    }

    // 103: a forced firmware for a device of the house prompts on the home tab
    @Test
    public void forcedFirmwarePromptsOnTheHomeTab() throws Exception {
        addDevice("dev1", "Hall gateway");
        addDevice("dev2", "Porch gateway");
        cloud.devices.publishFirmware("light_mesh", "1.0.1", true);
        Britetro_HomeV1Fragment home = home();
        waitFor(() -> home.upgradeDialog instanceof FirmwareForceUpdateDialog && home.upgradeDialog.isShowing());
        // the prompt counts the two devices in all, and its Update now opens the first one's update
        View prompt = home.upgradeDialog.getWindow().getDecorView();
        assertTrue(((TextView) prompt.findViewById(R.id.tv_update_tips)).getText().toString().contains(" 2 in all"));
        HomeTabTest.tapShown(prompt.findViewById(R.id.tv_upgrade), home.getString(R.string.update_button_text));
        assertEquals(Britetro_DeviceUpdateActivity.class.getName(), next(home.requireActivity()).getComponent().getClassName());
    }

    // 102: Me, firmware OTA: the rooms with their upgradable counts, then the room's devices with their new versions
    @Test
    public void batchOtaListsTheRoomsAndTheirUpgradableDevices() throws Exception {
        addDevice("dev1", "Hall gateway");
        cloud.devices.publishFirmware("light_mesh", "1.0.1", false);
        MainActivity main = setup(MainActivity.class, null).get();
        main.findViewById(R.id.ll_me).performClick();
        waitFor(() -> main.findFragmentByClass(Britetro_MeFragment.class) != null);
        Britetro_MeFragment me = (Britetro_MeFragment) main.findFragmentByClass(Britetro_MeFragment.class);
        me.binding.meFirmwareOta.performClick();
        OtaRoomDetailActivity rooms = open(main, OtaRoomDetailActivity.class);
        String roomName = house.rooms.get(0).get("name").getAsString();
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < rooms.adapter.getItemCount(); i++) {
                RoomOtaCountModel room = (RoomOtaCountModel) rooms.adapter.getData().get(i);
                if (!room.isHeader() && roomName.equals(room.getRoomName()) && room.getCount() == 1) {
                    row[0] = i;
                    return rooms.binding.rvRoomDetail.findViewHolderForAdapterPosition(i) != null;
                }
            }
            return false;
        });
        rooms.binding.rvRoomDetail.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        BatchOtaActivity batch = open(rooms, BatchOtaActivity.class);
        waitFor(() -> batch.adapter.getData().size() == 1);
        assertEquals("dev1", batch.adapter.getData().get(0).getDeviceId());
        assertEquals("1.0.1", batch.adapter.getData().get(0).getDeviceVersion().getNewFirmwareVersion());
    }

    // 102: batch OTA picks at most 20 devices, whether by hand or by select-all
    @Test
    public void batchOtaPicksAtMostTwentyDevices() throws Exception {
        for (int i = 1; i <= 21; i++) {
            addDevice("dev" + i, "Light " + i);
        }
        cloud.devices.publishFirmware("light_mesh", "1.0.1", false);
        MainActivity main = setup(MainActivity.class, null).get();
        BatchOtaActivity batch = batchOtaOfTheRoomWith(main, 21);
        // the last light is checked by hand, then select-all: the first 20 stay checked, the last is cleared
        String last = batch.adapter.getData().get(20).getDeviceName();
        batch.binding.rvDeviceList.scrollToPosition(21);
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabTest.tapShown(batch.binding.rvDeviceList.findViewHolderForAdapterPosition(21).itemView, last);
        assertTrue(batch.adapter.getData().get(20).isChecked());
        HomeTabTest.tapShown(batch.binding.tbToolbar.rightView, batch.getString(R.string.action_select_all));
        assertEquals(20, batch.adapter.getCheckedCount());
        assertFalse(batch.adapter.getData().get(20).isChecked());
        // with 20 checked, a 21st is refused
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabTest.tapShown(batch.binding.rvDeviceList.findViewHolderForAdapterPosition(21).itemView, last);
        assertEquals(20, batch.adapter.getCheckedCount());
    }

    // 102: batch OTA of a room's lights: a stop halts the transfer with the node on its old firmware; going on brings each light to the new one
    @Test
    public void batchOtaStopsAndGoesOnToEveryLightsNewFirmware() throws Exception {
        cloud.devices.publishFirmware("light_mesh", "1.0.0003", false);
        MainActivity main = lightsInRange("A4:C1:38:00:01:01", "A4:C1:38:00:01:02");
        ReflectionHelpers.setField(BleManagerHolder.Holder.INSTANCE, "bluetoothAdapter", BluetoothAdapter.getDefaultAdapter());
        BatchOtaActivity batch = batchOtaOfTheRoomWith(main, 2);
        HomeTabTest.tapShown(batch.binding.tbToolbar.rightView, batch.getString(R.string.action_select_all));
        HomeTabTest.tapShown(batch.binding.btnConfirm, batch.getString(R.string.batch_ota));
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonDialog) batch.getSupportFragmentManager().findFragmentByTag("batch_ota_device")).requireView().findViewById(R.id.tv_common_define).performClick();
        assertEquals(batch.getString(R.string.action_stop_ota), batch.binding.btnConfirm.getText().toString());

        // stop while the first light takes the image
        MeshNodes.Node first = MeshNodes.getInstance().findByMac("A4:C1:38:00:01:01");
        // the main looper's tasks one at a time, so that the stop lands while the image is on its way
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; first.otaPackets == 0 && i < 15000; i++) {
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() - android.os.SystemClock.uptimeMillis() > 50) {
                looper.idleFor(Duration.ofMillis(1));
                Thread.sleep(1);
            } else {
                looper.runOneTask();
            }
        }
        assertTrue(first.otaPackets > 0);
        // (no idle of the main looper before the stop is confirmed, which would send the rest of the image)
        assertTrue(batch.binding.btnConfirm.isShown() && batch.binding.btnConfirm.getHeight() > 0);
        assertEquals(batch.getString(R.string.action_stop_ota), batch.binding.btnConfirm.getText().toString());
        batch.binding.btnConfirm.performClick();
        batch.getSupportFragmentManager().executePendingTransactions();
        ((CommonDialog) batch.getSupportFragmentManager().findFragmentByTag("stop_ota")).requireView().findViewById(R.id.tv_common_define).performClick();
        assertEquals(batch.getString(R.string.continue_ota), batch.binding.btnConfirm.getText().toString());
        int received = first.otaPackets;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(received, first.otaPackets);
        assertEquals(2, first.version[2]);

        // going on resumes the first light's image where it stopped, then updates the second
        HomeTabTest.tapShown(batch.binding.btnConfirm, batch.getString(R.string.continue_ota));
        long end = System.currentTimeMillis() + 60000;
        while (batch.adapter.getSuccessCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertEquals(2, batch.adapter.getSuccessCount());
        for (MeshNodes.Node node : MeshNodes.getInstance().getNodes()) {
            assertEquals(3, node.version[2]);
        }
        assertEquals("1.0.0003", cloud.pairing.devices.get("dev2").get("version").getAsString());
    }

    // 62, 63: copy a device's settings: pick the targets among the house's devices of the same model, then the copy run starts
    @Test
    public void copySettingsPicksTargetsOfTheSameModel() throws Exception {
        addDevice("dev1", "Hall gateway").addProperty("version", "1.0.1620");
        addDevice("dev2", "Porch gateway").addProperty("version", "1.0.1620");
        // a light (real type 03) may be copied or replaced
        cloud.pairing.devices.get("dev1").addProperty("deviceRealType", "03");
        Britetro_DeviceDetailActivity detail = openDetail("dev1");
        RuntimeEnvironment.getApplication().getSystemService(LocationManager.class).setLocationEnabledForUser(true, android.os.Process.myUserHandle());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the holder keeps the adapter of the first test's application
        ReflectionHelpers.setField(BleManagerHolder.Holder.INSTANCE, "bluetoothAdapter", BluetoothAdapter.getDefaultAdapter());
        HomeTabTest.tapShown(detail.binding.itemCopyDevice, detail.getString(R.string.title_copy_device));
        PopupWindow source = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        HomeTabTest.tapShown(source.getContentView().findViewById(R.id.cl_from_device_list), detail.getString(R.string.device_source_list));
        Britetro_DeviceSelectorActivity selector = open(detail, Britetro_DeviceSelectorActivity.class);
        assertEquals(selector.getString(R.string.device_selector_title), selector.binding.tbToolbar.getTitle().toString());
        // the first room chip lists the devices of every room
        waitFor(() -> selector.binding.flRoomList.getChildCount() > 0);
        selector.binding.flRoomList.getChildAt(0).performClick();
        waitFor(() -> selector.deviceAdapter.getData().size() == 1);
        assertEquals("dev2", selector.deviceAdapter.getData().get(0).getDeviceID());
        waitFor(() -> selector.binding.rvList.findViewHolderForAdapterPosition(0) != null);
        selector.binding.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
        selector.binding.btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog warning = (CommonDialog) selector.getSupportFragmentManager().findFragmentByTag("warning");
        warning.requireView().findViewById(R.id.tv_common_define).performClick();
        waitFor(selector::isFinishing);
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // the copy run starts on the picked device
        Intent progress = next(detail);
        assertEquals(Britetro_DeviceCopyOrReplaceProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(1, progress.getIntExtra("taskType", 0));
        ArrayList<BleDeviceModel> targets = progress.getParcelableArrayListExtra("deviceList");
        assertEquals("ph-dev2", targets.get(0).getDeviceId());
    }

    /**
     * Two lights of one model on air, each a node of the house's network: the source in a group and in a
     * local scene, with its settings in the cloud; the target with firmware that takes a copy.
     */
    private MeshNodes.Node[] lightsForCopy() throws Exception {
        // a radio with no nodes, which the mesh controller listens to as at the start, without the network, the
        // link and the online marks of the test before
        MeshNodes.reset();
        BleMeshController.getInstance().init(RuntimeEnvironment.getApplication());
        BleMeshController.getInstance().reset();
        MeshController.InstanceHolder.instance.deviceType = null;
        dropCopyRuns();
        MeshController.InstanceHolder.instance.localOnline.clear();
        MeshController.InstanceHolder.instance.offlineRunnables.clear();
        JsonObject source = addDevice("dev1", "Hall light");
        source.addProperty("version", "1.0.1620");
        source.addProperty("deviceRealType", "03");
        source.addProperty("mac", "A4:C1:38:00:03:01");
        source.add("properties", JsonParser.parseString("{\"Speed\":{\"value\":2},\"ChangeTime\":{\"value\":1500}}"));
        JsonObject target = addDevice("dev2", "Porch light");
        target.addProperty("version", "1.0.1620");
        target.addProperty("mac", "A4:C1:38:00:03:02");
        byte[] devKey = MeshParserUtils.toByteArray("00112233445566778899AABBCCDDEEFF");
        MeshNodes.Node from = MeshNodes.getInstance().addProvisionedNode("A4:C1:38:00:03:01", null, 2, devKey, 1);
        MeshNodes.Node to = MeshNodes.getInstance().addProvisionedNode("A4:C1:38:00:03:02", null, 3, devKey, 1);
        to.version = new byte[]{1, 16, 20};
        CompletableFuture<ArgMeshGroup> group = new CompletableFuture<>();
        new ArgMeshRequest().createMeshGroup(house.id, "Hall lights", "", "1", house.rooms.get(0).get("id").getAsString(), 0, new ArgHttpCallback<ArgMeshGroup>() {
            public void argHttpSuccessCallback(ArgMeshGroup data) {
                group.complete(data);
            }

            public void argHttpFailureCallbak(ArgHTTPError error) {
                group.completeExceptionally(new AssertionError(error.getErrorMsg()));
            }
        });
        int groupId = group.get(10, TimeUnit.SECONDS).getId();
        cloud.mesh.members.get(groupId).add("ph-dev1");
        from.groups.add(group.get().getGroupAddress());
        JsonObject scene = JsonParser.parseString("{\"sceneId\":\"m90\",\"localSceneId\":\"1A\",\"executePosition\":\"3\",\"type\":1,"
                + "\"sceneName\":\"Evening\",\"actions\":{\"Action\":[{\"DeviceId\":\"ph-dev1\",\"Key\":\"Switch\",\"Value\":\"1\",\"actionNumber\":1}]}}").getAsJsonObject();
        scene.addProperty("houseId", house.id);
        cloud.scenes.meshScenes.put("m90", scene);
        return new MeshNodes.Node[]{from, to};
    }

    /** The copy runs of this test or those before, whose screens are never destroyed here, stop listening to the mesh. */
    @After
    public void dropCopyRuns() {
        ReflectionHelpers.<List<?>>getField(BleMeshController.getInstance(), "statusCallbacks").removeIf(c -> c instanceof MeshStatusCallback);
        ReflectionHelpers.<List<?>>getField(BleMeshController.getInstance(), "gattDataCallbacks").clear();
    }

    /** From the source's detail, the item's source popup, the device list and the target picked there, to the run's end. */
    private Britetro_DeviceCopyOrReplaceProgressActivity runToTheEnd(MeshNodes.Node[] nodes, boolean replace) throws Exception {
        return runToTheEnd(nodes, replace, false);
    }

    /** As above, or with a new light picked from a scan ("add a new device") in place of the device list. */
    private Britetro_DeviceCopyOrReplaceProgressActivity runToTheEnd(MeshNodes.Node[] nodes, boolean replace, boolean scanned) throws Exception {
        Britetro_DeviceDetailActivity detail = openDetail("dev1");
        waitFor(() -> BleMeshController.getInstance().getMeshNetwork() != null);
        nodes[0].netKey = nodes[1].netKey = BleMeshController.getInstance().getMeshNetwork().getNetKey(0).getKey();
        RuntimeEnvironment.getApplication().getSystemService(LocationManager.class).setLocationEnabledForUser(true, android.os.Process.myUserHandle());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ReflectionHelpers.setField(BleManagerHolder.Holder.INSTANCE, "bluetoothAdapter", BluetoothAdapter.getDefaultAdapter());
        HomeTabTest.tapShown(replace ? detail.binding.itemReplaceDevice : detail.binding.itemCopyDevice,
                detail.getString(replace ? R.string.title_replace_device : R.string.title_copy_device));
        PopupWindow source = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Britetro_DeviceCopyOrReplaceProgressActivity progress;
        if (scanned) {
            HomeTabTest.tapShown(source.getContentView().findViewById(R.id.cl_add_new_device), detail.getString(R.string.device_source_new));
            Britetro_BleDeviceActivity scan = open(detail, Britetro_BleDeviceActivity.class);
            Britetro_SelectDeviceForCopyOrReplaceFragment[] pick = new Britetro_SelectDeviceForCopyOrReplaceFragment[1];
            waitFor(() -> scan.getSupportFragmentManager().findFragmentById(R.id.fcl_content) instanceof Britetro_SelectDeviceForCopyOrReplaceFragment
                    && (pick[0] = (Britetro_SelectDeviceForCopyOrReplaceFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fcl_content)).scanAdapter.getData().size() == 1);
            pick[0].binding.rvList.measure(0, 0);
            pick[0].binding.rvList.layout(0, 0, 1080, 1920);
            HomeTabTest.tapShown(pick[0].binding.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_item_view), pick[0].scanAdapter.getItem(0).getDeviceName());
            HomeTabTest.tapShown(pick[0].binding.btnNext, pick[0].getString(R.string.common_action_next));
            shadowOf(Looper.getMainLooper()).idle();
            ((CommonDialog) pick[0].getChildFragmentManager().findFragmentByTag("warning")).requireView().findViewById(R.id.tv_common_define).performClick();
            progress = open(scan, Britetro_DeviceCopyOrReplaceProgressActivity.class);
        } else {
            HomeTabTest.tapShown(source.getContentView().findViewById(R.id.cl_from_device_list), detail.getString(R.string.device_source_list));
            Britetro_DeviceSelectorActivity selector = open(detail, Britetro_DeviceSelectorActivity.class);
            waitFor(() -> selector.binding.flRoomList.getChildCount() > 0);
            selector.binding.flRoomList.getChildAt(0).performClick();
            waitFor(() -> selector.deviceAdapter.getData().size() == 1 && selector.binding.rvList.findViewHolderForAdapterPosition(0) != null);
            selector.binding.rvList.findViewHolderForAdapterPosition(0).itemView.performClick();
            selector.binding.btnNext.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((CommonDialog) selector.getSupportFragmentManager().findFragmentByTag("warning")).requireView().findViewById(R.id.tv_common_define).performClick();
            waitFor(selector::isFinishing);
            shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
            progress = open(detail, Britetro_DeviceCopyOrReplaceProgressActivity.class);
        }
        // the four steps run to the end, where the button finishes
        waitFor(() -> Integer.valueOf(2).equals(progress.binding.nextButton.getTag()));
        assertEquals(replace ? 2 : 1, progress.taskType);
        return progress;
    }

    // 63: copy a light's settings to another of its model: the run writes the base params, the groups and the
    // local scenes to the target over GATT and the cloud copies the relations; the validation lists the
    // copied group and scene, and a tap on the group switches the target through the mesh
    @Test
    public void copySettingsRunsTheFourStepsThenValidates() throws Exception {
        MeshNodes.Node[] nodes = lightsForCopy();
        Britetro_DeviceCopyOrReplaceProgressActivity progress = runToTheEnd(nodes, false);
        MeshNodes.Node to = nodes[1];
        // heartbeat 1000 ms, no flags, speed 2, change time 1500 ms, off speed 2
        assertEquals("E80300000002DC0502", MeshParserUtils.bytesToHex(to.baseParams).toUpperCase());
        int groupAddress = nodes[0].groups.iterator().next();
        assertTrue(to.groups.contains(groupAddress));
        // scene 0x1A, action 1 with no delay: the light turns on
        assertEquals("E01A00010300000000FC", MeshParserUtils.bytesToHex(to.scenes.get(0)).toUpperCase());
        assertTrue(cloud.mesh.members.values().iterator().next().contains("ph-dev2"));

        HomeTabTest.tapShown(progress.binding.nextButton, progress.getString(R.string.common_action_finish));
        Britetro_ValidateDeviceActivity validate = open(progress, Britetro_ValidateDeviceActivity.class);
        // the manual scene and the group, each under its header
        waitFor(() -> validate.sceneAdapter.getData().size() == 4);
        validate.binding.rvList.measure(0, 0);
        validate.binding.rvList.layout(0, 0, 1080, 1920);
        validate.binding.rvList.findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> to.onOff[0] == 1);
        // the screen asks whether the light responded
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(validate.getSupportFragmentManager().findFragmentByTag("logout") instanceof CommonDialog);
        // the toolbar's Done leaves the validation of a copy
        HomeTabTest.tapShown(validate.binding.tbToolbar.rightView, validate.getString(R.string.common_action_done));
        assertTrue(validate.isFinishing());
    }

    // 63: replace a light: the same run, then the cloud hands the old light's relations to the new one and
    // drops the old one, which is reset out of the mesh
    @Test
    public void replaceHandsTheSettingsOnAndResetsTheOldLight() throws Exception {
        MeshNodes.Node[] nodes = lightsForCopy();
        int groupAddress = nodes[0].groups.iterator().next();
        runToTheEnd(nodes, true);
        assertTrue(nodes[1].groups.contains(groupAddress));
        waitFor(() -> !nodes[0].isProvisioned());
        assertNull(cloud.pairing.devices.get("dev1"));
        assertEquals(Arrays.asList("ph-dev2"), new ArrayList<>(cloud.mesh.members.values().iterator().next()));
    }

    // a copy screen reached without its device list says the data is wrong and starts no copy
    @Test
    public void copyWithoutDevicesOnlySaysTheDataIsWrong() {
        Britetro_DeviceCopyOrReplaceProgressActivity progress = setup(Britetro_DeviceCopyOrReplaceProgressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Britetro_DeviceCopyOrReplaceProgressActivity.class).putExtra("taskType", 1)).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(progress.getSupportFragmentManager().findFragmentByTag("messageBox") instanceof CommonDialog);
    }

    // 63, 68: replace a light with a new one of its model found by a scan: the new light is provisioned and
    // registered, takes the old one's groups, room and name, and the run goes on to its validation
    @Test
    public void replaceWithAScannedLightRunsToItsValidation() throws Exception {
        MeshNodes.Node[] nodes = lightsForCopy();
        cloud.pairing.devices.remove("dev2");
        String hall = cloud.houses.addRoom(house, "Hall", "1").get("roomId").getAsString();
        cloud.pairing.devices.get("dev1").addProperty("roomId", hall);
        // the model the lights advertise
        cloud.pairing.devices.get("dev1").addProperty("modelId", "00000101");
        MeshNodes.Node fresh = MeshNodes.getInstance().addNode("A4:C1:38:00:03:03", MeshNodes.TYPE_LIGHT, 0x00000101, 1);
        fresh.version = new byte[]{1, 16, 20};
        // the cloud handed the two lights their addresses (2 and 3) and gives the next one 4
        ReflectionHelpers.<Map<String, Integer>>getField(cloud.mesh, "nextAddress").put(house.id, 4);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        int groupAddress = nodes[0].groups.iterator().next();
        Britetro_DeviceCopyOrReplaceProgressActivity progress = runToTheEnd(new MeshNodes.Node[]{nodes[0], fresh}, true, true);
        assertTrue(fresh.isProvisioned());
        assertTrue(fresh.groups.contains(groupAddress));
        JsonObject registered = null;
        for (JsonObject device : cloud.pairing.devices.values()) {
            if ("A4:C1:38:00:03:03".equalsIgnoreCase(device.get("mac").getAsString())) {
                registered = device;
            }
        }
        assertTrue(cloud.mesh.members.values().iterator().next().contains(registered.get("placeHolderId").getAsString()));
        assertEquals(hall, registered.get("roomId").getAsString());
        assertEquals("Hall light", registered.get("name").getAsString());
        progress.binding.nextButton.performClick();
        Britetro_ValidateDeviceActivity validate = open(progress, Britetro_ValidateDeviceActivity.class);
        waitFor(() -> validate.sceneAdapter.getData().size() == 4);
    }
}
