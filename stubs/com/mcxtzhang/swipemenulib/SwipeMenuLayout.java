/*
 * Stand-in for SwipeMenuLayout of the SwipeDelMenuLayout library (com.mcxtzhang), which no Maven
 * registry serves: the members the app calls, written from its callers. The first child is the
 * row, the other children are menu buttons laid out to its right; a swipe to the left reveals
 * them, and at most one row is open at a time (getViewCache).
 */
package com.mcxtzhang.swipemenulib;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {

    public static SwipeMenuLayout viewCache;

    public boolean swipeEnable = true;
    public int menuWidth;
    public float downX;
    public float lastX;
    public ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    /**
     * The attributes go to ViewGroup only: unlike the library, which reads swipeEnable, ios and
     * leftSwipe from XML, this stub takes none of them and only ever swipes to the left.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                menuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(left, 0, left + child.getMeasuredWidth(), getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            return false;
        }
        // A fixed 10-pixel move starts a swipe here, where the library compares against the system
        // touch slop.
        return swipeEnable && ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 10;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo((int) Math.max(0, Math.min(menuWidth, getScrollX() + lastX - ev.getX())), 0);
                lastX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a tap that moved nothing is the row's click
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && getScrollX() == 0 && Math.abs(ev.getX() - downX) <= 10) {
                    performClick();
                }
                // Release settles by position alone, and past half the menu width opens; the
                // library also weighs fling speed, which this stub does not track.
                if (getScrollX() > menuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void smoothExpand() {
        if (viewCache != null && viewCache != this) {
            viewCache.quickClose();
        }
        viewCache = this;
        animateTo(menuWidth);
    }

    public void smoothClose() {
        if (viewCache == this) {
            viewCache = null;
        }
        animateTo(0);
    }

    public void quickClose() {
        if (viewCache == this) {
            viewCache = null;
        }
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    public void animateTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }
}
