package com.espressif.iot.esptouch.util;

/** STAND-IN (ESPTouch library, not served by a registry): network helpers the app calls. */
public final class TouchNetUtil {
    private TouchNetUtil() {
    }

    /** "18:fe:34:aa:bb:cc" (or without separators) to its six bytes; anything else to six zeros. */
    public static byte[] parseBssid2bytes(String bssid) {
        byte[] out = new byte[6];
        String hex = bssid == null ? "" : bssid.replace(":", "").replace("-", "");
        if (hex.length() == 12) {
            for (int i = 0; i < 6; i++) {
                out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
        }
        return out;
    }
}
