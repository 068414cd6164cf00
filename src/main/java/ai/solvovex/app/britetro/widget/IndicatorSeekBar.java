/*
 * Seek bar that, on every draw, reports its progress and a horizontal offset for an indicator to
 * the registered ProgressListener. The constructor fixes the indicator size at 50dp square and
 * installs a SeekBarChangeListener for framework seek events. The separate progress listener is
 * set through the ProgressListener overload of setOnSeekBarChangeListener.
 */
package ai.solvovex.app.britetro.widget;

import ai.star.oem.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.scene.cache.device.ScenePropertySeekListener;
import ui.popup.SeekBarChangeListener;

public class IndicatorSeekBar extends AppCompatSeekBar {



    public int indicatorHeight;
    public int indicatorWidth;

    public ProgressListener progressListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Rect mThumbOffset = new Rect();
        indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, getResources().getDisplayMetrics());
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, getResources().getDisplayMetrics());
        setOnSeekBarChangeListener(new SeekBarChangeListener(this));

    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Share of the track covered, from 0 to 1 while progress stays within max.
        float precent = (float) getProgress() / getMax();

        // Only ScenePropertySeekListener instances may be registered, because the listener is cast
        // to that type below.
        if (progressListener != null) {
            // With equal 50dp sizes the middle term is 0. For width 1000px, an indicator of 150px
            // and progress 40 of 100, this gives 400 - 0 - 60 = 340.
            float offset = getWidth() * precent - (indicatorHeight - indicatorWidth) / 2 - precent * indicatorWidth;
            int progress = getProgress();
            ((ScenePropertySeekListener) progressListener).updateProgress(this, progress, offset);
        }
    }


    /*------- seekbar 移动时的pop部分--------*/

    public void setOnSeekBarChangeListener(
            ProgressListener progressListener) {
        // Separate from the framework's OnSeekBarChangeListener setter, so the framework listener
        // set in the constructor stays in place.
        this.progressListener = progressListener;
    }

    public interface ProgressListener {
        void updateProgress(SeekBar seekBar, int progress, float value);
    }

}
