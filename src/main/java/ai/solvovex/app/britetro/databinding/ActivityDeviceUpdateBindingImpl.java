/*
 * Concrete binding for the device update screen. It finds the nine views that have IDs and the
 * root ConstraintLayout, hands the nine to the parent and tracks one dirty flag. The layout has no
 * variables or observed fields, so a binding pass only marks the binding clean. Construction maps
 * views, clears the root tag, registers the binding on the root and invalidates, which sets the
 * flag to 0x1 and asks for a rebind.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDeviceUpdateBindingImpl extends ActivityDeviceUpdateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID gets a slot from 1 to 9, with slot 0 used by the root. The parent constructor
        // expects a different order: for example, btnComplete sits in slot 9 but is the first view
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.progressText, 3);
        sViewsWithIds.put(R.id.ivUpdateResult, 4);
        sViewsWithIds.put(R.id.tvUpdateResult, 5);
        sViewsWithIds.put(R.id.tvUpdateVersion, 6);
        sViewsWithIds.put(R.id.tvUpdateStatus, 7);
        sViewsWithIds.put(R.id.tvUpdateTip, 8);
        sViewsWithIds.put(R.id.btnComplete, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeviceUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers the root in slot 0 plus nine mapped views, so adding an ID to the map
        // also means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (ai.solvovex.app.akeetabone.YGProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root, which gets its own field because the parent has none for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID without storing the value, as this layout has nothing to bind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
