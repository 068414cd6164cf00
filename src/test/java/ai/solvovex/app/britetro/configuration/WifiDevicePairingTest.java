package ai.solvovex.app.britetro.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import ai.solvovex.app.britetro.configuration.fragments.Britetro_DeviceModeFragment;
import ai.solvovex.app.britetro.devices.Britetro_DeviceNameActivity;
import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import ai.solvovex.app.britetro.devices.DeviceJobsTest;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;
import ai.solvovex.app.britetro.main.ui.home.Britetro_HomeV1Fragment;
import ai.solvovex.app.britetro.main.ui.home.data.Britetro_HomeDeviceModel;
import ai.star.oem.R;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.device.api.DeviceRepository2;
import app.device.api.HouseManager;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import landevices.EspTouchDevice;
import landevices.SmartConfigDevice;
import landevices.WifiDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/** Pairing a Wi-Fi device (soft-AP, ESPTouch, fast-flash broadcast), registering it in the house and choosing its room. */
@RunWith(RobolectricTestRunner.class)
public class WifiDevicePairingTest {
    private CloudServer cloud;

    @Before
    public void signIn() throws Exception {
        HomeTabTest.agreePrivacy();
        cloud = CloudServer.startForSdk();
        cloud.accounts.register("13800000003", "Passw0rd");
        HomeTabTest.signIn("13800000003", "Passw0rd");
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    // 96, 31: two Wi-Fi devices paired one after the other over their hotspots each end in the room tapped, and the
    // home tab shows the house's rooms with both devices in the Kitchen
    @Test
    public void slowFlashDeviceIsPairedAndRegistered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HouseRoutes.House house = cloud.houses.defaultHouse("13800000003");
        String kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("id").getAsString();
        HouseManager.getInstance().currentHouseId = house.id;
        // ARouter and the shared view-model factory keep the first Application they were given, and each test has a new one.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(app.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = started.get();
        HomeTabTest.waitFor(15000, () -> main.findFragmentByClass(Britetro_HomeV1Fragment.class) != null);
        Britetro_HomeV1Fragment home = (Britetro_HomeV1Fragment) main.findFragmentByClass(Britetro_HomeV1Fragment.class);
        HomeTabTest.waitFor(15000, () -> home.binding.tabLayout.getTabCount() == 3);
        // the second goes on a router with the longest name and a long password, whose frame to the device passes 255 bytes
        String[][] routers = {{"HomeWifi", "s3cret-pass"}, {"Upstairs-Network-5GHz-Extended-2", "tea&scones=yes&milk=no&sugar=two&lemon=maybe&honey=lots"}};
        for (int i = 0; i < 2; i++) {
            String plug = "plug-000" + (i + 2);
            pairOverItsHotspot("EXAMPLECO_AP_" + plug.substring(7), plug, house, routers[i][0], routers[i][1]);
            assertEquals(kitchen, cloud.pairing.devices.get(plug).get("roomId").getAsString());
        }
        // a pull brings both up in the Kitchen, beside the whole house's tab and the Living room
        home.binding.refreshLayout.autoRefresh();
        HomeTabTest.waitFor(15000, () -> home.viewModel.getDeviceList() != null && home.viewModel.getDeviceList().size() == 2);
        assertEquals("Living room", home.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals("Kitchen", home.binding.tabLayout.getTabAt(2).getText().toString());
        List<String> inKitchen = new ArrayList<>();
        for (Britetro_HomeDeviceModel device : home.viewModel.getDeviceList()) {
            if (kitchen.equals(device.getRoomID())) {
                inKitchen.add(device.getDeviceID());
            }
        }
        assertEquals(Arrays.asList("plug-0002", "plug-0003"), inKitchen);
        // the main screen goes, so that it calls the cloud no more in a later test
        started.pause().stop().destroy();
    }

    /** The phone joins the device's hotspot, the progress sends it the router's details, and the room choice puts it in the Kitchen. */
    private void pairOverItsHotspot(String hotspot, String deviceId, HouseRoutes.House house, String wifiName, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(hotspot);
        shadowOf(info).setBSSID("02:00:00:aa:bb:cd");
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007F;
        dhcp.netmask = 0xFFFFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        try (WifiDevice device = new WifiDevice(hotspot, deviceId, "pk-plug")) {
            // 95: slow flash (mode 2) first asks the user to join the device's hotspot; once the phone is on it, the progress opens
            Britetro_DeviceModeActivity mode = modeScreen("pk-plug", 2, wifiName, password);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Britetro_DeviceModeFragment guide = (Britetro_DeviceModeFragment) mode.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
            guide.binding.checkboxText.performClick();
            guide.binding.nextButton.performClick();
            Intent slowFlash = shadowOf(app).getNextStartedActivity();
            assertEquals(Britetro_DeviceSFlashWifiActivity.class.getName(), slowFlash.getComponent().getClassName());
            Britetro_DeviceSFlashWifiActivity joining = Robolectric.buildActivity(Britetro_DeviceSFlashWifiActivity.class, slowFlash).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            TextView ask = joining.findViewById(android.R.id.summary);
            assertTrue(ask.isShown() && ask.getHeight() > 0);
            assertEquals(joining.getString(R.string.slow_flash_join_tips), ask.getText().toString());
            HomeTabTest.tapShown(joining.binding.nextButton, joining.getString(R.string.common_action_next));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent route = shadowOf(app).getNextStartedActivity();
            assertEquals(Britetro_DeviceConnectProgressActivity.class.getName(), route.getComponent().getClassName());
            assertEquals(2, route.getIntExtra("mode", 0));
            Britetro_DeviceConnectProgressActivity screen = Robolectric.buildActivity(Britetro_DeviceConnectProgressActivity.class, route).setup().get();
            assertEquals(screen.getString(R.string.device_list_title), screen.binding.tbToolbar.getTitle().toString());
            View next = SubDevicePairingTest.await(() -> {
                ConfigurationState state = screen.viewModel.stateLiveData.getValue();
                return state != null && state.isSuccess() && state.getDevice() != null ? screen.findViewById(R.id.next_button) : null;
            });
            assertEquals(wifiName, device.ssid);
            assertEquals(password, device.password);
            // on success the failure tips stay hidden
            assertEquals(View.GONE, screen.findViewById(R.id.configuration_error_tips).getVisibility());
            HomeTabTest.tapShown(next, screen.getString(R.string.common_action_finish));
            Intent selectRoom = shadowOf(app).getNextStartedActivity();
            assertEquals(Britetro_SelectRoomActivity.class.getName(), selectRoom.getComponent().getClassName());
            assertEquals(deviceId, selectRoom.getStringExtra("deviceId"));
            assertEquals(house.id, cloud.pairing.devices.get(deviceId).get("houseId").getAsString());
            assertEquals("WiFi", cloud.pairing.devices.get(deviceId).get("protocolType").getAsString());
            chooseRoom(selectRoom, "Kitchen");
        }
    }

    /** The room choice that pairing opened: a tap on the room's row moves the new device there in the cloud. */
    public static void chooseRoom(Intent route, String room) throws Exception {
        Britetro_SelectRoomActivity select = Robolectric.buildActivity(Britetro_SelectRoomActivity.class, route).setup().get();
        // the house's devices are loaded: the home tab reloads them 500 ms after pairing's update event,
        // so the wait lets the clock run
        HomeTabTest.waitFor(20000, () -> DeviceRepository2.getInstance().getDevice2(select.deviceId) != null);
        DeviceJobsTest.roomRow(select.roomAdapter, select.binding.list, room).performClick();
        Intent name = SubDevicePairingTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Britetro_DeviceNameActivity.class.getName(), name.getComponent().getClassName());
    }

