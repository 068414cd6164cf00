/*
 * At the end of playback, cancels pending progress ticks, reports full progress and sets the
 * player idle. It then tells each registered PlayerCallback that playback completed, under the
 * player's lock.
 */
package app.musicplay.audio;

import ai.solvovex.app.britetro.musicplay.bean.PlayState;

import android.media.MediaPlayer;

import app.musicplay.callback.PlayerCallback;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer player;

    public PlayerCompletionListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        player.handler.removeMessages(5);
        // Passing the duration as the position reports the track as finished, e.g. 180000 of
        // 180000 ms.
        player.updateProgress(player.duration, player.duration);
        player.setState(PlayState.STATE_IDLE);
        synchronized (player) {
            if (player.playerCallbacks == null) {
                return;
            }

            for (PlayerCallback callback : player.playerCallbacks) {
                callback.onComplete();
            }
        }
    }
}
