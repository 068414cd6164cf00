/*
 * Callback contract that is handed a PlayState value when playback state changes.
 */
package app.musicplay.callback;

import ai.solvovex.app.britetro.musicplay.bean.PlayState;

/**
 * 播放状态监听接口
 */
public interface PlayStateListener {
    void onStateChanged(PlayState state);
}
