/*
 * Connects the activity_britetro_ys_camera layout to the typed view fields declared by
 * ActivityBritetroYsCameraBinding. A static table gives four view ids the slots 1 to 4.
 * mapBindings fills a five-slot array from the inflated tree, and the root LinearLayout takes slot
 * 0. The private constructor passes slots 1 to 4 to the parent's fields. The layout declares no
 * variables, so the only shared state is mDirtyFlags: invalidateAll sets it, requestRebind
 * schedules a pass, and executeBindings clears it under the same lock.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBritetroYsCameraBindingImpl extends ActivityBritetroYsCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the id slots start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.player, 2);
        sViewsWithIds.put(R.id.tv_offline, 3);
        sViewsWithIds.put(R.id.round_menu, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBritetroYsCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is one root slot plus the four ids in sViewsWithIds. Adding an id to
        // the table means raising this count to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityBritetroYsCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that slot. For example, slot 2
        // (R.id.player) must be a VideoView, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (xyz.doikki.videoplayer.player.VideoView) bindings[2]
            , (ai.solvovex.app.britetro.view.RoundMenuView) bindings[4]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * This field initializer runs before the constructor body. The all-ones value is therefore
     * overwritten with 1 by invalidateAll before construction returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