    /** The mode screen as the Wi-Fi screen opens it for a product, with the router's name, password and BSSID. */
    private static Britetro_DeviceModeActivity modeScreen(String productKey, int mode) {
        return modeScreen(productKey, mode, "HomeWifi", "s3cret-pass");
    }

    /** As above, on the router named with its password. */
    private static Britetro_DeviceModeActivity modeScreen(String productKey, int mode, String wifiName, String password) {
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(RuntimeEnvironment.getApplication().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        Intent route = new Intent(RuntimeEnvironment.getApplication(), Britetro_DeviceModeActivity.class).putExtra("productKey", productKey)
                .putExtra("productName", "Plug").putExtra("mode", mode).putExtra("protocolType", "WiFi").putExtra("wifiName", wifiName)
                .putExtra("password", password).putExtra("bssid", "02:00:00:aa:bb:cd");
        return Robolectric.buildActivity(Britetro_DeviceModeActivity.class, route).setup().get();
    }

    /** Ticks the mode screen's box and goes on to the progress, which runs until the device is registered. */
    private static Britetro_DeviceConnectProgressActivity progress(Britetro_DeviceModeActivity mode) throws Exception {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Britetro_DeviceModeFragment guide = (Britetro_DeviceModeFragment) mode.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        guide.binding.checkboxText.performClick();
        guide.binding.nextButton.performClick();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Britetro_DeviceConnectProgressActivity.class.getName(), route.getComponent().getClassName());
        Britetro_DeviceConnectProgressActivity screen = Robolectric.buildActivity(Britetro_DeviceConnectProgressActivity.class, route).setup().get();
        SubDevicePairingTest.await(() -> {
            ConfigurationState state = screen.viewModel.stateLiveData.getValue();
            return state != null && state.isSuccess() && state.getDevice() != null ? state : null;
        });
        return screen;
    }

