/*
 * Stand-in for the cameras themselves (devices, not rebuilt): each one is known by its serial
 * number and verify code, opens the hotspot "SoftAP_<serial>" with the password
 * "SoftAP_<verify code>" until it is given a router, and then reports to the cloud. The cloud
 * stand-in (cloudserver.CameraRoutes) reads and turns them; a test or the start command adds them.
 */
package com.ezviz.sdk.configwifi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInCamera {
    public static final Map<String, StandInCamera> cameras = new ConcurrentHashMap<>();

    public final String serial;
    public final String verifyCode;
    public final String model;
    /** The router the camera was given, null while it only opens its hotspot. */
    public volatile String routerSsid;
    /** Direction of the running PTZ turn, null when still. */
    public volatile String turning;

    public StandInCamera(String serial, String verifyCode, String model) {
        this.serial = serial;
        this.verifyCode = verifyCode;
        this.model = model;
    }

    public static StandInCamera add(String serial, String verifyCode, String model) {
        StandInCamera camera = new StandInCamera(serial, verifyCode, model);
        cameras.put(serial, camera);
        return camera;
    }

    public boolean isOnline() {
        return routerSsid != null;
    }
}
