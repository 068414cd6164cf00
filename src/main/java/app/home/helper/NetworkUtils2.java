/*
 * Static helpers that read connectivity, Wi-Fi and location state through the application
 * context's system services. Two more act for the user: one opens the location settings and one
 * shows a Wi-Fi toast. The getters return false or "" rather than null when a service or
 * connection is missing.
 */
package app.home.helper;

import ai.star.oem.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.location.LocationManagerCompat;

/**
 * Wi-Fi and location state of the phone, read from the system services.
 */
public final class NetworkUtils2 {

    /**
     * This is the value WifiInfo reports when the SSID cannot be read, for example without
     * location permission; it is treated like no connection.
     */
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private NetworkUtils2() {
    }

    /** True when the active network is a connected Wi-Fi network. */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when no network is active, so both mobile data and no
        // network give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The SSID of the connected Wi-Fi without quotes, or "" when there is none. */
    public static String getWifiSsid(Context context) {
        WifiInfo info = getWifiInfo(context);
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // Android wraps a UTF-8 SSID in double quotes, so "Home" in quotes becomes Home. An SSID
        // that arrives without quotes is returned as it is.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The BSSID of the connected access point, or "" when there is none. */
    public static String getWifiBssid(Context context) {
        WifiInfo info = getWifiInfo(context);
        String bssid = info == null ? null : info.getBSSID();
        // With no connection the BSSID can be null, which is mapped to "".
        return bssid == null ? "" : bssid;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // LocationManagerCompat also covers API levels that lack
        // LocationManager.isLocationEnabled.
        return manager != null && LocationManagerCompat.isLocationEnabled(manager);
    }

    public static void openLocationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showWifiRequired(Context context) {
        Toast.makeText(context, R.string.wifi_no_available, Toast.LENGTH_SHORT).show();
    }

    private static WifiInfo getWifiInfo(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }
}
