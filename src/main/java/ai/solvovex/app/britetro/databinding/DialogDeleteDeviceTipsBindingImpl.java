/*
 * Binds the delete-device tips dialog layout to the fields of DialogDeleteDeviceTipsBinding by
 * finding its views once and handing them up to the parent class. The public constructor calls
 * mapBindings to fill a 15-slot array. The private constructor casts each slot to its widget type,
 * then tags the root and marks the binding dirty. The layout holds no variables or observable
 * fields, so executeBindings only clears the dirty flags that invalidateAll set, and a rebind
 * changes no view.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDeleteDeviceTipsBindingImpl extends DialogDeleteDeviceTipsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to the slot mapBindings stores that view in; slot 0 is left for
     * the root, so these 14 ids plus the root give the array size of 15 passed below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_notepager, 1);
        sViewsWithIds.put(R.id.iv_hand, 2);
        sViewsWithIds.put(R.id.iv_remote_control, 3);
        sViewsWithIds.put(R.id.iv_rotate_switch, 4);
        sViewsWithIds.put(R.id.iv_body_sensor, 5);
        sViewsWithIds.put(R.id.iv_body_sensor_hand, 6);
        sViewsWithIds.put(R.id.iv_door_sensor, 7);
        sViewsWithIds.put(R.id.group_body_sensor, 8);
        sViewsWithIds.put(R.id.group_note_pager, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
        sViewsWithIds.put(R.id.view_divider_vertical, 12);
        sViewsWithIds.put(R.id.tv_cancel, 13);
        sViewsWithIds.put(R.id.tv_delete, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogDeleteDeviceTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DialogDeleteDeviceTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example
        // the first view comes from slot 8, which the table above gives to group_body_sensor. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Group) bindings[8],
                (androidx.constraintlayout.widget.Group) bindings[9],
                (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[2],
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[10],
                (android.view.View) bindings[11],
                (android.view.View) bindings[12]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings relied on to find the root, so the root's tag is left unused.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run after super, setting mDirtyFlags to all ones; this
        // resets it to 1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
