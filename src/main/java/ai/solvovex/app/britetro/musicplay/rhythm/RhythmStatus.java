/*
 * Rhythm states cover the handshake result, whether a device was found, and the not-started and
 * not-in-LAN cases.
 */
package ai.solvovex.app.britetro.musicplay.rhythm;

public enum RhythmStatus {
    RHYTHM_HANDSHAKE_SUCCESS,//握手成功
    RHYTHM_HANDSHAKE_FAILED,//握手失败
    RHYTHM_DEVICE_FOUNDED,
    RHYTHM_DEVICE_REFOUNDED,
    RHYTHM_DEVICE_NOT_FOUNDED,
    RHYTHM_NOT_STATED,//没开启的状态
    RHYTHM_NOT_IN_LAN,
}
