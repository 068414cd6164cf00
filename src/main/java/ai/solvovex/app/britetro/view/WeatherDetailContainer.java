/*
 * Vertical LinearLayout that paints a house-shaped panel behind its children: a peak at top center
 * sloping down to both sides at topOffset, then straight sides to the bottom, with a white outline
 * and a vertical gradient fill. The constructor sets up both paints and the divider, and adds
 * topOffset to the top padding so the first child starts below the slope. onSizeChanged rebuilds
 * the gradient for the new height. dispatchDraw rebuilds the path on every frame and draws it
 * before super, so children appear on top.
 */
package ai.solvovex.app.britetro.view;

import ai.star.oem.R;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.britetro.callbacks.AppUtils;

public class WeatherDetailContainer extends LinearLayout {
    public Paint borderPaint;
    public Paint fillPaint;
    public Path path;
    public int strokeWidth;
    public int topOffset;

    public WeatherDetailContainer(Context context) {
        this(context, null);
    }

    public WeatherDetailContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeatherDetailContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint = new Paint();
        fillPaint = new Paint();
        path = new Path();

        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider_horizontal_gray_line));
        setOrientation(LinearLayout.VERTICAL);

        topOffset = AppUtils.dpToPx(getContext(), 60);
        strokeWidth = AppUtils.dpToPx(getContext(), 1);
        // Adds 60 dp to whatever top padding already exists; at a density of 2 that is 120 px.
        setPadding(getPaddingLeft(), getPaddingTop() + topOffset, getPaddingRight(), getPaddingBottom());

        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Rounds each corner of the path with an 8 px radius.
        borderPaint.setPathEffect(new CornerPathEffect(8));

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(8));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // With no children, no panel is drawn.
        if (getChildCount() > 0) {
            // Insetting by strokeWidth keeps the outline from being clipped at the view edges.
            int left = strokeWidth;
            int top = strokeWidth;
            int right = getWidth() - strokeWidth;
            int bottom = getHeight() - strokeWidth;
            int center = getWidth() / 2;

            path.reset();
            path.moveTo(center, top);
            path.lineTo(right, topOffset);
            path.lineTo(right, bottom);
            path.lineTo(left, bottom);
            path.lineTo(left, topOffset);
            path.close();

            canvas.drawPath(path, borderPaint);
            // The fill is drawn after the border, so it paints over the inner half of the stroke.
            canvas.drawPath(path, fillPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        int startColor = ContextCompat.getColor(getContext(), R.color.color_66FFFFFF);
        int endColor = ContextCompat.getColor(getContext(), R.color.color_99FFFFFF);
        // The gradient runs over the full height between the two color resources and is clamped
        // beyond its ends; it depends on h, so it is rebuilt on each resize.
        LinearGradient gradient = new LinearGradient(0, strokeWidth, 0, h - strokeWidth, startColor, endColor, Shader.TileMode.CLAMP);
        fillPaint.setShader(gradient);
    }
}