    /** From the progress's button to the room choice, where the room tapped is kept for the device. */
    private void registeredInTheKitchen(Britetro_DeviceConnectProgressActivity screen, String deviceId) throws Exception {
        String kitchen = cloud.houses.addRoom(cloud.houses.defaultHouse("13800000003"), "Kitchen", "1").get("id").getAsString();
        screen.findViewById(R.id.next_button).performClick();
        Intent selectRoom = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(deviceId, selectRoom.getStringExtra("deviceId"));
        chooseRoom(selectRoom, "Kitchen");
        assertEquals(kitchen, cloud.pairing.devices.get(deviceId).get("roomId").getAsString());
    }

    // 96: a YunQi product skips the slow-flash step and pairs by ESPTouch; the device heard the router's details,
    // the third cloud binds it by its BSSID, and it goes on to its room
    @Test
    public void espTouchDeviceIsBoundAndPutInARoom() throws Exception {
        cloud.devices.addProduct(0, "yq_plug", "YunQi plug", "WiFi", "1", 106).addProperty("brandCode", "YunQi");
        HouseManager.getInstance().currentHouseId = cloud.houses.defaultHouse("13800000003").id;
        System.setProperty("esptouch.target", "127.0.0.1");
        try (EspTouchDevice device = new EspTouchDevice(new byte[]{2, 0, 0, 0x11, 0x22, 0x33})) {
            device.joined = cloud.pairing.thirdCloud::add;
            Britetro_DeviceModeActivity mode = modeScreen("yq_plug", 2);
            SubDevicePairingTest.await(() -> mode.viewModel.productInfoLiveData.getValue());
            Britetro_DeviceConnectProgressActivity screen = progress(mode);
            assertEquals("HomeWifi", device.ssid);
            assertEquals("s3cret-pass", device.password);
            assertEquals("yq_plug", cloud.pairing.devices.get("020000112233").get("productKey").getAsString());
            registeredInTheKitchen(screen, "020000112233");
        } finally {
            System.clearProperty("esptouch.target");
        }
    }

    // 96: fast flash (mode 1, as the mode screen's switch sets it) broadcasts the password; the device hears it,
    // joins with the token, and the token's registration puts it in the house and then in its room
    @Test
    public void broadcastPairedDeviceIsRegisteredAndPutInARoom() throws Exception {
        HouseManager.getInstance().currentHouseId = cloud.houses.defaultHouse("13800000003").id;
        System.setProperty("smartconfig.broadcast.ip", "127.0.0.1");
        try (SmartConfigDevice device = new SmartConfigDevice("sc-0001", "pk-sc")) {
            device.joined = token -> cloud.pairing.tokens.put(token, "sc-0001");
            Britetro_DeviceConnectProgressActivity screen = progress(modeScreen("plug_wifi", 1));
            assertEquals("s3cret-pass", device.password);
            registeredInTheKitchen(screen, "sc-0001");
        } finally {
            System.clearProperty("smartconfig.broadcast.ip");
        }
    }
}
