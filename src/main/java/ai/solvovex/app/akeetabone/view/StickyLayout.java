/*
 * LinearLayout with a collapsible header child, found through the header attribute's resource id,
 * that the user opens by pulling down. Once laid out, the header's measured height becomes its
 * maximum and the header is collapsed to 0. onInterceptTouchEvent decides whether a vertical drag
 * belongs to the header, asking interceptListener on a downward pull. onTouchEvent then grows or
 * shrinks the header by each move's delta and settles it on release. headerState, status and
 * headerHeight are shared by these paths; setStatus reports each change to headerStatusListener.
 */
package ai.solvovex.app.akeetabone.view;

import ai.star.oem.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import app.britetro.callbacks.AppUtils;

public class StickyLayout extends LinearLayout {

    public View headerView; // 下拉头部区域
    public int headerHeight; // 下拉头的高度
    public int maxHeaderHeight; // 下拉头部区域最大高度
    public int touchSlop; // 系统认为的最小滑动距离
    public int headerState; // 头部的状态，1为展开状态，2为收缩状态
    public int status; // 状态，1为普通状态，2为下拉状态，3为上滑状态，4为接近最大高度状态，5头部滑动至底部状态
    public int lastInterceptY; // 记录拦截事件y点
    public int lastTouchY; // 记录触摸点y值
    public int headerResId;
    public boolean headerActivated = false; // 默认不开启下拉切换
    public OnInterceptTouchListener interceptListener;
    public OnHeaderStatusListener headerStatusListener;
    public OnHeaderVerticalSwipeListener verticalSwipeListener;
    /**
     * 5dp in pixels; onTouchEvent uses it both to detect a nearly full header and to detect a fast
     * downward move.
     */
    public int dragThreshold;

