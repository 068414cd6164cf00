/*
 * Makes a NestedScrollView that moves as a whole when dragged past its top or bottom edge, then
 * springs back to rest when released. The view moves by a third of the finger's travel instead of
 * scrolling its content. onTouchEvent records where the edge drag began in dragStartY and sets
 * translationY directly. On ACTION_UP or ACTION_CANCEL it starts springAnimation, which drives
 * translationY back to 0. Content scroll changes, top-edge drag offsets and every spring-back
 * frame are reported to the single optional scrollListener.
 */
package ai.solvovex.app.britetro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

public class AKSpringNestedScrollView extends NestedScrollView {

    /**
     * Spring on TRANSLATION_Y whose final position is 0, so starting it returns the view to its
     * resting place.
     */
    public SpringAnimation springAnimation;
    /**
     * Raw screen Y where the current edge drag began; 0 means no start is recorded, and every
     * reset sets it back to 0.
     */
    public float dragStartY;
    /**
     * Holds at most one listener; setScrollViewListener replaces it.
     */
    public OnScrollListener scrollListener = null;
    /**
     * onScrollChanged2 mirrors content scrolling; onOverScroll receives the current translation in
     * pixels, positive when pulled down from the top and negative while springing back from the
     * bottom.
     */
    public interface OnScrollListener {
        void onScrollChanged2(AKSpringNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
        void onOverScroll(AKSpringNestedScrollView v, float distance);
    }

    public AKSpringNestedScrollView(@NonNull Context context) {
        this(context, null);
    }

    public AKSpringNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AKSpringNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
         springAnimation = new SpringAnimation(this, DynamicAnimation.TRANSLATION_Y, 0);
        // A damping ratio above 1 makes the spring overdamped, so with stiffness 1000 the view
        // eases back to 0 without bouncing past it.
        springAnimation.getSpring().setStiffness(1000.0F);
        springAnimation.getSpring().setDampingRatio(2.0F);

        // Reports each spring frame's translation, so the listener also follows the return to
        // rest, including after bottom-edge drags.
        springAnimation.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                if (scrollListener != null) {
                    AKSpringNestedScrollView.this.scrollListener.onOverScroll(AKSpringNestedScrollView.this, value);
                }
            }
        });

    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Forwards after super with the same offsets the framework passed in.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged2(AKSpringNestedScrollView.this, l, t, oldl, oldt);
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // getAction() is not masked, so a second finger's pointer events carry index bits, match
        // no case here and go to super through default.
        switch (ev.getAction()) {
            // Down only reaches the final super call; the drag start is taken on the first move at
            // an edge, because a touch need not begin at one.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                //这里做了下判断，当系统满足条件拦截的时候，按照我们重写的效果来，如果是dy < 0。判断是上滑
                //还未到底的时候。我们交还系统处理
                if (getScrollY() <= 0) {
                    // First move at the top edge: remember where the overscroll drag starts.
                    if (dragStartY == 0) {
                        dragStartY = ev.getRawY();
                    }
                    // Example: drag start 400 and finger at 490 give moveDy 30; returning true
                    // consumes the move so super does not scroll.
                    if(ev.getRawY() - dragStartY >= 0) {
                        float moveDy = (ev.getRawY() - dragStartY) / 3;
                        setTranslationY(moveDy);

                        if (scrollListener != null) {
                            scrollListener.onOverScroll(AKSpringNestedScrollView.this, moveDy);
                        }
                        return true;
                    }else {
                        // The finger went back above the start, so overscroll ends: cancel any
                        // running spring, snap to 0 and let the content scroll normally.
                        dragStartY = 0;
                        springAnimation.cancel();
                        setTranslationY(0);
                        return super.onTouchEvent(ev);
                    }

                }else if (getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight()){
                    if (dragStartY == 0) {
                        dragStartY = ev.getRawY();
                    }
                    // The offset here is zero or negative and moves the view up, e.g. start 600
                    // and finger 540 give -20; no onOverScroll call is made while dragging at this
                    // edge, only spring frames reach the listener.
                    if ((ev.getRawY() - dragStartY) <= 0){
                        setTranslationY((ev.getRawY() - dragStartY) / 3);
                        return true;
                    }else {
                        dragStartY = 0;
                        springAnimation.cancel();
                        setTranslationY(0);
                        return super.onTouchEvent(ev);
                    }

                } else {
                    return super.onTouchEvent(ev);
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Spring back only if the view is displaced; a release at rest skips the
                // animation.
                if (getTranslationY() != 0) {
                    springAnimation.start();
                }
                // Cleared so the next edge drag captures a fresh start.
                dragStartY = 0;
            // UP and CANCEL fall through on purpose so super still ends its own drag or fling
            // handling.
            default:
                return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Replaces any previous listener; passing null stops all callbacks.
     */
    public void setScrollViewListener(AKSpringNestedScrollView.OnScrollListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }
}
