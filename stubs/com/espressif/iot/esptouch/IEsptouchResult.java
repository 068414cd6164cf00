package com.espressif.iot.esptouch;

import java.net.InetAddress;

/** STAND-IN (ESPTouch library, not served by a registry): one device's answer, or the failed run. */
public interface IEsptouchResult {
    boolean isSuc();

    String getBssid();

    InetAddress getInetAddress();

    boolean isCancelled();
}
