/*
 * Stacks WAVE_COUNT full-size ring views in this frame and drives them all from one endless linear
 * animator, shifting each ring's phase by an equal share of the cycle so the rings trail each
 * other. startScan shows the rings before starting the animator, and stopScan cancels it before
 * hiding them; isScanning records which of the two ran last.
 */
package ai.solvovex.app.britetro.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The searching animation of the 485 and Zigbee scan pages: rings that grow from the centre and fade
 * out, one after the other, while scanAnimator runs.
 */
public class RadarView extends FrameLayout {
    public static final int WAVE_COUNT = 3;

    public final List<WaveView> waveViews = new ArrayList<>();
    public final ValueAnimator scanAnimator = ValueAnimator.ofFloat(0f, 1f);
    public boolean isScanning;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rings stay hidden until startScan, so an idle view draws nothing.
        for (int i = 0; i < WAVE_COUNT; i++) {
            WaveView wave = new WaveView(context);
            wave.setVisibility(View.INVISIBLE);
            addView(wave, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            waveViews.add(wave);
        }
        // 2400 ms is one ring's full trip from centre to edge; with three rings, a new one leaves
        // the centre every 800 ms.
        scanAnimator.setDuration(2400L);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            for (int i = 0; i < waveViews.size(); i++) {
                // Ring i is shifted by i/size of a cycle and wrapped into 0..1. At fraction 0.5
                // the three rings get 0.5, about 0.83, and (0.5 + 0.67) % 1, which is about 0.17.
                waveViews.get(i).setProgress((fraction + (float) i / waveViews.size()) % 1f);
            }
        });
    }

    public void startScan() {
        isScanning = true;
        for (WaveView wave : waveViews) {
            wave.setVisibility(View.VISIBLE);
        }
        scanAnimator.start();
    }

    public void stopScan() {
        scanAnimator.cancel();
        isScanning = false;
        for (WaveView wave : waveViews) {
            wave.setVisibility(View.INVISIBLE);
        }
    }

    /** One ring: its radius and fading follow progress, from 0 (centre, opaque) to 1 (edge, clear). */
    public static class WaveView extends View {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public float progress;

        public WaveView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
        }

        public void setProgress(float progress) {
            this.progress = progress;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The radius reaches half the shorter side at progress 1, so the ring stays inside the
            // view; at progress 0.25 the alpha is (int) 191.25 = 191.
            float radius = Math.min(getWidth(), getHeight()) / 2f * progress;
            paint.setColor(Color.argb((int) (255 * (1f - progress)), 0x2F, 0x80, 0xED));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
