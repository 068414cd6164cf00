/*
 * Text view that paints a rounded rectangle behind its text and switches background and text
 * colours with its selected state. initStyle reads the corner radius and four colours into a
 * DrawStyle, and onDraw uses them on every pass. Each touch posts a redraw so state changes show
 * promptly.
 */
package ai.solvovex.app.britetro.widget;

import ai.star.oem.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextview extends AppCompatTextView {

    public Paint paint;
    public RectF bounds;
    public DrawStyle style;

    public MyTextview(Context context) {
        super(context);
        initStyle(context, null);
    }

    public MyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle(context, attrs);
    }

    public MyTextview(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
        initStyle(context, attrs);
    }

    /**
     * Attribute indices are positions in the MyTextview styleable, and defaults apply when an
     * attribute is absent. The 5f radius default is in raw pixels, since getDimension returns
     * pixels.
     */
    public final void initStyle(Context context, AttributeSet attrs) {
        style = new DrawStyle();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyTextview);
        style.cornerRadius = array.getDimension(8, 5f);
        style.backgroundColor = array.getColor(2, 0xff3f51b5);
        style.selectedBackgroundColor = array.getColor(6, 0xffff4081);
        style.textColor = array.getColor(3, 0xffffffff);
        style.selectedTextColor = array.getColor(7, 0xffcdcdcd);
        array.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        // Clickable and focusable, so the view takes touches and selection even without a click
        // listener.
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle follows the current view size on each draw.
        if (bounds == null) {
            // Allocated once and reused afterwards, so no rectangle is allocated per frame.
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }
        bounds.set(0, 0, getWidth(), getHeight());
        paint.setColor(isSelected() ? style.selectedBackgroundColor : style.backgroundColor);
        // The background is drawn first, so the text from super.onDraw lands on top of it.
        canvas.drawRoundRect(bounds, style.cornerRadius, style.cornerRadius, paint);
        super.onDraw(canvas);
        // Set after the text is drawn, so a change of selection shows its text colour on the
        // following draw.
        setTextColor(isSelected() ? style.selectedTextColor : style.textColor);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Posts a redraw on every touch event, so the colours follow any state changes made during
        // the touch.
        postInvalidate();
        return super.onTouchEvent(event);
    }

    /**
     * Inner class holding the resolved radius and colours; each view gets one, created in
     * initStyle.
     */
    public class DrawStyle {
        public float cornerRadius;
        public int backgroundColor;
        public int selectedBackgroundColor;
        public int textColor;
        public int selectedTextColor;
    }
}
