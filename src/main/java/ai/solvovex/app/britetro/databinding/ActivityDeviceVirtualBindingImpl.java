/*
 * Concrete binding for the virtual device screen. It maps three IDs into slots and keeps one dirty
 * flag. Unlike layouts with a separate root field, this one hands the root ConstraintLayout to the
 * parent as clContent. With no variables or observed fields, a binding pass only clears the flag.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDeviceVirtualBindingImpl extends ActivityDeviceVirtualBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots are tb_toolbar 1, tv_room_detail_name 2 and the platform ID android.R.id.list
        // 3, with slot 0 holding the root. This matches the size 4 given to mapBindings.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.tv_room_detail_name, 2);
        sViewsWithIds.put(android.R.id.list, 3);
    }

    public ActivityDeviceVirtualBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceVirtualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on clContent, which is the root. setRootTag then stores this binding on
        // that same view.
        this.clContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only bit this binding uses, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any ID even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
