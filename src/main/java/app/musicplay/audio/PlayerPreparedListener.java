/*
 * Starts playback once the MediaPlayer is prepared, then finishes setup. It records the duration
 * and reapplies any speed other than 1.0. On first preparation it attaches a Visualizer to the
 * player's audio session. It then asks for a progress tick and marks the player as playing.
 */
package app.musicplay.audio;

import com.blankj.utilcode.util.LogUtils;

import ai.solvovex.app.britetro.musicplay.bean.PlayState;

import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer player;

    public PlayerPreparedListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        //准备完毕
        mp.start();
        // The duration is stored for the progress ticks and the completion listener.
        player.duration = mp.getDuration();
        // A fresh or reset player runs at normal speed, so only other speeds need to be applied
        // again.
        if (player.speed != 1.0F) {
            LogUtils.log(3, AudioPlayer.TAG, "changePlayerSpeed: %s", player.speed);
            player.setSpeed(player.speed);
        }

        // The visualizer is made once. Later preparations reuse it and only turn the progress
        // timer back on.
        if (player.visualizer == null && player.mediaPlayer != null) {
            // Visualizer 需要 android.permission.RECORD_AUDIO 权限
            try {
                player.visualizer = new Visualizer(
                        (player.mediaPlayer != null) ? player.mediaPlayer.getAudioSessionId() : -1);
                //采样精度
                int captureSize = Visualizer.getCaptureSizeRange()[0];
                //刷新频率
                int maxRate = Visualizer.getMaxCaptureRate() / 2;

                LogUtils.a(AudioPlayer.TAG, "精度: %s", captureSize);
                LogUtils.a(AudioPlayer.TAG, "刷新频率: %s", maxRate);

                // The capture size is the smallest allowed, and the rate is half the maximum
                // capture rate.
                player.visualizer.setCaptureSize(captureSize);
                player.visualizer.setDataCaptureListener(player.visualizerListener,
                        maxRate, true, true);
                player.visualizer.setScalingMode(Visualizer.SCALING_MODE_NORMALIZED);
                player.visualizer.setEnabled(true);
            } catch (Exception e) {
                // Failure to create the visualizer, e.g. without the record permission, is only
                // logged, and playback goes on without it.
                LogUtils.log(6, AudioPlayer.TAG, "请检查录音权限");
            }
        } else if (player.visualizer != null) {
            player.setProgressTimer(true);
        }

        player.sendCommand(5, null);
        player.setState(PlayState.STATE_PLAYING);
    }
}
