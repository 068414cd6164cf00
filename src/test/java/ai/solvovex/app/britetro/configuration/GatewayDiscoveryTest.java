package ai.solvovex.app.britetro.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.mvvm.result.Result2;

import java.util.List;

import landevices.LanGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** Searching the LAN for Zigbee and RS-485 gateways ({"Command":"Get"} broadcast). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GatewayDiscoveryTest {

    @Test
    public void gatewayOnTheLanIsFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(java.net.InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.netmask = 0xFFFFFFFF;
        shadowOf(wifi).setDhcpInfo(dhcp);
        try (LanGateway gateway = new LanGateway("gw-uuid-1", 3, "GW485-01", "pk-485")) {
            Britetro_ZigbeeConnectViewModel viewModel = new Britetro_ZigbeeConnectViewModel(app);
            viewModel.discoverGateways(app);
            Result2<List<Britetro_ZigbeeConnectViewModel.ArgGatewayConfig>> result = null;
            for (int i = 0; i < 100 && result == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                result = viewModel.gatewayConfigsLive.getValue();
            }
            assertTrue(result != null);
            List<Britetro_ZigbeeConnectViewModel.ArgGatewayConfig> found = result.data;
            assertEquals("GW485-01", found.get(0).getGatewayId());
            assertEquals("pk-485", found.get(0).getProductKey());
            assertEquals("127.0.0.1", found.get(0).getIp());
        }
    }
}
