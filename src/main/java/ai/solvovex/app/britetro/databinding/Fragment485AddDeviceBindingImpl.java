/*
 * Supplies the concrete binding for fragment_485_add_device. The constructor has mapBindings
 * collect six views and passes five of them to the parent in its parameter order. It keeps the
 * root ConstraintLayout privately, clears the root's tag and calls invalidateAll. There are no
 * variables and no observed fields, so a rebind only clears mDirtyFlags and this class never
 * writes to the views.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class Fragment485AddDeviceBindingImpl extends Fragment485AddDeviceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 follow this table. For example, onClickCompleteBtn sits in slot 5 and is
        // passed second to the parent constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.layout_tips, 2);
        sViewsWithIds.put(R.id.tv_device_count, 3);
        sViewsWithIds.put(R.id.rv_devices, 4);
        sViewsWithIds.put(R.id.onClickCompleteBtn, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public Fragment485AddDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Fragment485AddDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (Button) bindings[5]
            , (ListView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The parent has no public field for the root, so it is held here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit, which stays set until executeBindings runs.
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
        // No variable id is handled; the value is ignored and true is returned for any id.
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
            // There is nothing to bind, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
