/*
 * Implements the wifi BLE list binding, whose root LinearLayout includes fragment_ble_list as a
 * nested binding and also holds a toolbar. The nested binding is local field 0, so its changes
 * arrive through onFieldChange and set dirty bit 0x1, while invalidateAll sets 0x2 and also
 * invalidates the nested binding. hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach the nested binding, so callers can treat the pair as one unit. There are no
 * variables, and executeBindings does no view work of its own beyond running the nested binding's
 * pass.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWifiBleListBindingImpl extends FragmentWifiBleListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots are used: the root at 0, the included binding at 1 and the toolbar at 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Index 0 means the include sits inside the root view. The include is tagged
        // fragment_ble_list, stored at slot 1 and inflated from R.layout.fragment_ble_list.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_ble_list"},
            new int[] {1},
            new int[] {R.layout.fragment_ble_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWifiBleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWifiBleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot that the nested binding
        // occupies.
        super(bindingComponent, root, 1
            , (ai.solvovex.app.britetro.databinding.FragmentBleListBinding) bindings[1]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[2]
            );
        // Registers bleList as a contained binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.bleList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child so that its bindings rerun on the next pass.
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
        // Pending work in the child counts as pending here even when this binding's own flags are
        // zero.
        if (bleList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so this returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child receives the same owner so that its observers follow the same lifecycle.
        bleList.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested binding, the only observed slot.
                return onChangeBleList((ai.solvovex.app.britetro.databinding.FragmentBleListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBleList(ai.solvovex.app.britetro.databinding.FragmentBleListBinding BleList, int fieldId) {
        // Field id 0 signals a change to the whole child binding. Any other field id is ignored
        // and returns false.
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
            // The flags are cleared without being read, because the child's pass runs whatever
            // bits were set.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, as part of this pass.
        executeBindingsOn(bleList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bleList
        flag 1 (0x2L): null
    flag mapping end*/
}
