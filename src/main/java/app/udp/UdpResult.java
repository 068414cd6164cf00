/*
 * Carries the raw bytes of one reply passed to UdpCallback.onResult.
 */
package app.udp;

import java.util.Arrays;

public class UdpResult {
    public byte[] data;

    @Override
    public String toString() {
        return "UDPResult [ip=null, resultData=" + Arrays.toString(data) + "]";
    }
}
