/*
 * Holds the views of a layout that has no bound variables. The constructor looks up eight views by
 * id into one array, passes seven of them to the parent's public fields and keeps the root
 * ConstraintLayout for itself. Because setVariable ignores its input and executeBindings only
 * clears the dirty flag, a rebind never writes anything into the views. The flag exists so that
 * hasPendingBindings reports true from construction until the first executeBindings.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentZigbeeScanDeviceBindingImpl extends FragmentZigbeeScanDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvTips, 2);
        sViewsWithIds.put(R.id.time_out_layout, 3);
        sViewsWithIds.put(R.id.scan_content, 4);
        sViewsWithIds.put(R.id.radar_scan_view, 5);
        sViewsWithIds.put(R.id.search_img, 6);
        sViewsWithIds.put(R.id.retry, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentZigbeeScanDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the highest slot (7) plus one; a smaller count would make the casts in
        // the private constructor index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentZigbeeScanDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the slots in sViewsWithIds. For example, slot 5 must
        // be the RadarView.
        super(bindingComponent, root, 0
                , (RadarView) bindings[5]
                , (Button) bindings[7]
                , (FrameLayout) bindings[4]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used. Any nonzero value makes hasPendingBindings true, and
            // executeBindings resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, so a caller cannot tell from the
        // result that this layout takes no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
