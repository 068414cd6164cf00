package com.espressif.iot.esptouch;

/** STAND-IN (ESPTouch library, not served by a registry): told of each device that answered. */
public interface IEsptouchListener {
    void onEsptouchResultAdded(IEsptouchResult result);
}
