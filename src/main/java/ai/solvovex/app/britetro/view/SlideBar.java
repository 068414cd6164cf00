/*
 * Splits its height into equal cells, one for each of the 27 entries in LETTERS, draws the entries
 * centred, and turns touch height into a cell index. currentIndex holds the cell under the finger,
 * or -1 between gestures, so the listener hears only changes while the finger moves and one
 * closing call when it lifts.
 */
package ai.solvovex.app.britetro.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index bar. Touching or dragging over it reports the letter under the finger, with
 * hasFocus true while the finger is down and false when it lifts.
 */
public class SlideBar extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OnLetterChangedListener listener;
    public int currentIndex = -1;

    public SlideBar(Context context) {
        this(context, null);
    }

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLetterChangeListenner(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits three quarters of the way down each cell: at a height of 540 each
            // cell is 20 px, so "B" is drawn at 35.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    /**
     * The letter at height y, clamped to the first and last letters.
     */
    public int indexAt(float y) {
        // At a height of 540, y = 105 gives (int) 5.25 = 5, which is "F". A drag above the view
        // gives y = -30, so (int) -1.5 = -1, which is clamped to 0.
        int index = (int) (y / getHeight() * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (listener != null && currentIndex >= 0) {
                listener.onLetterChanged(false, LETTERS[currentIndex]);
            }
            // Resetting to -1 makes the next touch report its letter even when it is the same one.
            currentIndex = -1;
            return true;
        }
        int index = indexAt(event.getY());
        if (index != currentIndex) {
            currentIndex = index;
            if (listener != null) {
                listener.onLetterChanged(true, LETTERS[index]);
            }
        }
        // Consuming every event, down included, keeps the moves and the lift coming to this view.
        return true;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(boolean hasFocus, String letter);
    }
}
