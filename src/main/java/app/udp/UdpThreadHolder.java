/*
 * Creates and starts the single worker thread that discovery installs callbacks on.
 */
package app.udp;

public class UdpThreadHolder {
    public UdpThread thread;

    public UdpThreadHolder() {
        thread = new UdpThread();
        thread.start();
    }
}
