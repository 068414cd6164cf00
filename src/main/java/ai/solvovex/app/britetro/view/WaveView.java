/*
 * start() runs spawnTask, which, while running is true, adds a Ripple stamped with the current
 * time at most once per spawnInterval and then reposts itself. onDraw draws each live ripple as a
 * circle at the view center and removes those older than duration. While any remain, it schedules
 * another frame after 10 ms. stop() clears the flag and the list, so both loops end.
 * Ripple.currentRadius and the alpha fade in onDraw share duration, maxRadius, initialRadius and
 * the interpolator.
 */
package ai.solvovex.app.britetro.view;

import app.text.TextHelper;

import ai.star.oem.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹扩散动画，从控件中心向四周扩散
 */

public class WaveView extends View {

    public long duration = 1000;
    public int spawnInterval = 400;
    public float maxRadiusRate = 0.85f;
    /**
     * Set in onSizeChanged to max(w,h)*maxRadiusRate unless setMaxRadius was called; for example,
     * 200x300 with 0.85 gives 255.
     */
    public float maxRadius;
    public float initialRadius;
    public boolean maxRadiusSet;
    public long lastSpawnTime;
    public boolean running;

    public List<Ripple> ripples = new ArrayList<>();
    public Interpolator interpolator = new LinearInterpolator();
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Runnable spawnTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                long time = System.currentTimeMillis();
                // Keeps spawns at least spawnInterval apart even if the task runs more often.
                if (time - lastSpawnTime >= spawnInterval) {
                    Ripple ripple = new Ripple();
                    ripples.add(ripple);
                    invalidate();
                    lastSpawnTime = time;
                }

                // Reposts only while running, so after stop() the next run returns without
                // rescheduling.
                postDelayed(spawnTask, spawnInterval);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveView);
        // Index 0 of the WaveView styleable, defaulting to red.
        setColor(typedArray.getColor(0, Color.RED));
        typedArray.recycle();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }


    public void setMaxRadius(float radius) {
        maxRadius = radius;
        maxRadiusSet = true;
    }

    public void setMaxRadiusRate(float rate) {
        // Takes effect only at the next onSizeChanged, and only if setMaxRadius was never called.
        maxRadiusRate = rate;
    }

    public void setInitialRadius(float radius) {
        initialRadius = radius;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSpeed(int interval) {
        spawnInterval = interval;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        // Keeps the interpolator non-null for onDraw and currentRadius.
        if (interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void start() {
        // Prevents a second spawnTask chain when start() is called while already running.
        if (!running) {
            running = true;
            spawnTask.run();
        }
    }

    public void stop() {
        running = false;
        ripples.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Iterator<Ripple> iterator = ripples.iterator(); iterator.hasNext(); ) {
            Ripple ripple = iterator.next();
            float radius = ripple.currentRadius();
            // Ripples older than duration are removed through the iterator, which keeps the loop
            // valid while the list changes.
            if (System.currentTimeMillis() - ripple.startTime < duration) {
                // Opacity falls from 255 toward 0 as the radius moves from initialRadius to
                // maxRadius; with a linear interpolator, halfway gives 127.
                paint.setAlpha((int) (255 - 255 * interpolator.getInterpolation((ripple.currentRadius() - initialRadius) / (maxRadius - initialRadius))));
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
            } else {
                iterator.remove();
            }
        }

        if (ripples.size() > 0) {
            // Keeps redrawing about every 10 ms until the list is empty.
            postInvalidateDelayed(10);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!maxRadiusSet) {
            maxRadius = Math.max(w, h) * maxRadiusRate;
        }
    }

    public class Ripple {
        public long startTime;

        public Ripple() {
            startTime = System.currentTimeMillis();
        }

        public float currentRadius() {
            // Elapsed time over duration: 0 at spawn and 1 at expiry; 500 ms of 1000 gives 0.5.
            float fraction = (System.currentTimeMillis() - startTime) * 1.0f / duration;
            return TextHelper.scaleAndOffset(maxRadius, initialRadius, interpolator.getInterpolation(fraction), initialRadius);
        }
    }
}
