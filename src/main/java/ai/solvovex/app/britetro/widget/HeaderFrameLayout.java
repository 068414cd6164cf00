/*
 * Inflates a header layout holding three circle images into itself and shifts those circles by a
 * zoom value, each at a different rate. initViews must run before setZoom, which reads the
 * circles' FrameLayout layout params.
 */
package ai.solvovex.app.britetro.widget;

import ai.star.oem.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

public class HeaderFrameLayout extends FrameLayout {

    public AppCompatImageView yellowCircle, redCircle, blueCircle;

    public HeaderFrameLayout(Context context) {
        this(context, null);
    }

    public HeaderFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化view
     */
    public final void initViews(Context context) {
        // Inflating with this view as root attaches the layout's contents directly to this
        // FrameLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_mine_header, this);
        yellowCircle = (AppCompatImageView) findViewById(R.id.iv_yellow_circle);
        redCircle = (AppCompatImageView) findViewById(R.id.iv_red_circle);
        blueCircle = (AppCompatImageView) findViewById(R.id.iv_blue_circle);

    }

    /**
     * 设置头部背景图放大
     */
    public void setZoom(float zoom) {
        LayoutParams paramsYellow = (LayoutParams) yellowCircle.getLayoutParams();
        LayoutParams paramsRed = (LayoutParams) redCircle.getLayoutParams();
        LayoutParams paramsBlue = (LayoutParams) blueCircle.getLayoutParams();

        // The yellow circle's top margin, taken as a positive number, caps every shift. For
        // example, topMargin -50px and zoom 80 move yellow down 50, red down 60 and left 24, and
        // blue down 60. Zoom 30 gives yellow 30, red 36 down and 14 left, and blue 36.
        int ty = Math.abs(paramsYellow.topMargin);
        int ry = (int) (Math.min(zoom, ty) * 1.2);//1.2是改变比例
        int rx = (int) (ry * 0.4);//0.4是改变比例
        yellowCircle.setTranslationY(Math.min(zoom, ty));
        redCircle.setTranslationY(ry);
        redCircle.setTranslationX(-rx);
        blueCircle.setTranslationY((int) (Math.min(zoom, ty) * 1.2));//1.2是改变比例

    }
}
