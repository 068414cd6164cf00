/*
 * Turns raw audio samples into a 32-bar spectrum display. setWaveData posts a short array to
 * WaveHandler, which pairs samples into one input value each, runs an FFT, groups the bins into 32
 * logarithmic bands, smooths them across neighbours and over time, then publishes a copy in
 * displayData. onDraw reads displayData and draws one centred bar per band, or a flat line before
 * any data arrives. The view is sized from barStep and a default height of 200 pixels.
 */
package ai.solvovex.app.britetro.widget.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.base.common.math.FftUtils;
import app.math.Complex;
import app.core.base.common.widget.audio.WaveRunnable;
import app.text.TextHelper;

public class AudioVisualizerView extends View {
    public static final int DEFAULT_BAR_COLOR = Color.parseColor("#000000");
    /**
     * minFrequency and maxFrequency are the lower and upper bounds, in hertz, of the 32-band split
     * in WaveHandler.
     */
    public int minFrequency = 100;
    public int maxFrequency = 18000;
    public float smoothingFactor = 0.3f;
    /**
     * Written by WaveHandler and read by onDraw; it stays null until the first frame is processed.
     */
    public byte[] displayData;
    /**
     * Keeps the previous frame's levels so each new frame can be blended with them.
     */
    public byte[] smoothedData;
    public int barWidth = 8;
    public int defaultBarWidth = barWidth;
    /**
     * Each bar is followed by a gap of the same width, so the default step is 16 pixels.
     */
    public int barStep = barWidth*2;
    public Paint barPaint;
    public WaveHandler handler;
    public AudioVisualizerView(Context context) {
        this(context,null);
    }

