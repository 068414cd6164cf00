/*
 * Runs the audio player's commands one message at a time on its Handler's thread, keyed by the
 * message what code. Loading builds or resets the shared MediaPlayer, attaches the player's
 * listeners and prepares it synchronously. The prepared listener then starts playback and asks for
 * the first progress tick. Each tick re-posts itself a second later until ticks are removed. Every
 * branch that touches mediaPlayer synchronizes on the player, the same lock the completion
 * listener holds while notifying callbacks.
 */
package app.musicplay.audio;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.musicplay.bean.PlayState;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

public class PlayerMessageHandler implements Handler.Callback {
    public final AudioPlayer player;

    public PlayerMessageHandler(AudioPlayer player) {
        this.player = player;
    }
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // what codes: 0 loads player.uri with the Context in obj, 1 pauses, 2 resumes, 3 stops,
        // 4 restarts the progress ticks, 5 is a progress tick, 6 seeks to the int millis in obj.
        switch (msg.what) {
            case 3:
                AudioPlayer.stop(player);
                break;
            // Code 4 calls stopTimer and then falls into the tick branch, so one tick runs at
            // once.
            case 4:
                AudioPlayer.stopTimer(player);
                //fall through
            case 5:
                //更新进度
                synchronized (player) {
                    if (player.mediaPlayer != null) {
                        try {
                            player.position = player.mediaPlayer.getCurrentPosition();
                            //更新进度
                            player.updateProgress(player.position, player.duration);
                            Message next = new Message();
                            next.what = 5;
                            next.obj = null;
                            // Each tick schedules the next one second later, so progress updates
                            // once a second while the player exists.
                            player.handler.sendMessageDelayed(next, 1000L);
                        } catch (Exception e) {
                            //ignore
                        }
                    }
                }
                break;
            case 0:
                Context context = (Context) msg.obj;
                Uri musicUri = player.uri;

                // release old one
                synchronized (player) {
                    try {
                        // With no Context or no uri, the load does nothing.
                        if (context != null && musicUri != null) {
                            // An existing player is stopped if it is playing and then reset so it
                            // can take a new source; otherwise a new player is made.
                            if (player.mediaPlayer != null) {
                                if (player.mediaPlayer.isPlaying()) {
                                    player.mediaPlayer.stop();
                                }
                                player.mediaPlayer.reset();
                            } else {
                                player.mediaPlayer = new MediaPlayer();
                            }
                            player.mediaPlayer.setDataSource(context, musicUri);

                            //设置监听器
                            player.mediaPlayer.setOnInfoListener(player.infoListener);
                            player.mediaPlayer.setOnErrorListener(player.errorListener);
                            player.mediaPlayer.setOnCompletionListener(player.completionListener);
                            player.mediaPlayer.setOnPreparedListener(player.preparedListener);
                            // prepare blocks this handler's thread until the source is ready.
                            player.mediaPlayer.prepare();
                        }
                    } catch (Exception e) {
                        LogUtils.log(6, AudioPlayer.TAG, e.getMessage());
                        // On any failure the player is reset and its MediaPlayer dropped, so the
                        // next load builds a fresh one.
                        player.reset();
                        player.mediaPlayer = null;
                    }
                }
                break;
            case 1:
                //暂停
                synchronized (player) {
                    // Pausing applies only while playing, and it also turns off the progress
                    // timer.
                    if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
                        player.mediaPlayer.pause();
                        player.setProgressTimer(false);
                        player.setState(PlayState.STATE_PAUSE);
                    }
                }
                break;
            case 2:
                //继续播放
                synchronized (player) {
                    // Resuming applies only when playback is not running, and it turns the
                    // progress timer back on.
                    if (player.mediaPlayer != null && !player.mediaPlayer.isPlaying()) {
                        player.mediaPlayer.start();
                        player.setProgressTimer(true);
                        player.setState(PlayState.STATE_PLAYING);
                    }
                }
                break;
            case 6:
                // obj must be an Integer of milliseconds; any other type throws
                // ClassCastException, and null throws NullPointerException.
                int status = (int) msg.obj;
                AudioPlayer.seekTo(player, status);
                break;
            default:
                break;
        }
        // Every message, known or not, is reported as handled.
        return true;
    }
}
