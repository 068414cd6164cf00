/*
 * Turns each byte array passed to setFFTData into bar heights, as fractions of the view height,
 * and redraws. onDraw spreads the bars evenly across the width with itemMargin pixels between
 * them.
 */
package ai.solvovex.app.britetro.widget.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the music being played as bars, one a byte of the latest data, rising from the bottom.
 * While animated, each bar moves halfway to its new height at every update.
 */
public class BarVisualizeView extends View {
    public boolean animated = true;
    public int itemMargin = 4;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float[] heights = new float[0];

    public BarVisualizeView(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setItemMargin(int margin) {
        itemMargin = margin;
        invalidate();
    }

    public void setFFTData(byte[] data) {
        float[] next = new float[data.length];
        for (int i = 0; i < data.length; i++) {
            // The byte is read unsigned, so the target runs from 0 to 255/128, about 1.99.
            // Smoothing from 0.5 toward a byte of 192 (target 1.5) gives 1.0.
            float target = (data[i] & 0xff) / 128f;
            next[i] = animated && i < heights.length ? (heights[i] + target) / 2 : target;
        }
        heights = next;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = heights.length;
        if (count == 0) {
            return;
        }
        // A 400 px view with 10 bars and a margin of 4 gives (400 - 36) / 10 = 36.4 px per bar;
        // heights above 1 are drawn at full height.
        float width = (getWidth() - itemMargin * (count - 1)) / (float) count;
        for (int i = 0; i < count; i++) {
            float left = i * (width + itemMargin);
            float top = getHeight() * (1 - Math.min(1f, heights[i]));
            canvas.drawRect(left, top, left + width, getHeight(), paint);
        }
    }
}
