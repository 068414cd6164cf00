/*
 * Binds the unregister layout's views into the base class fields. The public constructor maps the
 * tree into a ten-slot array, and the private constructor casts nine slots to their types and
 * passes them up. It keeps slot 0 as the root ConstraintLayout, then marks the binding dirty.
 * mDirtyFlags is the only mutable state and is read and written under this object's lock.
 * invalidateAll sets it to 1, hasPendingBindings reports whether it is nonzero and executeBindings
 * zeroes it without touching any view.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityUnregisterBindingImpl extends ActivityUnregisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The nine ids take indexes 1 to 9, and index 0 is reserved for the root.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.tv_unregister_title, 3);
        sViewsWithIds.put(R.id.tv_unregister_tip1, 4);
        sViewsWithIds.put(R.id.tv_unregister_tip2, 5);
        sViewsWithIds.put(R.id.tv_unregister_tip3, 6);
        sViewsWithIds.put(R.id.tv_unregister_tip4, 7);
        sViewsWithIds.put(R.id.fl_bottom_container, 8);
        sViewsWithIds.put(R.id.btn_unregister, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityUnregisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus nine ids. btn_unregister at index 9 needs all ten slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not the slot numbers. The title at
        // slot 3 goes last, and tips 1 to 4 come from slots 4 to 7 in sequence.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.view.View) bindings[2]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag marks the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit. Called from the constructor, it replaces the all-ones start
                // value with 1.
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
            // Returns true for every id without storing the value, so this binding has no
            // variables that executeBindings could apply.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags completes the rebind, and hasPendingBindings then returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
