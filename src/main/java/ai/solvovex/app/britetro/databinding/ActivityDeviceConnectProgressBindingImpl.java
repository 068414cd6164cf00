/*
 * Concrete binding for the connect-progress screen, whose only data-driven view is the next
 * button. setBtnText stores the text, raises bit 0x1 and schedules a rebind, and executeBindings
 * writes the text into nextButton. invalidateAll, called from the constructor, sets 0x2, so the
 * first pass runs even before any text is given. The remaining twenty views are only looked up and
 * handed to the superclass.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityDeviceConnectProgressBindingImpl extends ActivityDeviceConnectProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Twenty resource ids, two of them platform ids (android.R.id.title and summary), map to slots
     * 2 to 21. Slots 0 and 1, the root and the next button, are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 2);
        sViewsWithIds.put(android.R.id.title, 3);
        sViewsWithIds.put(android.R.id.summary, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.loading_box, 6);
        sViewsWithIds.put(R.id.progressText, 7);
        sViewsWithIds.put(R.id.progress_state_message, 8);
        sViewsWithIds.put(R.id.configuration_message, 9);
        sViewsWithIds.put(R.id.message_center, 10);
        sViewsWithIds.put(R.id.configuration_state, 11);
        sViewsWithIds.put(R.id.step_0, 12);
        sViewsWithIds.put(R.id.step_1, 13);
        sViewsWithIds.put(R.id.step_2, 14);
        sViewsWithIds.put(R.id.configuration_error_tips, 15);
        sViewsWithIds.put(R.id.config_device_tip_0, 16);
        sViewsWithIds.put(R.id.config_device_tip_1, 17);
        sViewsWithIds.put(R.id.config_device_tip_2, 18);
        sViewsWithIds.put(R.id.config_device_tip_3, 19);
        sViewsWithIds.put(R.id.config_device_tip_ys, 20);
        sViewsWithIds.put(R.id.change_button, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 22-slot array, one entry per index 0 to 21.
     */
    public ActivityDeviceConnectProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceConnectProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices arrive in the superclass constructor's parameter order, not numeric order;
        // nextButton is slot 1 and the root, slot 0, stays here as mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (ai.solvovex.app.britetro.view.DrawableTextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.Button) bindings[1]
            , (ai.solvovex.app.akeetabone.YGProgressBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (ai.solvovex.app.britetro.view.YGDeviceConnectStateView) bindings[12]
            , (ai.solvovex.app.britetro.view.YGDeviceConnectStateView) bindings[13]
            , (ai.solvovex.app.britetro.view.YGDeviceConnectStateView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and nextButton carried binding tags; clearing them leaves them as plain
        // views.
        this.nextButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 still causes a full pass, because executeBindings
                // tests the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Variable id 1 is btnText; other ids return false. A non-String value for id 1 fails the
        // cast.
        if (1 == variableId) {
            setBtnText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBtnText(@Nullable String BtnText) {
        // The text reaches the button only on the next executeBindings pass;
        // notifyPropertyChanged(1) just informs observers.
        this.mBtnText = BtnText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a setter called mid-pass raise a new bit
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String btnText = mBtnText;

        // Example: setBtnText("Retry") raises 0x1, 0x1 & 0x3 is nonzero, and the button shows
        // Retry. If no bit is set, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nextButton, btnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnText
        flag 1 (0x2L): null
    flag mapping end*/
}
