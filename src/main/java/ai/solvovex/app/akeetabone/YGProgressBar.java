/*
 * Draws a circular progress ring with optional centered text and animates between values. The
 * constructor reads colors, sizes and the 0..maxValue range from styled attributes. onMeasure
 * works out the radius and center that onDraw uses, so drawing relies on a measure pass having
 * run. applyProgress either sets the value at once or records a target that onDraw approaches by
 * wall-clock time, invalidating each frame, and progressRunnable reports each value to the
 * listener.
 */
package ai.solvovex.app.akeetabone;

import ai.star.oem.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

public class YGProgressBar extends View {
    
    public interface ProgressChangeListener{
        void onProgressChanged(YGProgressBar progressBar, int value, int max);
    }
    //用来定制进度条的文字
    public interface ProgressTextConverter{
        String convert(YGProgressBar progressBar, int value, int max);
    }

    /**
     * The value drawn, from 0 to maxValue. During an animation onDraw rewrites it on each frame.
     */
    public int progress;
    public int maxValue;
    public int strokeWidth;
    /**
     * Stays empty, so no text is drawn, unless a ProgressTextConverter is set.
     */
    public String progressText = "";

    public int contentWidth;
    public int contentHeight;
    public Point center;
    public int radius;

    // progress
    public int progressBackgroundColor;
    public int progressColor;
    public RectF progressRect = new RectF();
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    //进度动画
    public int pendingProgress = -1;
    public long animStartTime;
    public int animDuration;
    /**
     * Signed distance from the start value to the target; interpolation works backwards from the
     * target by this amount.
     */
    public int animDelta;

