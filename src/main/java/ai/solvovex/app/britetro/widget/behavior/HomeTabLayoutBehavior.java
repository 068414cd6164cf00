/*
 * Makes a CoordinatorLayout child depend on any TabLayout sibling, so the child is laid out after
 * that TabLayout. The change callback defers to the base Behavior, which moves nothing and reports
 * no change.
 */
package ai.solvovex.app.britetro.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * 首页Tab的滚动控制
 */
public class HomeTabLayoutBehavior extends CoordinatorLayout.Behavior<View> {

    public HomeTabLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }

    /**
     * 只依赖 TabLayout
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Only TabLayout instances, including subclasses, count as dependencies.
        if (dependency instanceof TabLayout) {
            return true;
        }
        return false;
    }
}
