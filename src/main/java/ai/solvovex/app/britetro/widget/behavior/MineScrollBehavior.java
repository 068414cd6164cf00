/*
 * Links a NestedScrollView child of a CoordinatorLayout to a NestedScrollView sibling. Whenever
 * the sibling moves, the child shifts up by the sibling's Y position, and vertical nested scrolls
 * and flings are replayed on the child. The callbacks that move or scroll the child cast it to
 * NestedScrollView, so attaching this behaviour to another view type throws ClassCastException.
 */
package ai.solvovex.app.britetro.widget.behavior;

import app.log.AppLogger;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

public class MineScrollBehavior extends CoordinatorLayout.Behavior {

    public MineScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return isScrollView(dependency);
    }

    public boolean isScrollView(@NonNull View view) {
        return view instanceof NestedScrollView;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return syncTranslation((NestedScrollView) child, dependency);
    }

    public boolean syncTranslation(@NonNull NestedScrollView scrollView, @NonNull View dependency) {
        // Example: a sibling at y = 120 gives the child translationY -120, so the child moves up
        // by as much as the sibling sits down.
        float translation = dependency.getY();
        scrollView.setTranslationY(-translation);
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        NestedScrollView scrollView = (NestedScrollView) child;
        // Accepts only gestures with the vertical axis bit set, so horizontal-only scrolls never
        // reach the callbacks below.
        return isVerticalScroll(axes);
    }

    public boolean isVerticalScroll(int axes) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        AppLogger.logScroll(dyConsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        NestedScrollView scrollView = (NestedScrollView) child;
        super.onNestedPreScroll(coordinatorLayout, scrollView, target, dx, dy, consumed, type);
        // After logging, the child scrolls by the whole vertical delta before the target does. dx
        // is ignored and this method writes nothing to consumed, so the target still gets the full
        // dy.
        AppLogger.logPreScroll(dy);
        ((NestedScrollView) child).scrollBy(0, dy);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        NestedScrollView scrollView = (NestedScrollView) child;
        return flingNestedScroll(scrollView, velocityY);
    }

    public boolean flingNestedScroll(@NonNull NestedScrollView scrollView, float velocityY) {
        // Only the vertical velocity is used, truncated to int. Returning true reports the fling
        // as consumed.
        scrollView.fling((int) velocityY);
        return true;
    }
}
