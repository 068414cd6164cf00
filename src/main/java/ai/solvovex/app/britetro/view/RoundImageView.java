/*
 * Clips the image to a rounded rectangle that is rebuilt from the current size on every draw, with
 * the 8 dp corner radius converted to pixels once at construction.
 */
package ai.solvovex.app.britetro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded corners (8 dp).
 */
public class RoundImageView extends AppCompatImageView {

    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At a density of 2 this is 16 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // Saving and restoring around the clip limits it to the image drawn by super.onDraw.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
