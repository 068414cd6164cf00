/*
 * Binds the family reply delivery layout. The constructor maps the root and three id views into a
 * four-slot array, passes slots 1 to 3 to the parent, keeps slot 0 as the root ConstraintLayout,
 * and marks a rebind pending through invalidateAll. With no bindable values, executeBindings has
 * nothing to apply and only clears the dirty flags, which are read and written under the instance
 * lock.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityBritetroFamilyReplyDeliveryBindingImpl extends ActivityBritetroFamilyReplyDeliveryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots by id: tb_toolbar 1, top_layout 2, recover_define 3, with 0 kept for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.recover_define, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityBritetroFamilyReplyDeliveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers the root in slot 0 and three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBritetroFamilyReplyDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] becomes recoverDefine because the parent takes views in its own parameter
        // order, not in slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ExToolbar) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings returns true until executeBindings runs.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, so hasPendingBindings is false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit set at first; invalidateAll in the constructor overwrites it right after.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
