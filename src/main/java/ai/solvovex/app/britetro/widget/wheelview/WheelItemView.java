/*
 * Wraps a single WheelView that spans its width, and each method passes straight through to that
 * wheel, so the items and the selected row live only in wheelView.
 */
package ai.solvovex.app.britetro.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.britetro.ui.permission.PermissionItem;

/**
 * Frame holding one WheelView that fills it, for layouts that place a picker column.
 */
public class WheelItemView extends FrameLayout {

    public final WheelView wheelView;

    public WheelItemView(Context context) {
        this(context, null);
    }

    public WheelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        // The wheel keeps its own height of five rows instead of stretching to fill this frame.
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(PermissionItem[] items) {
        wheelView.setItems(items);
    }

    public void setMaskLineColor(int color) {
        wheelView.setMaskLineColor(color);
    }

    public void setSelectedIndex(int index) {
        wheelView.setSelectedIndex(index);
    }

    public int getSelectedIndex() {
        return wheelView.getSelectedIndex();
    }
}
