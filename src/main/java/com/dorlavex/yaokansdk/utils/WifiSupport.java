/*
 * Wi-Fi helpers. createWifiConfig builds a WifiConfiguration from an SSID, password and cipher
 * type. isExsits looks up a saved network by SSID and can remove it. addNetWork registers a
 * configuration if it has no network id yet, then enables it. A typical sequence is isExsits with
 * clear true, then createWifiConfig, then addNetWork. Each lookup gets the WifiManager through the
 * application context.
 */
package com.dorlavex.yaokansdk.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * 旧版(API 29以下)WiFi连接：创建配置、查找已保存的网络、加入并启用网络
 */
public class WifiSupport {

    /**
     * Only NOPASS, WEP and WPA change the configuration; INVALID matches no branch in
     * createWifiConfig and yields a config with just the SSID.
     */
    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    /**
     * The SSID and the keys are wrapped in double quotes, the WifiConfiguration form for
     * plain-text values; WEP uses key slot 0 and opens no key management, and WPA uses a
     * pre-shared key.
     */
    public static WifiConfiguration createWifiConfig(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_NOPASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == WifiCipherType.WIFICIPHER_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (type == WifiCipherType.WIFICIPHER_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /**
     * Looks up without clearing, so the saved network is left in place.
     */
    public static WifiConfiguration isExsits(String ssid, Context context) {
        return isExsits(ssid, context, false);
    }

    /**
     * 查找已保存的同名网络；clear 为 true 时移除它并返回 null，以便重新创建
     */
    public static WifiConfiguration isExsits(String ssid, Context context, boolean clear) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> configs = manager.getConfiguredNetworks();
        // A null list from the manager is treated as no saved networks.
        if (configs == null) {
            return null;
        }
        for (WifiConfiguration config : configs) {
            // Saved SSIDs carry the quotes that createWifiConfig adds, so the lookup compares
            // against the quoted form; only the first match is used.
            if (("\"" + ssid + "\"").equals(config.SSID)) {
                if (clear) {
                    manager.removeNetwork(config.networkId);
                    return null;
                }
                return config;
            }
        }
        return null;
    }

    public static boolean addNetWork(WifiConfiguration config, Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A fresh WifiConfiguration has networkId -1 and is added first; one found by isExsits
        // keeps its id. addNetwork returning -1 short-circuits to false, and enableNetwork with
        // true asks the system to connect to this network.
        int networkId = config.networkId >= 0 ? config.networkId : manager.addNetwork(config);
        return networkId != -1 && manager.enableNetwork(networkId, true);
    }
}
