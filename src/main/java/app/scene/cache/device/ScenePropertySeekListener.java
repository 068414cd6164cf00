/*
 * Turns seek bar progress into the shown property value, writing progress, value and text back
 * into the activity.
 */
package app.scene.cache.device;

import ai.solvovex.app.britetro.scene.device.Britetro_SceneDevicePropertyActivity;
import ai.solvovex.app.britetro.widget.IndicatorSeekBar;

import android.widget.SeekBar;

/**
 * 自定义SeekBar针对场景设备属性刷新监听
 *
 * @see Britetro_SceneDevicePropertyActivity
 */
public class ScenePropertySeekListener implements IndicatorSeekBar.ProgressListener {

    public final Britetro_SceneDevicePropertyActivity activity;

    public ScenePropertySeekListener(Britetro_SceneDevicePropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateProgress(SeekBar seekBar, int progress, float value) {
        activity.progress = progress;

        // While the flag is false the call only sets it, so this change skips the text update.
        if (!activity.skipProgressUpdate) {
            activity.skipProgressUpdate = true;
            return;
        }
        // Progress maps linearly onto the range. With rangeMin 16, rangeMax 30 and progress 50,
        // formatValue gets 14 * 50 / 100 + 16 = 23.
        activity.currentValue = activity.formatValue((float) (activity.rangeMax - activity.rangeMin) * progress / 100 + activity.rangeMin);
        activity.binding.tvContent.setText(activity.currentValue + activity.unit);
    }
}
