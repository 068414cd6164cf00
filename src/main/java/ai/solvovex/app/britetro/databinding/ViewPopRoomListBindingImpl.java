/*
 * Concrete binding for view_pop_room_list. mapBindings gathers the root and three id'd views into
 * a four-slot array, and the private constructor casts the slots into the parent's fields. The
 * root ConstraintLayout is held privately with its tag cleared. A single dirty flag marks a
 * pending rebind, and executeBindings just resets it since nothing is bound.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * view_pop_room_list
 */
public class ViewPopRoomListBindingImpl extends ViewPopRoomListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root holds slot 0, so topArrow, rvRoomList and ll_room_manage take slots 1, 2 and 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topArrow, 1);
        sViewsWithIds.put(R.id.rvRoomList, 2);
        sViewsWithIds.put(R.id.ll_room_manage, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPopRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPopRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in reverse (3, 2, 1) to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (ai.solvovex.app.britetro.widget.recycleview.MaxLimitRecyclerView) bindings[2]
            , (ai.solvovex.app.britetro.widget.SharpView) bindings[1]
            );
        // The root is not a parent field, so it is stored here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flag into 0x1 and requests the rebind that clears it.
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
            // Accepts every variable id and keeps none.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Once cleared, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
