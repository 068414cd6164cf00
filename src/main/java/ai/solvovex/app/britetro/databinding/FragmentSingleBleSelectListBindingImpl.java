/*
 * Binds the single BLE select list layout and keeps its included fragment_ble_list binding in step
 * with it, mirroring the single BLE list binding slot for slot. mapBindings fills three slots: the
 * root LinearLayout, the included layout and the toolbar. The included binding is registered as a
 * contained child. Invalidation, pending checks, lifecycle owner and execution are each forwarded
 * to it.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSingleBleSelectListBindingImpl extends FragmentSingleBleSelectListBinding  {

    /**
     * Size 3 must match the slot count given to mapBindings. The include at slot 1 is matched by
     * the layout name fragment_ble_list.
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

    public FragmentSingleBleSelectListBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSingleBleSelectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ai.solvovex.app.britetro.databinding.FragmentBleListBinding) bindings[1]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[2]
            );
        // Makes this binding the container of bleList, so rebind requests raised by the child go
        // through this binding.
        setContainedBinding(this.bleList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this layout's own flag; bit 0x1 belongs to bleList and is set only by
                // onChangeBleList.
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
        // A clean parent with a dirty child still counts as pending.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down gives the included layout the same lifecycle owner as this one.
        bleList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, the only observed field, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeBleList((ai.solvovex.app.britetro.databinding.FragmentBleListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBleList(ai.solvovex.app.britetro.databinding.FragmentBleListBinding BleList, int fieldId) {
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
        // Flags are cleared under the lock before the child runs, so a flag set while the child
        // executes is kept for the next pass.
        executeBindingsOn(bleList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bleList
        flag 1 (0x2L): null
    flag mapping end*/
}
