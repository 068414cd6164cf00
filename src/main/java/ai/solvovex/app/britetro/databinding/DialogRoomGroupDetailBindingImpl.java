/*
 * Connects the room group detail dialog layout to DialogRoomGroupDetailBinding by finding its ten
 * named views in one pass. mapBindings fills an 11-slot array using the id table. The private
 * constructor casts each slot to its widget type, passes them up, then tags the root and requests
 * a first rebind. No variables or observable fields exist, so executeBindings makes no view
 * updates and only resets mDirtyFlags.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogRoomGroupDetailBindingImpl extends DialogRoomGroupDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; 10 ids plus slot 0 for the ConstraintLayout root make the
     * size 11 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_group_name, 2);
        sViewsWithIds.put(R.id.rv_device_list, 3);
        sViewsWithIds.put(R.id.ll_batch_operation, 4);
        sViewsWithIds.put(R.id.ll_remove_device_from_group, 5);
        sViewsWithIds.put(R.id.ll_remove_device, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.tv_select_all, 8);
        sViewsWithIds.put(R.id.tv_complete, 9);
        sViewsWithIds.put(R.id.group_edit, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRoomGroupDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DialogRoomGroupDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observable fields to listen to, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Group) bindings[10],
                (android.widget.ImageView) bindings[7],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[4],
                (android.widget.LinearLayout) bindings[1],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[6],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[5],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[8]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so the flag is never read or
        // written by two threads at once.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
