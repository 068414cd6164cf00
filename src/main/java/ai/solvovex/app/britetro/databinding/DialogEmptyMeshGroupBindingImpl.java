/*
 * Finds the three text views of the empty Mesh group dialog once and hands them to
 * DialogEmptyMeshGroupBinding, keeping the FrameLayout root in mboundView0. The layout has no
 * variables or observable fields. As a result, the dirty-flag methods only record whether
 * executeBindings has run since the last invalidateAll.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogEmptyMeshGroupBindingImpl extends DialogEmptyMeshGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_manager_group, 1);
        sViewsWithIds.put(R.id.tv_remove_group, 2);
        // cancel is listed last here, in slot 3, but the parent constructor takes it first, as the
        // cast order below shows.
        sViewsWithIds.put(R.id.cancel, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogEmptyMeshGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is slot 0 for the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogEmptyMeshGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its initial all-ones value to 1 and requests a rebind, which
        // later runs executeBindings to clear it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
