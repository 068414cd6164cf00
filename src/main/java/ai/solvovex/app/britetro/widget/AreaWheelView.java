/*
 * Hosts a single WheelView from the com.contrarywind library and keeps it sized to fill this frame
 * on every layout pass. The two-argument constructor creates the wheel and styles it as a
 * non-cyclic wheel showing five items, with full-width dividers.
 */
package ai.solvovex.app.britetro.widget;

import ai.star.oem.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.contrarywind.view.WheelView;

public class AreaWheelView extends FrameLayout {
    /**
     * Stays null when built with the Context-only constructor, since only the attribute-set
     * constructor creates the wheel.
     */
    public WheelView wheelView;

    public WheelView getWheelView() {
        return wheelView;
    }

    public AreaWheelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        wheelView.setDividerColor(getContext().getResources().getColor(R.color.color_E8E8E8));
        wheelView.setItemsVisibleCount(5);
        wheelView.setDividerType(WheelView.DividerType.FILL);
        wheelView.setCyclic(false);
        wheelView.setTextSize(17);
        wheelView.setLineSpacingMultiplier(2);
        wheelView.setTextColorOut(Color.GRAY);
        wheelView.setTextColorCenter(Color.BLACK);
        wheelView.setDividerWidth(1);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(wheelView,params);
    }

    /**
     * Creates no wheel, so getWheelView returns null and onLayout skips resizing.
     */
    public AreaWheelView(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.d("onLayout", left + ", " + top + ", " + right + ", " + bottom);
        // Copies this frame's size into the wheel's layout params and asks for a new layout, e.g.
        // bounds 0, 0, 720, 400 give a wheel of 720 by 400.
        if (wheelView != null) {
            ViewGroup.LayoutParams params = wheelView.getLayoutParams();
            params.width = right -left;
            params.height = bottom - top;
            wheelView.requestLayout();
        }
    }
}
