/*
 * Builds the verify-type binding. mapBindings walks the inflated view and fills six slots: slot 0
 * holds the root LinearLayout and slots 1 to 5 hold the views keyed in sViewsWithIds, which the
 * constructor casts and passes in the parent's order. Nothing is bound, so setVariable stores
 * nothing and returns true, and onFieldChange returns false. executeBindings takes and zeroes
 * mDirtyFlags under the lock without updating any view.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFamilyVerifyTypeBindingImpl extends FragmentFamilyVerifyTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots map to fields as 1 ivVerifyLogo, 2 tvTips, 3 cetUserName, 4 tvSwitchVerifyType
        // and 5 btnOpt, and the casts in the constructor follow this table.
        sViewsWithIds.put(R.id.iv_verify_logo, 1);
        sViewsWithIds.put(R.id.tvTips, 2);
        sViewsWithIds.put(R.id.cetUserName, 3);
        sViewsWithIds.put(R.id.tvSwitchVerifyType, 4);
        sViewsWithIds.put(R.id.btnOpt, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFamilyVerifyTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFamilyVerifyTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (ai.solvovex.app.akeetabone.widget.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has run, so this replaces the all-ones start value with 0x1
        // and posts the first rebind.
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
            // Any non-zero value means a rebind is still owed.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
