/*
 * Wires the transfer layout's views into the base class fields. The public constructor maps the
 * tree into an eight-slot array, and the private one casts seven slots to their view types, passes
 * them up and keeps slot 0 as the root layout. The binding then marks itself dirty. A single
 * mDirtyFlags long, touched under this object's lock, tracks pending work: invalidateAll sets it
 * to 1, hasPendingBindings checks it and executeBindings clears it without writing to any view.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTransferBindingImpl extends ActivityTransferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The seven ids take indexes 1 to 7, and index 0 is kept for the root.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.tv_tips, 3);
        sViewsWithIds.put(R.id.tv_login_selected_country, 4);
        sViewsWithIds.put(R.id.cetUserName, 5);
        sViewsWithIds.put(R.id.tv_tips2, 6);
        sViewsWithIds.put(R.id.btnOpt, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus seven ids. A smaller value would leave btnOpt's index 7
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from the slot order. For example, btnOpt is slot 7
        // but the first view argument, and the root container at slot 0 is never passed up.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (ai.solvovex.app.akeetabone.widget.ClearableEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then mark the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit, overwriting the all-ones initial value once the constructor
                // calls this method.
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
            // Returns true whatever the id and keeps no reference to the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, so after this call hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
