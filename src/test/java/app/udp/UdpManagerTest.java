/*
 * Exercises UdpManager, the app's LAN link to gateways, under Robolectric. joinWifi fakes a
 * connected Wi-Fi network on the loopback address. The first test signs in against CloudServer,
 * places a gateway in the first room of the default house, starts MainActivity, and polls until a
 * LanGateway running in the test process is reported online; it then sends a property command and
 * checks the JSON reply. The other tests cover the failure for an unknown gateway and the
 * discovery retry rule, driven by messages to searchHandler. All tests share the instance held by
 * SingletonHolder, so its state carries from one test to the next.
 */
package app.udp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.solvovex.app.britetro.main.MainActivity;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.device.gateway.property.GatewayPropertyCommand;
import app.mvvm.result.SimpleResultCallback;

import cloudserver.CloudServer;
import cloudserver.HouseRoutes;

import com.dorrovo.argracesdk.utils.ArgSystemUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import landevices.LanGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The LAN link to mesh gateways: discovery, status frames and the discovery retry rule. */
@RunWith(RobolectricTestRunner.class)
public class UdpManagerTest {

    /**
     * Fakes an active Wi-Fi connection: connected type WIFI, the loopback address, and DHCP info.
     */
    static void joinWifi() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Loopback is the host on which the test's LanGateway runs, so discovery can reach it.
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // An all-ones netmask leaves no host bits, so the subnet consists of the loopback address
        // alone.
        dhcp.netmask = 0xFFFFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    /** The home screen starts the link; the gateway is one of the house's devices in the cloud. */
    @Test
    public void gatewayStatusArrivesAndCommandsGoOverTheLan() throws Exception {
        // These helpers accept the privacy terms and sign the account in before the home screen
        // starts.
        HomeTabTest.agreePrivacy();
        CloudServer cloud = CloudServer.startForSdk();
        // Try-with-resources closes the gateway; its id "gw-uuid-7" and net id 7 match the device
        // registered below.
        try (LanGateway gateway = new LanGateway("gw-uuid-7", 7, "GW-7", "pk-gw")) {
            cloud.accounts.register("13800000005", "Passw0rd");
            HomeTabTest.signIn("13800000005", "Passw0rd");
            JsonObject registered = new JsonObject();
            registered.addProperty("deviceId", "gw-uuid-7");
            registered.addProperty("name", "Gateway");
            HouseRoutes.House house = cloud.houses.defaultHouse("13800000005");
            registered.addProperty("houseId", house.id);
            registered.addProperty("placeHolderId", "ph-gw-uuid-7");
            registered.addProperty("roomId", house.rooms.get(0).get("id").getAsString());
            registered.addProperty("nodeType", "1");
            // netId 7 is the id that isGatewayOnline and sendCommand use below.
            registered.addProperty("netId", 7);
            // The device goes both into the pairing table and into the first room's device list.
            cloud.pairing.devices.put("gw-uuid-7", registered);
            JsonArray roomDevices = new JsonArray();
            roomDevices.add(registered);
            house.rooms.get(0).add("devices", roomDevices);
            // Wi-Fi is faked before the activity starts, so the link finds a connected network.
            joinWifi();
            Robolectric.buildActivity(MainActivity.class).setup();
            UdpManager manager = UdpManager.SingletonHolder.instance;
            // Polls for up to 300 × 100 ms = 30 s, idling the main looper each time so posted work
            // runs.
            for (int i = 0; i < 300 && !manager.isGatewayOnline(7); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(manager.isGatewayOnline(7));
            assertFalse(manager.isGatewayOnline(8));
            // With a comma-separated list, the result is true when any of the listed gateways is
            // online.
            assertTrue(manager.isAnyGatewayOnline("8,7"));

            CountDownLatch answered = new CountDownLatch(1);
            String[] reply = new String[1];
            // Command address 0x0102 with three data bytes; the reply reports the address as the
            // hex text "0102".
            manager.sendCommand(7, new GatewayPropertyCommand(0x0102, new byte[]{0x01, 0x00, 0x01}), new SimpleResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    reply[0] = new String(((UdpResult) result).data);
                    answered.countDown();
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Counting down on failure too keeps a failed command from waiting out the
                    // full 10 s; reply[0] then stays null and parsing it throws.
                    answered.countDown();
                }
            });
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            JSONObject status = new JSONObject(reply[0]);
            assertEquals("0102", status.getString("addr"));
            assertEquals("D3F909010001", status.getString("rawdata"));
        } finally {
            // Clearing the cloud URL property keeps later tests from using this server's address.
            cloud.stop();
            System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
        }
    }

    @Test
    public void commandToAnUnknownGatewayFails() {
        joinWifi();
        String[] failure = new String[1];
        // No gateway with id 99 exists, and the failure arrives before sendCommand returns, since
        // the test checks it without waiting.
        UdpManager.SingletonHolder.instance.sendCommand(99, new GatewayPropertyCommand(1, new byte[]{1}), new SimpleResultCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, String msg) {
                failure[0] = msg;
            }
        });
        assertEquals("can not find gateway", failure[0]);
    }

    @Test
    public void afterThreeSilentRoundsDiscoveryWaitsThirtySeconds() {
        UdpManager manager = UdpManager.SingletonHolder.instance;
        // Pending messages and the retry count are cleared because earlier tests may have left
        // them on the shared instance.
        manager.searchHandler.removeCallbacksAndMessages(null);
        manager.retryCount = 0;
        for (int round = 0; round < 3; round++) {
            // Each message 10, followed by idling, runs one discovery round that finds nothing;
            // after three rounds no message 11 is pending yet.
            manager.searchHandler.sendEmptyMessage(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, manager.retryCount);
        assertFalse(manager.searchHandler.hasMessages(11));
        // The fourth silent round resets the count to 0 and schedules message 11.
        manager.searchHandler.sendEmptyMessage(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, manager.retryCount);
        assertTrue(manager.searchHandler.hasMessages(11));
        // Advancing looper time by 30 s runs message 11, so it is no longer pending.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        assertFalse(manager.searchHandler.hasMessages(11));
    }
}
