/*
 * BleException carrying code 102 and a caller-supplied description.
 */
package ai.solvovex.app.britetro.networksdk.ble.exception;

/** 其他异常 */
public class OtherException extends BleException {

    public OtherException(String description) {
        super(102, description);
    }
}
