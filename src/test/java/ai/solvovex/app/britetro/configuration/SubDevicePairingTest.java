package ai.solvovex.app.britetro.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.MainApplication;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_485AddDeviceFragment;
import ai.solvovex.app.britetro.configuration.fragments.Britetro_485ScanDeviceFragment;
import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.star.oem.R;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.device.api.HouseManager;
import app.device.listener.DeviceListenerManager;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.gson.JsonObject;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Zigbee sub-devices: the gateway's binding window lists what joined it, and one is added on to room choice. */
@RunWith(RobolectricTestRunner.class)
public class SubDevicePairingTest {
    private CloudServer cloud;
    private HouseRoutes.House house;
    private String kitchen;

    @Before
    public void signIn() throws Exception {
        HomeTabTest.agreePrivacy();
        cloud = CloudServer.startForSdk();
        cloud.accounts.register("13800000002", "Passw0rd");
        HomeTabTest.signIn("13800000002", "Passw0rd");
        // the push socket that signing in opens, heard by the device listener of the main screen below
        DeviceListenerManager.getInstance().registerDeviceListener(MainApplication.instance);
        MainApplication.instance.initWebSocketPush();
        // open at both ends: the first screen brought to the front reconnects a socket the app doesn't yet see open,
        // and a push sent meanwhile would be lost
        HomeTabTest.waitFor(15000, () -> cloud.push.openFor("13800000002") == 1 && MainApplication.instance.isWebSocketConnected());
        house = cloud.houses.defaultHouse("13800000002");
        kitchen = cloud.houses.addRoom(house, "Kitchen", "1").get("id").getAsString();
        HouseManager.getInstance().currentHouseId = house.id;
    }

    /** A hub registered in the house's first room, as pairing leaves it. */
    private void hub(String gatewayId) {
        JsonObject hub = cloud.pairing.record(gatewayId);
        hub.addProperty("name", "Hall hub");
        hub.addProperty("houseId", house.id);
        hub.addProperty("roomId", house.rooms.get(0).get("roomId").getAsString());
        hub.addProperty("nodeType", "1");
        cloud.pairing.devices.put(gatewayId, hub);
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) {
                return v;
            }
            Thread.sleep(100);
        }
        return null;
    }

    // 97, 55: the sensor joins the hub after the screen opened the hub's binding window, as in a real pairing;
    // the hub registers it and the window lists it, and the room tapped after "add" is the sensor's room in the cloud
    @Test
    public void zigbeeSubDeviceThatJoinedTheGatewayGoesOnToRoomChoice() throws Exception {
        hub("GW-ZB-01");
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(app.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        Intent route = new Intent(app, Britetro_ZigbeeConnectActivity.class)
                .putExtra("type", 2).putExtra("deviceId", "GW-ZB-01").putExtra("fromWhich", 1);
        Britetro_ZigbeeConnectActivity screen = Robolectric.buildActivity(Britetro_ZigbeeConnectActivity.class, route).setup().get();
        HomeTabTest.waitFor(15000, () -> cloud.pairing.bindings.containsValue("GW-ZB-01"));
        cloud.pairing.offerSubDevice("GW-ZB-01", "sensor-01", "pk-sensor", "Door sensor", 2);
        ListView found = await(() -> {
            ListView list = screen.findViewById(R.id.rv_devices);
            return list != null && list.getAdapter().getCount() > 0 ? list : null;
        });
        screen.viewModel.scanTimer.cancel();
        shadowOf(found).populateItems();
        assertEquals("Door sensor", ((TextView) found.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
        // the row's add button shows, with a size and its label
        View add = found.getChildAt(0).findViewById(R.id.iv_device_add);
        assertTrue(add.isShown() && add.getWidth() > 0 && add.getHeight() > 0);
        assertEquals(screen.getString(R.string.add), add.getContentDescription().toString());
        add.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Britetro_SelectRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sensor-01", next.getStringExtra("deviceId"));
        assertEquals("GW-ZB-01", next.getStringExtra("gatewayId"));
        assertTrue(screen.isFinishing());
        WifiDevicePairingTest.chooseRoom(next, "Kitchen");
        assertEquals(kitchen, cloud.pairing.devices.get("sensor-01").get("roomId").getAsString());
        assertEquals("GW-ZB-01", cloud.pairing.devices.get("sensor-01").get("gatewayId").getAsString());
    }

    // 98, 55: a 485 hub's search lists the sub-device that joined it, "add" shows it, and the room tapped for it
    // is its room in the cloud
    @Test
    public void rs485SubDeviceIsAddedToTheRoomTapped() throws Exception {
        hub("GW485-01");
        cloud.pairing.offerSubDevice("GW485-01", "meter-01", "pk-meter", "Power meter", 3);
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(app.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        Intent route = new Intent(app, Britetro_485ConnectActivity.class)
                .putExtra("type", 2).putExtra("deviceId", "GW485-01").putExtra("productKey", "gateway_485").putExtra("mode", 5);
        Britetro_485ConnectActivity screen = Robolectric.buildActivity(Britetro_485ConnectActivity.class, route).setup().get();
        Britetro_485ScanDeviceFragment scan = (Britetro_485ScanDeviceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
        HomeTabTest.waitFor(15000, () -> scan.deviceAdapter.getItemCount() == 1);
        scan.binding.onClickAddBtn.performClick();
        ListView found = await(() -> {
            Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.fcl_content);
            return shown instanceof Britetro_485AddDeviceFragment && ((Britetro_485AddDeviceFragment) shown).deviceAdapter.getCount() == 1
                    ? ((Britetro_485AddDeviceFragment) shown).binding.rvDevices : null;
        });
        screen.viewModel.scanTimer.cancel();
        shadowOf(found).populateItems();
        assertEquals("Power meter", ((TextView) found.getChildAt(0).findViewById(R.id.tv_device_name)).getText().toString());
        found.getChildAt(0).findViewById(R.id.layout_item).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Britetro_SelectRoomActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("485", next.getStringExtra("mType"));
        WifiDevicePairingTest.chooseRoom(next, "Kitchen");
        assertEquals(kitchen, cloud.pairing.devices.get("meter-01").get("roomId").getAsString());
    }

    @Test
    public void noBindingPushMeansNoPolling() throws Exception {
        Britetro_ZigbeeConnectViewModel viewModel = new Britetro_ZigbeeConnectViewModel(RuntimeEnvironment.getApplication());
        ArgSessionManager.sharedInstance().token = "other-token";
        ArgSessionManager.sharedInstance().isbind = false;
        viewModel.startPolling("GW485-02", 1500);
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.candidateNodesLive.getValue() == null);
    }
}
