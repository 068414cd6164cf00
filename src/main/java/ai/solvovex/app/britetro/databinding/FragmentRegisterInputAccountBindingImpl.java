/*
 * Binds the register-account layout's fifteen id-tagged views to typed fields and tracks whether a
 * rebind is pending. The public constructor has mapBindings walk the inflated tree into a 16-slot
 * array: slot 0 is the root ConstraintLayout and slots 1 to 15 are the views listed in
 * sViewsWithIds. The private constructor then casts those slots into the base class fields. No
 * data is bound, so the only state is the dirty flag, which invalidateAll sets and executeBindings
 * clears.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRegisterInputAccountBindingImpl extends FragmentRegisterInputAccountBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slot numbers must match the indexes
     * the private constructor casts, or a view lands in the wrong field or fails its cast.
     */
    private static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_register_title, 1);
        sViewsWithIds.put(R.id.tv_register_selected_country, 2);
        sViewsWithIds.put(R.id.cetUserName, 3);
        sViewsWithIds.put(R.id.ll_username_rules, 4);
        sViewsWithIds.put(R.id.iv_username_tips, 5);
        sViewsWithIds.put(R.id.iv_username_right, 6);
        sViewsWithIds.put(R.id.tv_username_rule, 7);
        sViewsWithIds.put(R.id.petPassword, 8);
        sViewsWithIds.put(R.id.ll_password_rules, 9);
        sViewsWithIds.put(R.id.iv_password_tips, 10);
        sViewsWithIds.put(R.id.iv_password_right, 11);
        sViewsWithIds.put(R.id.tv_password_rule, 12);
        sViewsWithIds.put(R.id.cb_privacy, 13);
        sViewsWithIds.put(R.id.ctv_service_privacy, 14);
        sViewsWithIds.put(R.id.btnNext, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRegisterInputAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 16 covers slot 0 for the root plus the fifteen ids mapped above. sIncludes is null
        // because no other layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterInputAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the count of observed local fields, since nothing in this layout is
        // watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.CheckBox) bindings[13]
            , (ai.solvovex.app.akeetabone.widget.ClearableEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (ai.solvovex.app.akeetabone.widget.PasswordEditText) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read from the root, and setRootTag then stores this binding
        // on the root view.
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
        // With nothing bound, executing only clears the flag, so hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
