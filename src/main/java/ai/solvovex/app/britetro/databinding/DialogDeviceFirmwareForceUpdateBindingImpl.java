/*
 * Looks up the seven named views of the firmware force-update dialog once and passes them to
 * DialogDeviceFirmwareForceUpdateBinding, keeping the LinearLayout root separately. mapBindings
 * fills an 8-slot array from the id table, and the private constructor casts the slots in
 * parameter order. invalidateAll then schedules a rebind. With no variables or observed fields,
 * executeBindings only clears mDirtyFlags.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDeviceFirmwareForceUpdateBindingImpl extends DialogDeviceFirmwareForceUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 listed here plus slot 0 for the root give the size 8 used in the public
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_update_logo, 1);
        sViewsWithIds.put(R.id.tv_update_title, 2);
        sViewsWithIds.put(R.id.tv_update_tips, 3);
        sViewsWithIds.put(R.id.view_divider, 4);
        sViewsWithIds.put(R.id.view_divider_vertical, 5);
        sViewsWithIds.put(R.id.tv_later, 6);
        sViewsWithIds.put(R.id.tv_upgrade, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogDeviceFirmwareForceUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogDeviceFirmwareForceUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: tv_later sits in slot 6 but is the second view
        // argument, right after iv_update_logo from slot 1.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[7],
                (android.view.View) bindings[4],
                (android.view.View) bindings[5]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here, because hasPendingBindings only tests for nonzero and
            // executeBindings clears the whole value.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
