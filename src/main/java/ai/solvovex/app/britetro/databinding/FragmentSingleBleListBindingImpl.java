/*
 * Binds the single BLE list layout, which includes fragment_ble_list as a nested binding, and
 * keeps that nested binding in step with this one. The public constructor maps a 3-slot array
 * (root, included layout, toolbar), and the private one registers the included binding as a
 * contained child. Invalidation, pending checks, lifecycle owner and execution are each passed
 * down to bleList. onChangeBleList marks bit 0x1 when the child reports a field id of 0.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSingleBleListBindingImpl extends FragmentSingleBleListBinding {

    /**
     * Three slots: 0 is the root, 1 is the included fragment_ble_list and 2 is the toolbar.
     * setIncludes records that the root at slot 0 contains one include, matched by layout name and
     * stored at slot 1.
     */
    private static final  ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final  android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sIncludes.setIncludes(0, 
            new String[] {"fragment_ble_list"},
            new int[] {1},
            new int[] {R.layout.fragment_ble_list});
        sViewsWithIds.put(R.id.tb_toolbar, 2);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSingleBleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSingleBleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1 because the included binding is handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (ai.solvovex.app.britetro.databinding.FragmentBleListBinding) bindings[1]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[2]
            );
        // Makes this binding the container of bleList, so rebind requests raised by the child are
        // routed through this binding.
        setContainedBinding(this.bleList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, this layout's own flag, then invalidates the child too so both are
                // rebound together.
                mDirtyFlags = 0x2L;
        }
        bleList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well, even when this
        // binding's own flags are clear.
        if (bleList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bleList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBleList((ai.solvovex.app.britetro.databinding.FragmentBleListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBleList(ai.solvovex.app.britetro.databinding.FragmentBleListBinding BleList, int fieldId) {
        // Only field id 0 sets dirty bit 0x1; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's bindings after clearing this binding's flags, so the included layout is
        // refreshed on every execute.
        executeBindingsOn(bleList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bleList
        flag 1 (0x2L): null
    flag mapping end*/
}
