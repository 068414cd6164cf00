/*
 * BleException with the fixed code 100 and a fixed timeout message.
 */
package ai.solvovex.app.britetro.networksdk.ble.exception;

/** 操作超时异常 */
public class TimeoutException extends BleException {

    public TimeoutException() {
        super(100, "Timeout Exception Occurred!");
    }
}
