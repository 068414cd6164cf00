package ai.solvovex.app.britetro.configuration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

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

import androidx.lifecycle.ViewModelProvider;

import app.device.api.HouseManager;

import cloudserver.CloudServer;

import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import landevices.WifiDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/** Pairing a Wi-Fi device in slow-flash (soft-AP) mode and registering it in the house. */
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

    @Test
    public void slowFlashDeviceIsPairedAndRegistered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("EXAMPLECO_AP_02");
        shadowOf(info).setBSSID("02:00:00:aa:bb:cd");
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = 0x0100007F;
        dhcp.netmask = 0xFFFFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        HouseManager.getInstance().currentHouseId = "house-1";
        // ARouter and the shared view-model factory keep the first Application they were given, and each test has a new one.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(app.getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        try (WifiDevice device = new WifiDevice("EXAMPLECO_AP_02", "plug-0002", "pk-plug")) {
            Intent route = new Intent(app, Britetro_DeviceConnectProgressActivity.class)
                    .putExtra("mode", 2).putExtra("name", "Plug").putExtra("wifiName", "HomeWifi").putExtra("password", "s3cret-pass");
            Britetro_DeviceConnectProgressActivity screen = Robolectric.buildActivity(Britetro_DeviceConnectProgressActivity.class, route).setup().get();
            View next = SubDevicePairingTest.await(() -> {
                ConfigurationState state = screen.viewModel.stateLiveData.getValue();
                return state != null && state.isSuccess() && state.getDevice() != null ? screen.findViewById(R.id.next_button) : null;
            });
            assertEquals("HomeWifi", device.ssid);
            assertEquals("s3cret-pass", device.password);
            next.performClick();
            Intent selectRoom = shadowOf(app).getNextStartedActivity();
            assertEquals(Britetro_SelectRoomActivity.class.getName(), selectRoom.getComponent().getClassName());
            assertEquals("plug-0002", selectRoom.getStringExtra("deviceId"));
            assertEquals("house-1", cloud.pairing.devices.get("plug-0002").get("houseId").getAsString());
            assertEquals("WiFi", cloud.pairing.devices.get("plug-0002").get("protocolType").getAsString());
        }
    }
}