    //文字
    public int textColor;
    public int textSize;
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Runs synchronously for immediate changes and is posted from onDraw during animation, so the
     * listener sees intermediate values too.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (progressChangeListener != null) {
                progressChangeListener.onProgressChanged(YGProgressBar.this, progress, maxValue);
            }
        }
    };

    public ProgressChangeListener progressChangeListener;
    //进度显示文字的定制接口
    public ProgressTextConverter progressTextConverter;

    public YGProgressBar(Context context){
        this(context, null);
    }

    public YGProgressBar(Context context, @Nullable AttributeSet attrs){
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public YGProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Both attribute-taking constructors call this. The one-argument constructor passes null
     * attrs, so every fallback applies: 24 px text and a 4 px stroke.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attributeSet){
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.YGProgressBar);
        progressColor = array.getColor(R.styleable.YGProgressBar_progressColor, Color.BLUE); //蓝色
        progressBackgroundColor = array.getColor(R.styleable.YGProgressBar_progressBackgroundColor, Color.GRAY); //灰色
        textColor = array.getColor(R.styleable.YGProgressBar_textColor, Color.BLACK); //黑色
        textSize = array.getDimensionPixelSize(R.styleable.YGProgressBar_textSize, 24); //transcode to pixel
        strokeWidth = array.getDimensionPixelSize(R.styleable.YGProgressBar_strokeWidth, 4);
        maxValue = array.getInt(R.styleable.YGProgressBar_maxValue, 100);
        progress = array.getInt(R.styleable.YGProgressBar_value, 0);
        array.recycle();

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(progressBackgroundColor);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setAntiAlias(true);

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 计算当前的进度值(考虑了动画的情况).
     * @param value 从0起始的当前值
     * @param isAnimation 是否有动画.
     */
    public void applyProgress(int value, boolean isAnimation){
        // Out-of-range values are dropped without notice, e.g. 101 when maxValue is 100.
        if(value > maxValue || value < 0) return;
        // A repeated value is ignored. While animating it is compared with the pending target,
        // otherwise with the current progress.
        if ((pendingProgress == -1 && progress == value) || (pendingProgress != -1 && pendingProgress == value)) return;

        if(!isAnimation){ //没动画, 执行将直接修改value, 而不是pendingValue
            // Clearing the target cancels any running animation, so onDraw will not overwrite this
            // value.
            pendingProgress = -1;
            progress = value;
            progressRunnable.run();
            invalidate();
        }else{
            // A full range takes 1000 ms: going from 20 to 70 with maxValue 100 gives
            // |(-50)*1000/100| = 500 ms and animDelta 50. A new target set mid-animation starts
            // from the value currently drawn.
            animDuration = Math.abs((int) ((progress - value) * 1000 / (float) maxValue));
            animStartTime =  System.currentTimeMillis();
            animDelta = value - progress;
            pendingProgress = value;
            invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(pendingProgress != -1) {
            long playTime = System.currentTimeMillis() - animStartTime;

            // Time elapsed, not frames drawn, decides progress, so dropped frames do not slow the
            // animation.
            if (playTime >= animDuration) {
                progress = pendingProgress;
                post(progressRunnable);
                pendingProgress = -1;
            }else {
                // For the 20 to 70 example, at 200 ms remainTime is 0.6 and progress is 70 -
                // 50*0.6 = 40.
                float remainTime = 1 - (float) playTime / animDuration;
                progress = (int) (pendingProgress - animDelta * remainTime);
                post(progressRunnable);
                // Asks for the next frame. Once playTime reaches the duration the target is stored
                // and no further frame is requested.
                ViewCompat.postInvalidateOnAnimation(YGProgressBar.this);
            }
        }

        // progress
        if (progressTextConverter != null) {
            progressText = progressTextConverter.convert(this, progress, maxValue);
        }

        canvas.drawCircle(center.x, center.y, radius, backgroundPaint);
        progressRect.left = center.x - radius;
        progressRect.right = center.x + radius;
        progressRect.top = center.y - radius;
        progressRect.bottom = center.y + radius;
        // The arc starts at the top (270 degrees) and sweeps clockwise; progress 25 of 100 sweeps
        // 90 degrees, to the right side.
        if (progress > 0) { //从270度(顶部)开始绘制
            canvas.drawArc(progressRect, 270, progress * 360.0f / maxValue, false, progressPaint);
        }

        //文字
        if (!TextUtils.isEmpty(progressText)) {
            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            // Font-metric top is negative, so this puts the middle of the text's height at the
            // middle of the rect and then converts that to a baseline.
            float y = progressRect.top + (progressRect.height() - fontMetricsInt.bottom + fontMetricsInt.top) / 2f - fontMetricsInt.top;
            canvas.drawText(progressText, center.x, y, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        contentHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Subtracting the stroke keeps the whole stroke inside the view: 200 by 200 content with a
        // 4 px stroke gives radius 98.
        radius = (Math.min(contentWidth, contentHeight) - strokeWidth) / 2;
        center = new Point(contentWidth / 2, contentHeight / 2);
        // The reported size is the content size, with padding removed.
        setMeasuredDimension(contentWidth, contentHeight);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        applyProgress(progress, true);
    }

    public void setOnProgressChangeConverter(ProgressTextConverter progressTextConverter) {
        this.progressTextConverter = progressTextConverter;
    }

    public void setOnProgressChangeListener(ProgressChangeListener onProgressChangeListener) {
        this.progressChangeListener = onProgressChangeListener;
    }

    public void setProgressBackgroundColor(@ColorInt int color) {
        this.progressBackgroundColor = color;
        backgroundPaint.setColor(color);
        postInvalidate();
    }

    public void setProgressBackgroundColorRes(@ColorRes int colorRes) {
        setProgressBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setProgressColor(@ColorInt int color){
        progressColor = color;
        progressPaint.setColor(color);
        postInvalidate();
    }

    public void setProgressColorRes(@ColorRes int colorRes) {
        setProgressColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @Override
    public void onDetachedFromWindow() {
        // Any pending animation is dropped and the value is reset to 0, so a reattached bar starts
        // empty.
        pendingProgress = -1;
        progress = 0;
        super.onDetachedFromWindow();
    }
}
