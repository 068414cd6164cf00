/*
 * Keeps horizontal drags inside this RecyclerView when it sits in a vertically scrolling parent.
 * Each gesture is claimed on down and handed back to the parent once a move step is more vertical
 * than horizontal. lastX and lastY carry the previous event's position from one call to the next.
 */
package ai.solvovex.app.britetro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecycleview extends RecyclerView {

    public float lastX = 0;
    public float lastY = 0;

    public HorizontalRecycleview(Context context) {
        super(context);
    }

    public HorizontalRecycleview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors from intercepting, so the first part of a horizontal drag
                // reaches this list.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                // 纵向滑动时交给父控件处理
                if (Math.abs(dx) < Math.abs(dy)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Coordinates are truncated to ints before they are stored.
        lastX = x;
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }

}
