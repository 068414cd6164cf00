/*
 * Reports a send to a target IP, or its failure.
 */
package app.udp;

public abstract class UdpSendCallback {
    public abstract void onResult(String ip);
    public abstract void onError(Throwable throwable);
}
