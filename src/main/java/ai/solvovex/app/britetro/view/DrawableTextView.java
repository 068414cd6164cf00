/*
 * A TextView that repositions its compound drawables whenever its size changes. onSizeChanged
 * stores the new width, sets bounds on each drawable present through setDrawableBounds, and
 * reapplies them with setCompoundDrawables so those bounds are kept.
 */
package ai.solvovex.app.britetro.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义drawable文字
 */
public class DrawableTextView extends AppCompatTextView {

    /**
     * Width from the latest onSizeChanged; it is 0 before the first size change, and
     * setDrawableBounds uses it for top drawables.
     */
    public int viewWidth;

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //给drawable设置位置，position: 0左 1上 2右 3下
    public final void setDrawableBounds(Drawable drawable, int position) {
        int dw = drawable.getIntrinsicWidth(); //获取drawable宽度
        int dh = drawable.getIntrinsicHeight();//获取drawable高度
        //顶部drawable需要在水平上进行偏移才能居中：getWidth获取的是View的宽度，而drawable以TextView的drawLeft作为基准。
        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        switch (position) {
            case 0: //左标
            case 2: //右标
                right = dw;
                // Shifts side drawables up by half the height of the extra lines. For example,
                // lineHeight 40, 3 lines and dh 24 give top (40 - 120) / 2 + 24 / 4 = -34 and
                // bottom -10, while a single line gives top 6.
                top = (getLineHeight() + getLineHeight() * -getLineCount()) / 2 + dh / 4;
                bottom = dh + top;
                break;
            case 1: //上标
                // For example, viewWidth 200 and dw 48 give left -76 and right -28.
                left = -viewWidth / 2 + dw / 2;
                right = left + dw;
                bottom = dh;
                break;
            case 3: //底标
                // Bottom drawables, and any position outside 0 to 3, keep bounds (0, 0, 0, 0).
                break;
        }
        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Stored before the bounds are set, so top drawables use the new width.
        viewWidth = w;

        //在这里我们分别设置这四个方向的drawable尺寸

        Drawable drawableLeft = getCompoundDrawables()[0];
        Drawable drawableTop = getCompoundDrawables()[1];
        Drawable drawableRight = getCompoundDrawables()[2];
        Drawable drawableBottom = getCompoundDrawables()[3];

        //分别检测相应位置的drawable资源
        if (drawableLeft != null) {
            setDrawableBounds(drawableLeft, 0);
        }

        if (drawableTop != null) {
            setDrawableBounds(drawableTop, 1);
        }

        if (drawableRight != null) {
            setDrawableBounds(drawableRight, 2);
        }

        if (drawableBottom != null) {
            setDrawableBounds(drawableBottom, 3);
        }

        // setCompoundDrawables keeps the bounds set above, unlike the WithIntrinsicBounds variant,
        // which would reset them.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);


    }



}
