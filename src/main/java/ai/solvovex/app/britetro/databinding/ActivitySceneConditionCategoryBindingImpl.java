/*
 * Concrete binding for activity_scene_condition_category whose root is a ConstraintLayout. A
 * static table assigns each of the five view ids a slot, mapBindings fills a six-element array
 * from the view tree, and the constructor hands those views to the parent. With no variables or
 * expressions, invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * dirty flag guarded by this object's lock.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySceneConditionCategoryBindingImpl extends ActivitySceneConditionCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 go to toolbar, timer container, timer tag, divider and device container;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.ll_timer_condition, 2);
        sViewsWithIds.put(R.id.iv_timer_tag, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.ll_device_condition, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivitySceneConditionCategoryBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Array length 6 is one more than the highest slot, 5; a new id in the table needs a
        // larger length.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySceneConditionCategoryBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Casts by slot: 4 becomes divider, 3 ivTimerTag, 5 llDeviceCondition, 2 llTimerCondition,
        // 1 tbToolbar. Swapping two slot numbers in the table without changing these casts would
        // put the wrong view in a field or fail the cast.
        super(_bindingComponent, _root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root, then setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Marks one rebind pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 means pending; it is set under the same lock executeBindings uses to
                // clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-bits initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is reported as set and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change is never handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, leaving hasPendingBindings false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
