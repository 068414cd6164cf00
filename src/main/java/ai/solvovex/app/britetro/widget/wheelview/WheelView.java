/*
 * Keeps one pixel offset, scrollOffset, from which both the drawing and currentSelection are
 * derived; each offset change in this class goes through setScrollOffset, which clamps the offset
 * and rounds it to the nearest row. Touch drags change the offset directly. On release, a short
 * animation is handed to WheelAnimationUpdateListener and WheelAnimationListener, which receive
 * this view.
 */
package ai.solvovex.app.britetro.widget.wheelview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.britetro.ui.permission.PermissionItem;
import app.britetro.ui.permission.PermissionNameItem;
import app.britetro.ui.permission.WheelAnimationListener;
import app.britetro.ui.permission.WheelAnimationUpdateListener;

/**
 * Vertical picker wheel: five rows show, the middle one between the two mask lines is the
 * selection. Dragging scrolls it; on release it settles on the nearest row and reports that row
 * to onSelectListener.
 */
public class WheelView extends View {

    public static final int VISIBLE_ROWS = 5;

    public PermissionItem[] items = new PermissionItem[0];
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int rowHeight;
    /**
     * Scroll position in pixels; row i is selected at offset i * rowHeight.
     */
    public int scrollOffset;
    public int currentSelection;
    public boolean skipSelectCallback;
    public OnSelectListener onSelectListener;
    public float lastY;
    public ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Rows are 40 dp tall, and the view asks for five of them, 200 dp.
        rowHeight = (int) (40 * density);
        textPaint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public void setItems(PermissionItem[] items) {
        this.items = items == null ? new PermissionItem[0] : items;
        setScrollOffset(0, 0);
    }

    public void setMaskLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    /**
     * Jumps to row index without reporting it.
     */
    public void setSelectedIndex(int index) {
        if (animator != null) {
            // A running settle would otherwise keep moving the wheel away from the chosen row.
            animator.cancel();
        }
        setScrollOffset(index * rowHeight, 0);
    }

    public int getSelectedIndex() {
        return currentSelection;
    }

    /**
     * Moves the wheel to offset (clamped to the first and last rows); the second argument is
     * unused and kept for callers that pass a horizontal offset.
     */
    public void setScrollOffset(int offset, int unused) {
        // With 4 items and rows of 100 px, the offset stays within 0..300, and an offset of 260
        // selects row round(2.6) = 3. With no items, the only offset is 0.
        int max = Math.max(0, items.length - 1) * rowHeight;
        scrollOffset = Math.max(0, Math.min(max, offset));
        // A row height of 0 would make the division undefined, so row 0 is used instead.
        currentSelection = rowHeight == 0 ? 0 : Math.round(scrollOffset / (float) rowHeight);
        invalidate();
    }

    public static String label(PermissionItem item) {
        return item instanceof PermissionNameItem ? ((PermissionNameItem) item).name : String.valueOf(item);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // ascent is negative, so this average is the baseline's offset from the text's visual
        // middle; subtracting it centres each label on y.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < items.length; i++) {
            float y = centerY + i * rowHeight - scrollOffset;
            // Rows more than one row beyond the top or bottom are skipped, so only the labels near
            // the visible area are drawn.
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            canvas.drawText(label(items[i]), getWidth() / 2f, y - baseline, textPaint);
        }
        // The two lines frame the middle row, half a row above and half a row below the centre.
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, linePaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling the settle animation lets a new drag take over from wherever the
                // wheel is.
                if (animator != null) {
                    animator.cancel();
                }
                lastY = event.getY();
                // Keeps a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes lastY larger than y, so the offset grows and later
                // rows come into the middle.
                setScrollOffset(scrollOffset + (int) (lastY - event.getY()), 0);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Animates to the nearest row; WheelAnimationListener reports it when the animation ends.
     */
    public void settle() {
        // Runs from the current offset to the selected row's offset in 150 ms: an offset of 260
        // with rows of 100 px goes to 300.
        animator = ValueAnimator.ofInt(scrollOffset, currentSelection * rowHeight);
        animator.setDuration(150);
        animator.addUpdateListener(new WheelAnimationUpdateListener(this));
        animator.addListener(new WheelAnimationListener(this));
        animator.start();
    }

    public interface OnSelectListener {
        void onSelected(Context context, int selectedIndex);
    }
}
