/*
 * Applies the mesh-group screen's one variable, dataIsEmpty, to the visibility of the empty-state
 * layout. setDataIsEmpty stores the value, sets bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock; if either bit is set,
 * it shows llNoData for true and hides it for false or null. setVariable is the generic entry that
 * routes variable id 4 to setDataIsEmpty.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBritetroMeshGroupBindingImpl extends FragmentBritetroMeshGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers do not follow the parent's parameter order: the constructor passes slot
        // 2 as llNoData and slot 1 as rvMeshGroups.
        sViewsWithIds.put(R.id.rv_mesh_groups, 1);
        sViewsWithIds.put(R.id.ll_no_data, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBritetroMeshGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBritetroMeshGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Any other id returns false without storing anything, and a non-Boolean value for id 4
        // throws ClassCastException at the cast.
        if (4 == variableId) {
            setDataIsEmpty((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataIsEmpty(@Nullable java.lang.Boolean DataIsEmpty) {
        this.mDataIsEmpty = DataIsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 is the same id setVariable accepts, so observers of this binding hear
        // about the change.
        notifyPropertyChanged(4);
        super.requestRebind();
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
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setDataIsEmpty(true) leaves the flags at 0x1, 0x1 & 0x3 is non-zero, and
            // the layout becomes VISIBLE. With null, safeUnbox gives false and the layout is GONE.
            this.llNoData.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mDataIsEmpty) ? View.VISIBLE : View.GONE);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
