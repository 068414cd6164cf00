/*
 * Finds the settings layout's seven named views plus the root ConstraintLayout in one pass and
 * hands them to ActivitySettingsBinding. sViewsWithIds assigns each view id a slot, mapBindings
 * fills an eight-slot array from the root, and the private constructor casts each slot to the type
 * its superclass parameter expects. The layout has no variables or observed fields, so binding
 * only moves mDirtyFlags between set and clear.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the indexes read in the private constructor: btn_logout is put
        // at 7, and bindings[7] is the first view argument, btnLogout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.change_pwd, 2);
        sViewsWithIds.put(R.id.to_grade, 3);
        sViewsWithIds.put(R.id.service_terms, 4);
        sViewsWithIds.put(R.id.privacy_agreement, 5);
        sViewsWithIds.put(R.id.delete_account, 6);
        sViewsWithIds.put(R.id.btn_logout, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slots are read out of sequence:
        // 7, 2, 6, 5, 4, 1, 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[2]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[6]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[5]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[4]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view, and
        // invalidateAll then sets the single dirty bit and requests a first bind.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
