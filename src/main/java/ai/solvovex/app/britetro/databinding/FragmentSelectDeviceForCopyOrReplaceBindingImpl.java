/*
 * Binds the select-device layout's six id-tagged views into the base class fields and tracks one
 * pending-rebind flag. The public constructor gets a 7-slot array from mapBindings, with slot 0
 * holding the root LinearLayout. The private constructor casts slots 1 to 6 into the argument
 * order the base constructor expects. No data is bound, so executeBindings only clears the flag
 * that invalidateAll sets.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSelectDeviceForCopyOrReplaceBindingImpl extends FragmentSelectDeviceForCopyOrReplaceBinding {

    private static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must line up with the indexes cast in the private constructor. For
     * example, btnNext is stored at slot 5 and passed as the first view argument.
     */
    private static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.tvScannedDeviceCount, 2);
        sViewsWithIds.put(R.id.ll_button_container, 3);
        sViewsWithIds.put(R.id.btnRescan, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
        sViewsWithIds.put(R.id.rvList, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSelectDeviceForCopyOrReplaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSelectDeviceForCopyOrReplaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, which is why
        // slot 5 comes before slot 4 and slot 6 before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
