package ai.solvovex.app.akeetabone.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text whose end icon (the layout's drawableEnd) is a button: a tap on it goes to the icon
 * listener instead of moving the cursor.
 */
public class CustomIconEditText extends AppCompatEditText {

    public View.OnClickListener iconOnClickListener;

    public CustomIconEditText(Context context) {
        super(context);
    }

    public CustomIconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomIconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconOnClickListener(View.OnClickListener listener) {
        this.iconOnClickListener = listener;
    }

    /**
     * True when the touch lies on the end icon, which takes the width of the drawable plus the
     * end padding.
     */
    public boolean isOnEndIcon(MotionEvent event) {
        Drawable icon = getCompoundDrawablesRelative()[2];
        if (icon == null || !isShown()) {
            return false;
        }
        return event.getX() >= getWidth() - getPaddingEnd() - icon.getBounds().width();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (iconOnClickListener != null && isOnEndIcon(event)) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                iconOnClickListener.onClick(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
