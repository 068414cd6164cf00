/*
 * Stand-in for the camera maker's Wi-Fi setup SDK (com.ezviz.sdk.configwifi), which no registry
 * serves: what the app hands to an access-point (SoftAP) setup.
 */
package com.ezviz.sdk.configwifi.ap;

public class ApConfigParam {
    public String routerWifiSsid;
    public String routerWifiPwd;
    public String deviceSerial;
    public String deviceVerifyCode;
    public String deviceHotspotSsid;
    public String deviceHotspotPwd;
    public boolean autoConnect;
}
