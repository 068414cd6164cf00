/*
 * Fills the authorize-login view holder by looking up its views once and keeps a dirty flag for
 * rebinding. During construction each id in sViewsWithIds is mapped to a slot of a nine-entry
 * array, with the root in slot 0. The slots are then handed to the base constructor and a first
 * bind is scheduled. The layout has no variables or observed fields, so a bind only clears the
 * flag.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBritetroAuthorizeLoginBindingImpl extends ActivityBritetroAuthorizeLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slot indexes into the array filled by mapBindings. The icon is looked up
        // by the platform id android.R.id.icon, not by an id from the app's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.view_division, 2);
        sViewsWithIds.put(R.id.ll_container, 3);
        sViewsWithIds.put(android.R.id.icon, 4);
        sViewsWithIds.put(R.id.tv_tips_one, 5);
        sViewsWithIds.put(R.id.btn_confirm_login, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.ll_login_success, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBritetroAuthorizeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBritetroAuthorizeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order; for example, btnConfirmLogin takes
        // slot 6 and tbToolbar takes slot 1. The leading 0 is the observed-field count.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks a bind as pending. requestRebind then schedules
                // executeBindings, which clears the bit again.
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
        // Reports any variable id as accepted, even though nothing is stored, because the layout
        // defines no variables.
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
