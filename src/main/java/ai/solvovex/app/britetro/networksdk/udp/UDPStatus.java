/*
 * Constants for UDP handshake results and LAN device-discovery outcomes.
 */
package ai.solvovex.app.britetro.networksdk.udp;

public enum UDPStatus {
    UDP_HANDSHAKE_SUCCESS, UDP_HANDSHAKE_FAILED, UDP_DEVICE_FOUNDED, UDP_DEVICE_REFOUNDED,
    UDP_DEVICE_NOT_FOUNDED, UDP_NOT_STATED, UDP_NOT_IN_LAN

}
