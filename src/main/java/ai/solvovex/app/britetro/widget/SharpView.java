/*
 * Draws a small filled triangle whose size comes from AppUtils.dpToPx with 10 and 6, and whose
 * colour and pointing direction come from XML attributes. The constructors store the context and
 * attributes, then init builds the paint. onMeasure reports that fixed size, and onDraw fills the
 * triangle.
 */
package ai.solvovex.app.britetro.widget;

import ai.star.oem.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.britetro.callbacks.AppUtils;

public class SharpView extends View {


    /**
     * Fill colour. The one-argument constructor never assigns it, so the paint gets the Java
     * default of 0.
     */
    public int color;
    /**
     * A value of 0 puts the apex at the top and 1 puts it at the bottom. Any other value adds
     * nothing to the path.
     */
    public int direction;
    public int width = 0;
    public int height = 0;
    public Paint paint;
    public Path path;
    public Context context;

    public SharpView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SharpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SharpView);
        color = a.getColor(0, Color.WHITE);
        direction = a.getInt(1, 0);
        a.recycle();

        // init has to run after the attributes are read, because it copies color into the paint.
        init();
    }


    public final void init() {
        width = AppUtils.dpToPx(context, 10.0F);
        height = AppUtils.dpToPx(context, 6.0F);
        paint = new Paint();
        path = new Path();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (direction == 0) {
            path.moveTo(0, height);
            path.lineTo(width, height);
            path.lineTo(width / 2f, 0);
            path.close();
        } else if (direction == 1) {
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width / 2f, height);
            path.close();
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are overridden, so the view always takes the fixed triangle size,
        // whatever the parent offers.
        setMeasuredDimension(width, height);
    }
}
