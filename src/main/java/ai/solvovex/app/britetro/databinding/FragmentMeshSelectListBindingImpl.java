/*
 * Connects the mesh selection list layout to its typed fields through a static table that gives
 * each view with an id a slot in a 10-entry array. The constructor passes those slots to the
 * parent and resets the root tag. The layout binds no variables and observes no fields, so a
 * binding pass only clears mDirtyFlags, while the flag methods still report that one pass is owed.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMeshSelectListBindingImpl extends FragmentMeshSelectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so no include table is needed.
        sIncludes = null;
        // Slots 1 to 9 come from view ids and slot 0 is the root. The size 10 passed to
        // mapBindings must stay above slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar1, 1);
        sViewsWithIds.put(R.id.tb_toolbar2, 2);
        sViewsWithIds.put(R.id.rv_select_list, 3);
        sViewsWithIds.put(R.id.sv_provision_result, 4);
        sViewsWithIds.put(R.id.rv_success_list, 5);
        sViewsWithIds.put(R.id.rv_failed_list, 6);
        sViewsWithIds.put(R.id.ll_bottom_container, 7);
        sViewsWithIds.put(R.id.btn_rescan, 8);
        sViewsWithIds.put(R.id.btn_add_device, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeshSelectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMeshSelectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. The casts follow the parent's parameter order, so bindings[9],
        // the add-device button, goes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset to null once it sits in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag bit, so hasPendingBindings reports true until the first pass clears
        // it.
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
