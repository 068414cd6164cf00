/*
 * Stand-in for the wheel view of the Android-PickerView library (com.contrarywind), which no
 * Maven registry serves: a working vertical picker with the setters the app calls. Rows come
 * from a WheelAdapter; dragging scrolls, and on release the wheel settles on the nearest row and
 * reports it to the OnItemSelectedListener.
 */
package com.contrarywind.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    public WheelAdapter adapter;
    public OnItemSelectedListener onItemSelectedListener;
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dividerPaint = new Paint();
    public DividerType dividerType = DividerType.FILL;
    public int itemsVisibleCount = 5;
    public float lineSpacingMultiplier = 1.6f;
    /**
     * The cyclic flag is stored, but neither drawing nor dragging reads it, so rows in this stub
     * never wrap past either end. In the library, a cyclic wheel repeats its rows in a loop.
     */
    public boolean cyclic;
    public int currentItem;
    public float scrollY;
    public float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.BLACK);
        outPaint.setColor(Color.GRAY);
        dividerPaint.setColor(Color.LTGRAY);
        setTextSize(17);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        scrollY = currentItem * itemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setTextSize(float sizeSp) {
        float px = sizeSp * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
    }

    public void setDividerWidth(int width) {
        dividerPaint.setStrokeWidth(width);
    }

    public void setDividerType(DividerType type) {
        this.dividerType = type;
    }

    public void setItemsVisibleCount(int count) {
        this.itemsVisibleCount = count;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public float itemHeight() {
        return centerPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * itemsVisibleCount), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float h = itemHeight();
        float center = getHeight() / 2f;
        int count = adapter == null ? 0 : adapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            float y = center + i * h - scrollY;
            if (y < -h || y > getHeight() + h) {
                continue;
            }
            Paint paint = i == currentItem ? centerPaint : outPaint;
            canvas.drawText(String.valueOf(adapter.getItem(i)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        // Both dividers are drawn as full-width lines whatever dividerType holds. In the library,
        // WRAP draws shorter lines around the text and CIRCLE draws a circle.
        canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, dividerPaint);
        canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, dividerPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollY = Math.max(0, Math.min((count - 1) * itemHeight(), scrollY + lastY - event.getY()));
                lastY = event.getY();
                currentItem = Math.round(scrollY / itemHeight());
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setCurrentItem(Math.round(scrollY / itemHeight()));
                if (onItemSelectedListener != null && count > 0) {
                    onItemSelectedListener.onItemSelected(currentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
