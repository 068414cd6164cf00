/*
 * Binds the copy-or-replace progress screen layout to typed view fields. A static table gives each
 * view ID a slot in a 16-element array that mapBindings fills. The private constructor passes
 * those slots to the superclass in its parameter order. The only variable accepted is btnText, and
 * its setter just stores the value. executeBindings only clears mDirtyFlags, the lock-guarded flag
 * word that hasPendingBindings reads, so no view is written from data here.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDeviceCopyOrReplaceProgressBindingImpl extends ActivityDeviceCopyOrReplaceProgressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot number for each view ID. Index 0 is not listed because the constructor reads it as the
     * root ConstraintLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(android.R.id.title, 2);
        sViewsWithIds.put(android.R.id.summary, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.loading_box, 5);
        sViewsWithIds.put(R.id.progressText, 6);
        sViewsWithIds.put(R.id.progress_state_message, 7);
        sViewsWithIds.put(R.id.configuration_message, 8);
        sViewsWithIds.put(R.id.message_center, 9);
        sViewsWithIds.put(R.id.configuration_state, 10);
        sViewsWithIds.put(R.id.step_0, 11);
        sViewsWithIds.put(R.id.step_1, 12);
        sViewsWithIds.put(R.id.step_2, 13);
        sViewsWithIds.put(R.id.step_3, 14);
        sViewsWithIds.put(R.id.next_button, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeviceCopyOrReplaceProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 covers the root in slot 0 plus the fifteen mapped views in slots 1
        // to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceCopyOrReplaceProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first view passed
        // is bindings[8] (configuration_message), while the toolbar comes from bindings[1]. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[15]
            , (ai.solvovex.app.akeetabone.YGProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (ai.solvovex.app.britetro.view.YGDeviceConnectStateView) bindings[11]
            , (ai.solvovex.app.britetro.view.YGDeviceConnectStateView) bindings[12]
            , (ai.solvovex.app.britetro.view.YGDeviceConnectStateView) bindings[13]
            , (ai.solvovex.app.britetro.view.YGDeviceConnectStateView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so a later lookup on that view can
        // find it.
        setRootTag(root);
        // Replaces the initial all-ones flag word with the single invalidate bit and schedules a
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are dropped and only 0x2 remains
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1: btnText
        if (1 == variableId) {
            setBtnText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBtnText(@Nullable String BtnText) {
        // Stores the value without setting a flag or requesting a rebind.
        this.mBtnText = BtnText;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every pending bit; no view is updated.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set so the binding counts as pending from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
