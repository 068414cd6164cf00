/*
 * Binds the activity_device_list layout to the fields of ActivityDeviceListBinding. The static
 * table gives eight views the slots 1 to 8: a guideline, two RecyclerViews, a count label, a
 * progress bar, a title, a container and a toolbar. mapBindings collects the views into a
 * nine-slot array with the root LinearLayout at slot 0. The private constructor casts each slot
 * and passes it to the parent. No variables exist, so the only tracked state is the dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDeviceListBindingImpl extends ActivityDeviceListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.menu, 3);
        sViewsWithIds.put(R.id.scan_count, 4);
        sViewsWithIds.put(R.id.scan_progress, 5);
        sViewsWithIds.put(R.id.scan_title, 6);
        sViewsWithIds.put(R.id.search_ble_device, 7);
        sViewsWithIds.put(R.id.tb_toolbar, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 equals one root slot plus the eight entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are both RecyclerViews (R.id.list and R.id.menu). Swapping their order
        // here would compile but attach each field to the wrong list.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[8]
            );
        // Slot 0 is the root itself, kept in its own field instead of a parent field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the pass that requestRebind schedules sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until the first executeBindings pass clears the
                // flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is reset inside the lock, so a concurrent invalidateAll either runs before
            // the copy or leaves a new flag for the next pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set; the constructor's call to invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
