/*
 * Builds the delete-steps dialog binding from an inflated tree and keeps any bindings inside its
 * two view stubs up to date. No values are fed into the views, so one dirty bit stands for a full
 * refresh. executeBindings clears that bit, then runs the pending bindings of whichever stub
 * layouts have already been inflated.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogDeleteDeviceStepsBindingImpl extends DialogDeleteDeviceStepsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 follow the layout ids. Slot 0 is the root, hence the 13 slots in
        // mapBindings.
        sViewsWithIds.put(R.id.cl_processing, 1);
        sViewsWithIds.put(R.id.fl_circle, 2);
        sViewsWithIds.put(R.id.iv_big_circle, 3);
        sViewsWithIds.put(R.id.iv_mini_circle, 4);
        sViewsWithIds.put(R.id.iv_logo_center, 5);
        sViewsWithIds.put(R.id.iv_product_logo, 6);
        sViewsWithIds.put(R.id.tv_delete_status, 7);
        sViewsWithIds.put(R.id.tv_delete_option, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.view_stub_delete_success, 11);
        sViewsWithIds.put(R.id.view_stub_delete_failed, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogDeleteDeviceStepsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogDeleteDeviceStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered into the base constructor's parameter order. For example,
        // bindings[5], the center logo, goes in before bindings[4], the mini circle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[11])
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the parent of each stub, so a stub that inflates later can
        // create its own binding with this binding's component.
        this.viewStubDeleteFailed.setContainingBinding(this);
        this.viewStubDeleteSuccess.setContainingBinding(this);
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
        synchronized(this) {
            // The flag is cleared before the stub bindings run.
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated and produced a binding, so stubs
        // that were never shown are skipped.
        if ((this.viewStubDeleteFailed).getBinding() != null) {
            // executeBindingsOn flushes the inner binding now, so its views are updated in the
            // same pass as this one.
            executeBindingsOn((this.viewStubDeleteFailed).getBinding());
        }
        if ((this.viewStubDeleteSuccess).getBinding() != null) {
            executeBindingsOn((this.viewStubDeleteSuccess).getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
