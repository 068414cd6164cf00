package ai.solvovex.app.britetro.widget.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list inside a vertical one: while a finger is down on it, its parents may not take
 * the gesture, and the listener hears when that starts (true) and ends (false).
 */
public class DisallowInterceptRV extends RecyclerView {

    public Listener listener;

    public DisallowInterceptRV(@NonNull Context context) {
        super(context);
    }

    public DisallowInterceptRV(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDownListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            setDisallow(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setDisallow(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setDisallow(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
        if (listener != null) {
            listener.onDisallowIntercept(disallow);
        }
    }

    public interface Listener {
        void onDisallowIntercept(boolean disallow);
    }

    /**
     * The listener of a touch going down on the list, the same call as Listener.
     */
    public interface OnDownListener extends Listener {
    }

    public interface LockListener {
        void onLockChanged(boolean locked);
    }
}
