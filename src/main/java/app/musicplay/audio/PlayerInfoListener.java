/*
 * A shared listener that ignores every info event by returning false.
 */
package app.musicplay.audio;

import android.media.MediaPlayer;

public final class PlayerInfoListener implements MediaPlayer.OnInfoListener {
    public static final PlayerInfoListener INSTANCE = new PlayerInfoListener();

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
