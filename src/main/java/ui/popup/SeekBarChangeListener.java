/*
 * Seek-bar listener attached to an IndicatorSeekBar. On touch start and stop it casts the bar's
 * progressListener to ScenePropertySeekListener when that listener is set. A listener of another
 * type throws ClassCastException, and a null listener is skipped. Progress changes themselves are
 * not handled.
 */
package ui.popup;

import ai.solvovex.app.britetro.widget.IndicatorSeekBar;

import android.widget.SeekBar;

import app.scene.cache.device.ScenePropertySeekListener;

import java.util.Objects;

// 进度条拖动监听器
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final IndicatorSeekBar seekBar; // 自定义带刻度和数字的SeekBar

    public SeekBarChangeListener(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        IndicatorSeekBar.ProgressListener listener = this.seekBar.progressListener;
        if (listener != null) {
            Objects.requireNonNull((ScenePropertySeekListener) listener);
        }

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        IndicatorSeekBar.ProgressListener listener = this.seekBar.progressListener;
        if (listener != null) {
            Objects.requireNonNull((ScenePropertySeekListener) listener);
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }
}
