/*
 * Tests WifiStateMonitor against a Wi-Fi connection faked through Robolectric's
 * ConnectivityManager and WifiManager shadows. The monitor re-reads that state on register, on a
 * connectivity broadcast, or on a direct publishWifiInfo call, and publishes the SSID, connection
 * flag and band in liveWifi. Each test idles the main looper before reading liveWifi, so anything
 * queued there has run. The second test shows that requireSupportedWifi filters which SSIDs are
 * published.
 */
package app.home.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Wi-Fi watcher behind the pairing screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiStateMonitorTest {

    /**
     * The same connected NetworkInfo is set as the active network and as the TYPE_WIFI network, so
     * either lookup sees Wi-Fi. The frequency is in MHz: 2437 lies in the 2.4 GHz band and 5180 in
     * the 5 GHz band.
     */
    static void join(Application app, String ssid, int frequency) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifiNetwork);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiNetwork);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setFrequency(frequency);
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void changesOfNetworkArePublished() {
        Application app = RuntimeEnvironment.getApplication();
        join(app, "HomeNet", 2437);
        WifiStateMonitor monitor = new WifiStateMonitor(app);
        // Registration is expected to publish the current network once the main looper has run.
        monitor.register();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeNet", monitor.liveWifi.getValue().wifiName);
        assertTrue(monitor.liveWifi.getValue().connected);
        assertFalse(monitor.liveWifi.getValue().is5G);

        join(app, "HomeNet-5G", 5180);
        // Calling join again changes only the shadow state. The monitor sees "HomeNet-5G" at 5180
        // MHz only after this broadcast reaches the receiver that register installed.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HomeNet-5G", monitor.liveWifi.getValue().wifiName);
        assertTrue(monitor.liveWifi.getValue().is5G);
        // Removes the receiver so the application broadcast does not reach it after the test.
        monitor.unregister();
    }

    @Test
    public void onlyDeviceHotspotsCountWhenOneIsRequired() {
        Application app = RuntimeEnvironment.getApplication();
        join(app, "HomeNet", 2437);
        WifiStateMonitor monitor = new WifiStateMonitor(app);
        // The monitor is never registered here. publishWifiInfo is called directly, and with the
        // flag set the home network comes out as an empty name, while "EXAMPLECO_AP_7" is
        // published as is.
        monitor.requireSupportedWifi = true;
        monitor.publishWifiInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", monitor.liveWifi.getValue().wifiName);

        join(app, "EXAMPLECO_AP_7", 2437);
        monitor.publishWifiInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EXAMPLECO_AP_7", monitor.liveWifi.getValue().wifiName);
    }
}
