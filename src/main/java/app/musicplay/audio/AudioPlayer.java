/*
 * Keeps one shared player, built lazily by getInstance with double-checked locking. Each player
 * owns a HandlerThread whose looper runs PlayerMessageHandler, so queued commands execute one at a
 * time in posting order. play and setProgressTimer post messages. stop, seekTo, setSpeed and
 * release act on the caller's thread and take the instance lock around mediaPlayer. setState,
 * updateProgress and the Visualizer listener fan events out to copy-on-write lists. release tears
 * everything down and clears the singleton, so the next getInstance builds a new player with a new
 * thread.
 */
package app.musicplay.audio;

import ai.solvovex.app.britetro.musicplay.bean.PlayState;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.musicplay.callback.PlayStateListener;
import app.musicplay.callback.PlayerCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays one local song at a time through MediaPlayer. Every command goes as a message to
 * PlayerMessageHandler on the player's own thread; progress, waveform and FFT captures of the
 * Visualizer go to playerCallbacks, state changes to stateListeners.
 */
public class AudioPlayer {
    public static final String TAG = "AudioPlayer";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed player
     * to threads that skip the lock.
     */
    public static volatile AudioPlayer instance;

    /**
     * Copy-on-write lists let listeners be added or removed while the loops below iterate on other
     * threads. Each loop walks a snapshot, so a listener added mid-loop first hears the next
     * event.
     */
    public final List<PlayerCallback> playerCallbacks = new CopyOnWriteArrayList<>();
    public final List<PlayStateListener> stateListeners = new CopyOnWriteArrayList<>();

    public MediaPlayer mediaPlayer;
    public Visualizer visualizer;
    public Uri uri;
    public int position;
    public int duration;
    public float speed = 1.0F;
    public volatile PlayState state = PlayState.STATE_IDLE;

    public final HandlerThread thread;
    public final Handler handler;

    public final PlayerInfoListener infoListener = PlayerInfoListener.INSTANCE;
    public final PlayerErrorListener errorListener = new PlayerErrorListener(this);
    public final PlayerCompletionListener completionListener = new PlayerCompletionListener(this);
    public final PlayerPreparedListener preparedListener = new PlayerPreparedListener(this);
    public final Visualizer.OnDataCaptureListener visualizerListener = new Visualizer.OnDataCaptureListener() {
        @Override
        public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
            for (PlayerCallback callback : playerCallbacks) {
                callback.onWaveFormDataCapture(waveform, samplingRate);
            }
        }

        @Override
        public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            for (PlayerCallback callback : playerCallbacks) {
                callback.onFftDataCapture(fft, samplingRate);
            }
        }
    };

    public static AudioPlayer getInstance() {
        if (instance == null) {
            synchronized (AudioPlayer.class) {
                if (instance == null) {
                    instance = new AudioPlayer();
                }
            }
        }
        return instance;
    }

    public AudioPlayer() {
        thread = new HandlerThread(TAG);
        thread.start();
        // The Handler is bound to the new thread's looper, so every message, and with it every
        // PlayerMessageHandler call, runs on that thread one at a time.
        handler = new Handler(thread.getLooper(), new PlayerMessageHandler(this));
    }

    /**
     * Loads and starts the song at path (a file path or a content uri).
     */
    public void play(Context context, String path) {
        uri = Uri.parse(path);
        // The Context travels as the message's obj and reaches PlayerMessageHandler with what 0 on
        // the player thread.
        sendCommand(0, context);
    }

    public void sendCommand(int what, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public synchronized boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setState(PlayState state) {
        this.state = state;
        for (PlayStateListener listener : stateListeners) {
            listener.onStateChanged(state);
        }
    }

    public void updateProgress(int cur, int total) {
        for (PlayerCallback callback : playerCallbacks) {
            callback.onProgressChange(cur, total);
        }
    }

    public void setProgressTimer(boolean on) {
        if (on) {
            sendCommand(4, null);
        } else {
            // Turning the timer on goes through the player thread as message 4. Turning it off
            // removes a queued message 5 directly from the caller's thread.
            handler.removeMessages(5);
        }
    }

    public synchronized void setSpeed(float speed) {
        this.speed = speed;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            // The speed is always stored, but it reaches MediaPlayer only while playing; otherwise
            // it stays in the field.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    public void reset() {
        handler.removeMessages(5);
        position = 0;
        duration = 0;
        setState(PlayState.STATE_IDLE);
    }

    /** Drops the pending progress tick, so that only one tick chain runs. */
    public static void stopTimer(AudioPlayer player) {
        player.handler.removeMessages(5);
    }

    public static void stop(AudioPlayer player) {
        // stop is called only while playing, so a paused player keeps its MediaPlayer. reset then
        // runs outside the lock and reports STATE_IDLE either way.
        synchronized (player) {
            if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
                player.mediaPlayer.stop();
            }
        }
        player.reset();
    }

    public static void seekTo(AudioPlayer player, int millis) {
        synchronized (player) {
            if (player.mediaPlayer != null) {
                player.mediaPlayer.seekTo(millis);
                player.position = millis;
                // Progress is reported at once with the target position and the stored duration,
                // before MediaPlayer has finished seeking. With no mediaPlayer, nothing changes.
                player.updateProgress(millis, player.duration);
            }
        }
    }

    public synchronized void release() {
        // Pending messages are cleared first, so no queued command runs on the player thread
        // against the objects released below.
        handler.removeCallbacksAndMessages(null);
        if (visualizer != null) {
            visualizer.setEnabled(false);
            visualizer.release();
            visualizer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playerCallbacks.clear();
        stateListeners.clear();
        thread.quitSafely();
        // Only the current singleton clears the field, so releasing a player built with the public
        // constructor leaves the shared one in place.
        if (instance == this) {
            instance = null;
        }
    }
}
