package ai.solvovex.app.britetro.configuration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import ai.solvovex.app.britetro.configuration.data.model.ConfigurationState;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.device.api.HouseManager;

import cloudserver.CloudServer;

import com.dorrovo.argracesdk.ArgApplication;
import com.dorrovo.argracesdk.ArgLoginManager;
import com.dorrovo.argracesdk.ArgSessionManager;
import com.dorrovo.argracesdk.ArgSystemSettings;
import com.dorrovo.argracesdk.login.ArgPhoneAuthProvider;
import com.dorrovo.argracesdk.network.ArgHTTPError;
import com.dorrovo.argracesdk.network.callback.AuthProviderListener;
import com.dorrovo.argracesdk.utils.ArgSystemUtils;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import landevices.WifiDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWifiInfo;

/** Pairing a Wi-Fi device in slow-flash (soft-AP) mode and registering it in the house. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ArgApplication.class)
public class WifiDevicePairingTest {
    private CloudServer cloud;

    @Before
    public void signIn() throws Exception {
        cloud = CloudServer.startForSdk();
        cloud.accounts.register("13800000003", "Passw0rd");
        ArgSystemSettings settings = new ArgSystemSettings().defaultSystemSettings();
        settings.context = RuntimeEnvironment.getApplication();
        ArgSessionManager.sharedInstance().init((ArgApplication) RuntimeEnvironment.getApplication());
        ArgSessionManager.sharedInstance().configSystemSetting(settings);
        CompletableFuture<Object> login = new CompletableFuture<>();
        ArgLoginManager.initialize().login(new ArgPhoneAuthProvider("13800000003", "Passw0rd", null), new AuthProviderListener<Object>() {
            @Override
            public void argHttpSuccessCallback(Object data) {
                login.complete(data);
            }

            @Override
            public void argHttpFailureCallbak(ArgHTTPError error) {
                login.complete(error);
            }
        });
        login.get(10, TimeUnit.SECONDS);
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
        try (WifiDevice device = new WifiDevice("EXAMPLECO_AP_02", "plug-0002", "pk-plug")) {
            Britetro_DeviceConnectProgressViewModel viewModel = new Britetro_DeviceConnectProgressViewModel(app);
            viewModel.configMode = 2;
            viewModel.pendingSsid = "Plug";
            viewModel.connectDevice(null, "HomeWifi", "s3cret-pass");
            ConfigurationState state = null;
            for (int i = 0; i < 300; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                state = viewModel.stateLiveData.getValue();
                if (state != null && state.getDevice() != null) {
                    break;
                }
                Thread.sleep(100);
            }
            assertEquals("HomeWifi", device.ssid);
            assertEquals("plug-0002", state.getDevice().getDeviceId());
            assertEquals("house-1", cloud.pairing.devices.get("plug-0002").get("houseId").getAsString());
            assertEquals("WiFi", cloud.pairing.devices.get("plug-0002").get("protocolType").getAsString());
        }
    }
}
