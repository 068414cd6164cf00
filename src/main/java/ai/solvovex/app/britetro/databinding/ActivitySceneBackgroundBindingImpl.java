/*
 * Concrete binding for activity_scene_background: a static id table tells mapBindings which views
 * to collect into an array, and the private constructor casts each slot into the parent's fields.
 * The layout has no variables or expressions, so the dirty flag only records whether a rebind is
 * pending. The flag starts with all bits set, invalidateAll sets it to 1 and schedules a rebind,
 * and executeBindings clears it to 0.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySceneBackgroundBindingImpl extends ActivitySceneBackgroundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the
        // toolbar gets 1 and the list gets 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.rv_background, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySceneBackgroundBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The array length 3 must be larger than the highest slot in sViewsWithIds, here 2, or
        // mapBindings would index past the end.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySceneBackgroundBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments follow the slot table: slot 2 (rv_background) becomes rvBackground and slot 1
        // (tb_toolbar) becomes tbToolbar. The local field count is 0 because nothing is observed.
        super(_bindingComponent, _root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag that mapBindings read, then setRootTag stores this
        // binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Leaves the binding dirty so one executeBindings is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every read and write of mDirtyFlags takes this lock, so the value set here is
                // the one hasPendingBindings sees.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings next clears
            // the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and ignores any variable id, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
