/*
 * Checks that a 485 gateway found on the local network is registered in the current house and
 * leads on to room choice, against a local cloud server and a simulated LAN gateway. Each test
 * signs in first and afterwards stops the server and clears the cloud URL property. The test
 * points the phone's Wi-Fi at loopback, opens the 485 connect screen, waits for the found
 * gateway's row, taps it, then checks the next screen, its extras and the cloud's device record.
 */
package ai.solvovex.app.britetro.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.devices.Britetro_SelectRoomActivity;
import ai.solvovex.app.britetro.main.HomeTabTest;
import ai.star.oem.R;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ListView;

import app.device.api.HouseManager;

import cloudserver.CloudServer;

import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import landevices.LanGateway;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/** RS-485 gateways: found on the LAN ({"Command":"Get"} broadcast), registered in the house, then on to room choice. */
@RunWith(RobolectricTestRunner.class)
public class GatewayDiscoveryTest {
    private CloudServer cloud;

    @Before
    public void signIn() throws Exception {
        HomeTabTest.agreePrivacy();
        // The server must be running before the account below is registered and signed in to.
        cloud = CloudServer.startForSdk();
        cloud.accounts.register("13800000004", "Passw0rd");
        HomeTabTest.signIn("13800000004", "Passw0rd");
    }

    @After
    public void tearDown() {
        cloud.stop();
        // Clearing the property keeps a later test from reaching this stopped server.
        System.clearProperty(ArgSystemUtils.CLOUD_URL_PROPERTY);
    }

    @Test
    public void rs485GatewayOnTheLanIsRegisteredAndGoesOnToRoomChoice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first Application it was given, and each test has a new one.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(app.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Loopback puts the phone's address on the same host as the simulated gateway.
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // An all-ones mask leaves no host bits, so a broadcast address derived as ip | ~netmask is
        // the phone's own loopback address.
        dhcp.netmask = 0xFFFFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        // The registration should carry this id, which the houseId assertion below checks.
        HouseManager.getInstance().currentHouseId = "house-1";
        // Closing the gateway at the end of the block stops it before the next test.
        try (LanGateway gateway = new LanGateway("gw-uuid-1", 3, "GW485-01", "pk-485")) {
            Intent route = new Intent(app, Britetro_485ConnectActivity.class).putExtra("type", 1).putExtra("fromWhich", 1);
            Britetro_485ConnectActivity screen = Robolectric.buildActivity(Britetro_485ConnectActivity.class, route).setup().get();
            // Polls up to 300 times, 100 ms apart (about 30 s), idling the main looper each time,
            // and yields null if the list never fills.
            ListView found = SubDevicePairingTest.await(() -> {
                View list = screen.findViewById(R.id.rv_devices);
                return list instanceof ListView && ((ListView) list).getAdapter().getCount() > 0 ? (ListView) list : null;
            });
            HomeTabTest.tapShown(found.getChildAt(0).findViewById(R.id.layout_item), "GW-pk-485");
            // Awaited because the next screen opens only after registration completes.
            Intent next = SubDevicePairingTest.await(() -> shadowOf(app).getNextStartedActivity());
            assertEquals(Britetro_SelectRoomActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("GW485-01", next.getStringExtra("deviceId"));
            assertEquals("house-1", cloud.pairing.devices.get("GW485-01").get("houseId").getAsString());
            assertEquals("1", cloud.pairing.devices.get("GW485-01").get("nodeType").getAsString());
            assertTrue(screen.isFinishing());
        }
    }
}
