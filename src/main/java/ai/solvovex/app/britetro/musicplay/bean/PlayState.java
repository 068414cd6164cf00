/*
 * Enumerates three playback states: idle, playing and paused.
 */
package ai.solvovex.app.britetro.musicplay.bean;

public enum PlayState {
    STATE_IDLE,
    STATE_PLAYING,
    STATE_PAUSE
}
