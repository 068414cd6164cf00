/*
 * On a playback error, cancels pending progress ticks and sets the player idle. Returning false
 * tells MediaPlayer the error was not handled, so it goes on to call the completion listener.
 */
package app.musicplay.audio;

import ai.solvovex.app.britetro.musicplay.bean.PlayState;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final AudioPlayer player;

    public PlayerErrorListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.handler.removeMessages(5);
        player.setState(PlayState.STATE_IDLE);

        return false;
    }
}
