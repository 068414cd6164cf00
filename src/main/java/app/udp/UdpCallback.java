/*
 * Receives either a raw reply from a UDP worker or a failure.
 */
package app.udp;

public abstract class UdpCallback {
    public abstract void onResult(UdpResult result);
    public abstract void onError(Throwable throwable);
}
