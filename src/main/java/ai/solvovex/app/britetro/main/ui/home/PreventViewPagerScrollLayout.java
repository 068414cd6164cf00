package ai.solvovex.app.britetro.main.ui.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Root of a home devices page: while a finger is down on it, the pager that holds the page may not
 * take the gesture, so the device list scrolls without the page turning.
 */
public class PreventViewPagerScrollLayout extends FrameLayout {

    public PreventViewPagerScrollLayout(Context context) {
        super(context);
    }

    public PreventViewPagerScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (getParent() != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_CANCEL)) {
            getParent().requestDisallowInterceptTouchEvent(action == MotionEvent.ACTION_DOWN);
        }
        return super.dispatchTouchEvent(ev);
    }
}
