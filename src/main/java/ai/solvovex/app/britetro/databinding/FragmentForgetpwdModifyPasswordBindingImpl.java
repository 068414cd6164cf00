/*
 * Fills the modify-password binding's fields from the inflated tree and tracks pending rebinds
 * with one lock-guarded flag. The id table assigns slots 1 to 7, mapBindings fills an eight-slot
 * array with the root in slot 0, and the private constructor casts each slot to its view type in
 * the parent's parameter order. invalidateAll raises the flag and requests a rebind, and
 * executeBindings clears it. The binding declares no variables or observed fields.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentForgetpwdModifyPasswordBindingImpl extends FragmentForgetpwdModifyPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots here decide which array index each field is read from. For example,
        // R.id.btnFinish goes to slot 7, and bindings[7] is cast to Button for btnFinish.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_forget_pwd_title, 1);
        sViewsWithIds.put(R.id.petPassword, 2);
        sViewsWithIds.put(R.id.ll_password_rules, 3);
        sViewsWithIds.put(R.id.iv_password_tips, 4);
        sViewsWithIds.put(R.id.iv_password_right, 5);
        sViewsWithIds.put(R.id.tv_password_rule, 6);
        sViewsWithIds.put(R.id.btnFinish, 7);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentForgetpwdModifyPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is slot 0 for the root plus the seven id'd slots. The size must stay above the highest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentForgetpwdModifyPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. For example,
        // btnFinish comes first from bindings[7], and tvForgetPwdTitle comes later from
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (ai.solvovex.app.akeetabone.widget.PasswordEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout. Clearing its tag makes room for setRootTag to associate
        // this binding with the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single set bit marks the binding as pending, which is all hasPendingBindings
            // checks.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
            // Taking and clearing the flag inside one synchronized block keeps a concurrent
            // invalidation from being lost.
            mDirtyFlags = 0;
        }
    }

    /**
     * Initially all ones, meaning pending, until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
