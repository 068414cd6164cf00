/*
 * Concrete binding for fragment_ble_scan, whose root is a LinearLayout. The constructor maps five
 * views by slot, gives four of them to the parent in the parent's field order, tags the root and
 * marks itself dirty so a first binding pass is scheduled. With no variables, that pass only
 * clears the flag.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBleScanBindingImpl extends FragmentBleScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: toolbar 1, title 2, radar 3, next button 4. The title uses a
        // platform id.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(android.R.id.title, 2);
        sViewsWithIds.put(R.id.radar_scan_view, 3);
        sViewsWithIds.put(R.id.next_button, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBleScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0 plus ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBleScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the button first, so bindings[4] comes first and the toolbar from
        // slot 1 goes third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (ai.solvovex.app.britetro.view.RadarView) bindings[3]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root once the previous line has cleared the root's old tag.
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
        // Returns false for any field, since the local field count passed up is 0.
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
