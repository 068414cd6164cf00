/*
 * Constants naming the BLE setup steps: connect, key negotiation, token, Wi-Fi info.
 */
package ai.solvovex.app.britetro.networksdk.config.deviceenum;

public enum ConfigStepName {
    BLE_CONNECT, BLE_NEGOTIATION_KEY, BLE_SEND_TOKEN, BLE_SEND_WIFIINFO
}