    public AudioVisualizerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AudioVisualizerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint = new Paint();
        // 抗锯齿
        barPaint.setAntiAlias(true);
        barPaint.setColor(DEFAULT_BAR_COLOR);
        // 线宽
        barPaint.setStrokeWidth(3);
        // 填充样式
        barPaint.setStyle(Paint.Style.FILL);
        // Each constructed view starts its own thread, given this view.
        new Thread(new WaveRunnable(this)).start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 动态设置水平方向的偏移量
        int translationX = (getWidth()-barStep * 32)/2;
        // The 32-bar strip is centred horizontally; with the default step of 16 it is 512 pixels
        // wide, so a 600-pixel view shifts it by 44.
        canvas.save();
        canvas.translate(translationX, 0);
        for (int i = 0; i < 32; i++) {
            if (displayData == null) {
                // With no data yet, every bar is a 1-pixel line at y 99 to 100, the middle of the
                // default 200-pixel height.
                canvas.drawRect(barStep * i, 99f, barStep * i + barWidth, 100f, barPaint);
            } else {
                // Levels are signed bytes, and 2 is added so a zero level still shows a small bar.
                float barHeight = (displayData[i] * 1f) + 2;
                if (barHeight > 200) {
                    barHeight = 200;
                }
                // Each bar is centred vertically on y 100 and reaches half its height above and
                // below.
                canvas.drawRoundRect( barStep * i, (200f + barHeight) / 2, barStep * i + barWidth, (200f - barHeight) / 2, 5, 5, barPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 默认控件宽度
        int defaultWidth = barStep * 32;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        // An exact width is used as given; AT_MOST is limited to the 32-step strip, and an
        // unspecified width takes the strip width.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(defaultWidth, widthSize) : defaultWidth;
        }

        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : heightMode == MeasureSpec.AT_MOST ? Math.min(200, heightSize) : 200;
        setMeasuredDimension(width, height);
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
    }

    public void setBarWidth(int width){
        barWidth = width;
        defaultBarWidth = barWidth;
        // The gap equals the new bar width, so the step is twice the width.
        barStep = barWidth + defaultBarWidth;

    }

    public void setWaveData(short[] wavData) {
        // handler must be assigned before this is called; the array travels as the message object
        // with what set to 1.
        handler.sendMessage(Message.obtain(handler,1,wavData));

    }

    public class WaveHandler extends Handler {
        public WaveHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            // Only messages with what 1 are processed; any other message is ignored.
            if (msg.what == 1) {
                int color = AudioVisualizerView.DEFAULT_BAR_COLOR;

                short[] data = (short[]) msg.obj;

                // Combine each pair of samples into one normalized input value
                Complex[] samples = new Complex[data.length / 2];
                int pos = 0;
                int index = 0;
                // The loop walks the array two samples at a time, with the first giving only its
                // low 8 bits and the second shifted up by 8. For example, 0x34 and 0x12 give
                // 0x1234, which is 4660, scaled to 4660 / 32768 * 32 ≈ 4.55. With an odd length,
                // the last sample is skipped.
                while (pos < data.length - 2 + 1) {
                    double value = 0.0;
                    for (int b = 0; b < 2; b++) {
                        int sample = data[pos + b];
                        if (b < 1) {
                            sample &= 0xff;
                        }
                        value += (double) (sample << b * 8);
                    }
                    samples[index] = new Complex(value / 32768.0 * 32.0, 0.0);
                    pos += 2;
                    index++;
                }

                Complex[] fft = FftUtils.fft(samples);
                // Only even FFT bins are read, through k = i * 2, which covers the first half of
                // the FFT result.
                int count = fft.length / 2 - 1;
                byte[] magnitudes = new byte[count];
                for (int i = 0; i < count; i++) {
                    // The first and last magnitudes are doubled, and all are divided by count.
                    float weight = i != 0 && i != count - 1 ? 1f : 2f;
                    int k = i * 2;
                    float real = (float) fft[k].real;
                    float imaginary = (float) fft[k].imaginary;
                    // The int cast and then the byte cast keep only the low 8 bits of the
                    // magnitude.
                    magnitudes[i] = (byte) (int) (Math.sqrt(imaginary * imaginary + real * real) * weight / count);
                }

                // Split the spectrum into 32 logarithmically spaced bands and keep each band's peak
                double ratio = Math.pow(2.0, Math.log(maxFrequency / minFrequency) / Math.log(2.0) / 32.0);
                // maxFrequency / minFrequency is integer division, 180 with the defaults, so the
                // ratio is 180 to the power 1/32, about 1.176 per band.
                double lowFrequency = minFrequency;
                // If the FFT has 512 points, count is 255 and each bin spans 44100 / 255 = 172 Hz.
                int binWidth = 44100 / count;
                byte[] bands = new byte[32];
                int band = 0;
                while (band < 32) {
                    double nextFrequency = lowFrequency * ratio;
                    double highFrequency;
                    if (band == 32) {
                        highFrequency = maxFrequency;
                    } else {
                        highFrequency = nextFrequency;
                    }
                    double binSize = binWidth;
                    // With 172-Hz bins, band 0 covers 100 to about 117.6 Hz, and both bounds round
                    // to bin 1.
                    int start = (int) Math.round(lowFrequency / binSize);
                    int end = (int) Math.min(Math.round(highFrequency / binSize), count - 1);
                    int peak;
                    // When both bounds round to the same bin, that bin alone gives the peak.
                    // Otherwise the loop checks bins start up to, but not including, end.
                    if (end == start) {
                        peak = Math.abs(magnitudes[start]);
                    } else {
                        peak = 0;
                    }
                    for (; start < end; start++) {
                        if (Math.abs(magnitudes[start]) > peak) {
                            peak = Math.abs(magnitudes[start]);
                        }
                    }
                    bands[band] = (byte) (peak & 0xff);
                    band++;
                    lowFrequency = nextFrequency;
                }

                // Smooth neighbouring bands with a weighted kernel, the outer three bands are copied as they are
                byte[] kernel = {1, 2, 3, 5, 3, 2, 1};
                // The kernel weights add up to 17, so each smoothed band is a weighted average.
                int divisor = 0;
                for (int i = 0; i < 7; i++) {
                    divisor += kernel[i];
                }
                byte[] powerLevels = new byte[32];
                System.arraycopy(bands, 0, powerLevels, 0, 3);
                // Bands 3 to 28 use a window that runs from i - 3 to i + 3, which stays inside the
                // 32 bands.
                for (int i = 3; i < 29; i++) {
                    int from = i - 3;
                    int sum = 0;
                    for (int j = from; j <= i + 3; j++) {
                        sum += bands[j] * kernel[j - from];
                    }
                    powerLevels[i] = (byte) (sum / divisor & 0xff);
                }
                System.arraycopy(bands, 29, powerLevels, 29, 3);

                // smoothedData is created once and reused, so each frame's result is blended with
                // the one before.
                if (smoothedData == null || smoothedData.length != 32) {
                    smoothedData = new byte[32];
                }
                // 指数加权移动平均
                for (int i = 0; i < smoothedData.length; i++) {
                    smoothedData[i] = (byte) TextHelper.scaleAndOffset(1, smoothingFactor, powerLevels[i], smoothingFactor * smoothedData[i]);
                }

                // displayData gets a copy of this array, so the next frame does not overwrite what onDraw reads.
                displayData = smoothedData.clone();
                // postInvalidate can be called from any thread, so the redraw is queued on the UI
                // thread.
                postInvalidate();
                // Frames with what 1 still waiting in the queue are dropped, so backlog is cleared
                // rather than drawn late.
                removeMessages(1);
            }
        }
    }
}
