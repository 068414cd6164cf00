/*
 * Concrete binding for view_pop_floor_list. mapBindings gathers the root and two id'd views into a
 * three-slot array, and the private constructor casts the slots into the parent's fields. It keeps
 * the root ConstraintLayout privately and clears its tag. One dirty flag records whether a rebind
 * is pending, and executeBindings only resets it because nothing is bound.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * view_pop_floor_list
 */
public class ViewPopFloorListBindingImpl extends ViewPopFloorListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so topArrow takes slot 1 and rvRoomList takes slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topArrow, 1);
        sViewsWithIds.put(R.id.rvRoomList, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPopFloorListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 3 is the root slot plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPopFloorListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the list first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (ai.solvovex.app.britetro.widget.recycleview.MaxLimitRecyclerView) bindings[2]
            , (ai.solvovex.app.britetro.widget.SharpView) bindings[1]
            );
        // The root ConstraintLayout is not one of the parent's fields and is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Lowers the initializer's all-ones value to 0x1 and schedules the rebind that clears it.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Any variable id is reported as set without storing a value.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