    public static final int defaultValue = 0;

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, defaultValue);
    }

    public StickyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, 0);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.StickyLayout);
        headerResId = array.getResourceId(R.styleable.StickyLayout_header, defaultValue);
        headerActivated = array.getBoolean(R.styleable.StickyLayout_headerActivated, false);
        headerState = 2;
        status = 1;
        array.recycle();

        dragThreshold = AppUtils.dpToPx(context, 5.0f);
    }

    /**
     * While this holds, setStatus returns early so status cannot change, though setHeaderHeight
     * can still change headerState.
     */
    public final boolean isHeaderFullyOpen() {
        return headerState == 1 && status == 5;
    }

    /**
     * Needs a measured header, hence the calls from a posted runnable and from focus gain. A
     * header still measured at 0 leaves maxHeaderHeight at 0, so a later call tries again.
     */
    public final void initHeaderView() {
        if (headerView == null) {
            headerView = findViewById(headerResId);
        }

        if (maxHeaderHeight == defaultValue && headerView != null) {
            maxHeaderHeight = headerView.getMeasuredHeight();
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            setHeaderHeight(defaultValue);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                initHeaderView();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            initHeaderView();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = false;
        // When dragging is off, the header is not found yet, or the header is fully open, nothing
        // is intercepted and children get every event.
        if (headerActivated && headerView != null && !isHeaderFullyOpen()) {
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    intercept = false;
                    lastInterceptY = y;
                    lastTouchY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int deltaY = y - lastInterceptY;
                    // An upward drag on an expanded header is taken once it covers touchSlop: with
                    // touchSlop 8, deltaY -10 intercepts and -5 does not, though status becomes 3
                    // in both cases.
                    if (headerState == 1 && deltaY < 0) { // 上滑，头部已经展开
                        intercept = deltaY <= -touchSlop;
                        setStatus(3);
                    } else if (deltaY > touchSlop) { // 下滑
                        // Without a listener a downward drag is never taken from the children.
                        intercept = interceptListener != null && interceptListener.onIntercept(event);
                        setStatus(intercept ? 2 : 1);
                    } else {
                        intercept = false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    intercept = false;
                    lastInterceptY = defaultValue;
                    setStatus(1);
                    break;
            }
        }
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // After an intercept the first MOVE here measures from the y stored by
                // onInterceptTouchEvent's DOWN; lastTouchY is then refreshed at the end for every
                // action.
                int deltaY1 = touchY - lastTouchY;
                // headerHeight keeps the unclamped sum, so it can go below 0 or above
                // maxHeaderHeight while the view's own height stays clamped.
                headerHeight += deltaY1;
                setHeaderHeight(headerHeight);
                if (deltaY1 < 0) { // 上滑
                    setStatus(3);
                    if (verticalSwipeListener != null) {
                        verticalSwipeListener.onSwipeUp(maxHeaderHeight, headerHeight);
                    }
                } else if (deltaY1 > 0) { // 下滑
                    // With maxHeaderHeight 300 and dragThreshold 15, any height of 285 or more
                    // gives status 4. Otherwise a single move of 15 or more gives status 2, and
                    // smaller moves leave status as it was.
                    if (maxHeaderHeight - headerHeight <= dragThreshold){
                        setStatus(4);
                    } else if (deltaY1 >= dragThreshold) {
                        setStatus(2);
                    }
                    if (verticalSwipeListener != null) {
                        verticalSwipeListener.onSwipeDown(maxHeaderHeight, headerHeight);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isHeaderFullyOpen()) {
                    return true;
                }
                // Only a release above half the maximum that follows status 4 becomes status 5.
                // With maximum 300 and threshold 15, a release at 290 reached in status 4 stays
                // open, while 200 or 150 leads to the collapse animation.
                if (headerHeight <= maxHeaderHeight * 0.5) {

                    headerState = 2;
                    setStatus(1);
                } else {
                    headerState = 1;
                    setStatus(status == 4 ? 5 : 1);
                }

                // Status is read after setStatus, so a header that just reached 5 stays in place;
                // every other release animates back to 0 over 800 ms.
                if (headerState == 1) {
                    if (status != 5) {
                        animateHeaderHeight(headerHeight, defaultValue, 800);
                    }
                } else {
                    animateHeaderHeight(headerHeight, defaultValue, 800);
                }
                break;
        }

        lastTouchY = touchY;
        return super.onTouchEvent(event);
    }

    /**
     * The listener hears only real changes, with the old and new values, so repeated calls with
     * the same status are silent.
     */
    public final void setStatus(int status) {
        if (!headerActivated || isHeaderFullyOpen()) {
            return; // 没有开启切换功能或者头部已完全展开时，不能设置状态
        }
        if (this.status != status) {
            if (headerStatusListener != null) {
                headerStatusListener.onStatusChanged(this.status, status);
            }
            this.status = status;
        }
    }

    public void setInterceptListener(OnInterceptTouchListener listener) {
        this.interceptListener = listener;
    }

    public void setOnHeaderStatusListener(OnHeaderStatusListener listener) {
        this.headerStatusListener = listener;
    }

    public void setOnHeaderVerticalSwipeListener(OnHeaderVerticalSwipeListener verticalSwipeListener) {
        this.verticalSwipeListener = verticalSwipeListener;
    }

    /**
     * Each animation frame goes through setHeaderHeight, so headerState and status follow the
     * animation; reaching 0 sets headerState 2 and status 1.
     */
    public final void animateHeaderHeight(int from, int to, int during) {

        if (headerView == null) {
            return;
        }

        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(during);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer)animation.getAnimatedValue();
                setHeaderHeight(height);
            }
        });
        animator.start();
    }

    /**
     * Clamps the applied height to the range 0 to maxHeaderHeight: with a maximum of 300, -20
     * gives 0 and 350 gives 300. A clamped height of 0 sets headerState 2 and status 1; anything
     * above 0 marks the header expanded.
     */
    private void setHeaderHeight(int height) {
        headerHeight = height;
        boolean needResetState;
        if (height <= defaultValue) {
            height = defaultValue;
            needResetState = true;
        } else {
            if (height >= maxHeaderHeight) {
                height = maxHeaderHeight;
            }
            needResetState = height == defaultValue;
        }

        headerState = needResetState ? 2 : 1;
        if (needResetState) {
            setStatus(1);
        }
        headerView.getLayoutParams().height = height;
        headerView.requestLayout();
    }

    /**
     * Asked during a downward drag past touchSlop; returning true lets the layout take the gesture
     * for the header.
     */
    public interface OnInterceptTouchListener {
        boolean onIntercept(MotionEvent event);
    }

    public interface OnHeaderStatusListener {
        void onStatusChanged(int oldStatus, int newStatus);
    }

    /**
     * Called after each moving step in onTouchEvent with the maximum and the unclamped accumulated
     * height.
     */
    public interface OnHeaderVerticalSwipeListener {
        void onSwipeDown(int maxHeaderHeight, int currentHeaderHeight);
        void onSwipeUp(int maxHeaderHeight, int currentHeaderHeight);
    }
}
