/*
 * ConstraintLayout that inflates layout_device_connect_state and shows a title, a state icon and a
 * loading spinner. init reads the text and two text sizes from attributes, finds the child views
 * and applies the normal size. setActive switches the selected state and the larger size;
 * setConnectState chooses between the spinner and an icon. Both setters return the view so calls
 * can be chained.
 */
package ai.solvovex.app.britetro.view;

import ai.star.oem.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public class YGDeviceConnectStateView extends ConstraintLayout {
    public TextView titleView;
    public AppCompatImageView iconView;
    public ProgressBar loadingView;
    public int textSize;
    public int activeTextSize;

    public YGDeviceConnectStateView(Context context) {
        // Does not call init, so views built with this constructor keep null child fields.
        super(context);
    }

    public YGDeviceConnectStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public YGDeviceConnectStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        // Styleable index 0 is the text, 1 the active size and 2 the normal size; missing sizes
        // fall back to the dimen resources.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ai.star.oem.R.styleable.YGDeviceConnectStateView);
        String text = typedArray.getString(0);
        textSize = typedArray.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.device_state_text_size));
        activeTextSize = typedArray.getDimensionPixelSize(1, getResources().getDimensionPixelSize(R.dimen.device_state_active_text_size));
        typedArray.recycle();
        // Attaching to this view adds the inflated children before the findViewById calls below.
        LayoutInflater.from(context).inflate(R.layout.layout_device_connect_state, this, true);
        titleView = findViewById(android.R.id.title);
        iconView = findViewById(android.R.id.icon);
        loadingView = findViewById(R.id.loading);
        titleView.setText(text);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public YGDeviceConnectStateView setActive(boolean active) {
        // ViewGroup passes the selected state on to its children, so selector resources in the
        // inflated layout can follow it.
        setSelected(active);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (active ? activeTextSize : textSize));
        return this;
    }

    public YGDeviceConnectStateView setConnectState(int state) {
        // The spinner is hidden first, so only state 1 shows it.
        loadingView.setVisibility(GONE);
        int iconId = 0;
        // 1 shows the spinner with no icon, 2 the success icon, 3 the failure icon; any other
        // value passes resource 0 with the spinner hidden.
        switch (state) {
            case 1: {
                loadingView.setVisibility(VISIBLE);
                break;
            }
            case 2: {
                iconId = R.mipmap.ic_device_connect_success;
                break;
            }
            case 3: {
                iconId = R.mipmap.ic_device_connect_fail;
                break;
            }
        }
        iconView.setImageResource(iconId);
        return this;
    }

    public void setStateText(int stateResId) {
        titleView.setText(stateResId);
    }

    public void setStateText(String text) {
        titleView.setText(text);
    }
}
