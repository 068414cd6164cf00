/*
 * Supplies the concrete binding for fragment_britetro_485_scan_device. The constructor asks
 * mapBindings for nine slots and casts slots 1 to 8 to the parent's view types, in the parent's
 * parameter order. It keeps the root ConstraintLayout in a private field, clears the root's tag
 * and calls invalidateAll. There are no variables or observed fields, so executeBindings only
 * clears mDirtyFlags. hasPendingBindings therefore reports true only between an invalidation and
 * the next rebind.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.RadarView;
import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentBritetro485ScanDeviceBindingImpl extends FragmentBritetro485ScanDeviceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow this table. For example, radar_scan_view lands in slot 6 and is cast
        // to RadarView as the second parent argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvReSearch, 2);
        sViewsWithIds.put(R.id.tvTips, 3);
        sViewsWithIds.put(R.id.time_out_layout, 4);
        sViewsWithIds.put(R.id.scan_content, 5);
        sViewsWithIds.put(R.id.radar_scan_view, 6);
        sViewsWithIds.put(R.id.rv_devices, 7);
        sViewsWithIds.put(R.id.onClickAddBtn, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentBritetro485ScanDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBritetro485ScanDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (RadarView) bindings[6]
            , (RecyclerView) bindings[7]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Slot 0 is the root; it is held here because the parent has no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One nonzero bit marks the whole binding dirty.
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
        // Ignores both arguments and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the parent was told there are 0 local fields to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
