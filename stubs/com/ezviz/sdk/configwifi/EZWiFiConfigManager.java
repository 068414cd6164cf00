/*
 * Stand-in for the camera maker's Wi-Fi setup SDK (com.ezviz.sdk.configwifi), which no registry
 * serves: an access-point setup joins the hotspot of a StandInCamera and hands it the router's
 * name and password, on a thread of its own as the SDK does.
 */
package com.ezviz.sdk.configwifi;

import android.content.Context;
import android.util.Log;

import com.ezviz.sdk.configwifi.ap.ApConfigParam;
import com.ezviz.sdk.configwifi.common.EZConfigWifiCallback;

public class EZWiFiConfigManager {
    private static boolean log;
    private static volatile Thread running;

    public static void showLog(boolean show) {
        log = show;
    }

    public static void startAPConfig(Context context, ApConfigParam param, EZConfigWifiCallback callback) {
        Thread thread = new Thread(() -> configure(param, callback), "ap-config");
        running = thread;
        thread.start();
    }

    public static void stopAPConfig() {
        running = null;
    }

    private static void configure(ApConfigParam param, EZConfigWifiCallback callback) {
        StandInCamera camera = null;
        for (StandInCamera each : StandInCamera.cameras.values()) {
            if (("SoftAP_" + each.serial).equals(param.deviceHotspotSsid)) {
                camera = each;
            }
        }
        if (camera == null) {
            report(callback, EZConfigWifiErrorEnum.CONFIG_TIMEOUT);
            return;
        }
        if (!("SoftAP_" + camera.verifyCode).equals(param.deviceHotspotPwd)) {
            report(callback, EZConfigWifiErrorEnum.WRONG_DEVICE_VERIFY_CODE);
            return;
        }
        callback.onInfo(EZConfigWifiInfoEnum.CONNECTED_TO_DEVICE_HOTSPOT.code, EZConfigWifiInfoEnum.CONNECTED_TO_DEVICE_HOTSPOT.description);
        if (running == Thread.currentThread()) {
            camera.routerSsid = param.routerWifiSsid;
            if (log) {
                Log.i("EZWiFiConfig", camera.serial + " joins " + param.routerWifiSsid);
            }
            callback.onInfo(EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE.code, EZConfigWifiInfoEnum.CONNECTING_SENT_CONFIGURATION_TO_DEVICE.description);
        }
    }

    private static void report(EZConfigWifiCallback callback, EZConfigWifiErrorEnum error) {
        callback.onError(error.code, error.description);
    }
}
