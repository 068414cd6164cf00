/*
 * Binds the room-detail layout, which includes a separate no-data layout with its own binding. The
 * include table and the id table fill an eleven-slot array through mapBindings. Slot 6 holds the
 * included binding, which the constructor registers with setContainedBinding. From then on this
 * binding forwards invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings to
 * that child, so the outer and included layouts refresh together while the outer dirty state stays
 * a single flag under the instance lock.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityRoomDetailBindingImpl extends ActivityRoomDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 matches the slot count passed to mapBindings. setIncludes(0, ...) places the
        // include inside the view in slot 0, the root, and puts its binding in slot 6, which is
        // why slot 6 is missing from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"layout_scene_customize_no_data"}, new int[] {6}, new int[] {R.layout.layout_scene_customize_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomControl, 1);
        sViewsWithIds.put(R.id.btnCloseAll, 2);
        sViewsWithIds.put(R.id.btnOpenAll, 3);
        sViewsWithIds.put(R.id.cl_room_detail_root, 4);
        sViewsWithIds.put(R.id.device_list, 5);
        sViewsWithIds.put(R.id.rv_room_detail_devices_list, 7);
        sViewsWithIds.put(R.id.tb_toolbar, 8);
        sViewsWithIds.put(R.id.tv_room_detail_device_count, 9);
        sViewsWithIds.put(R.id.tv_room_detail_name, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRoomDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityRoomDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, where the include-free layouts pass 0. Slot 6 holds a binding
        // object rather than a view, hence the cast to LayoutSceneCustomizeNoDataBinding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (LayoutSceneCustomizeNoDataBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding a child of this one, so its rebinds are driven through this
        // binding instead of scheduling independently.
        setContainedBinding(this.notDataContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well means one call marks both layouts for a pass.
        notDataContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included layout counts as pending here, even when this binding's
        // own flag is 0.
        if (notDataContent.hasPendingBindings()) {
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
        // Forwarded so the included binding observes with the same lifecycle owner as this one.
        notDataContent.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings inside this pass, after the outer flag has already
        // been cleared above.
        executeBindingsOn(notDataContent);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
