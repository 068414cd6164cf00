/*
 * Scan states with integer codes: -1 when idle, 1 while scanning.
 */
package ai.solvovex.app.britetro.networksdk.ble.data;

public enum BleScanState {

    STATE_IDLE(-1),
    STATE_SCANNING(1);

    private int code;

    BleScanState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
