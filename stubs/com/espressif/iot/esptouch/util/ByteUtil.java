package com.espressif.iot.esptouch.util;

import java.nio.charset.StandardCharsets;

/** STAND-IN (ESPTouch library, not served by a registry): byte helpers the app calls. */
public final class ByteUtil {
    private ByteUtil() {
    }

    public static byte[] getBytesByString(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
