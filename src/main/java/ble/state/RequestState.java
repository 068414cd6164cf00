/*
 * Mutable holder that pairs an integer state with a pending flag, which starts false.
 */
package ble.state;

public class RequestState {
    public int state;
    public boolean pending;

    public RequestState(int state) {
        this.state = state;
    }
}
