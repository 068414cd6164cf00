/*
 * Concrete binding for the product service screen. A static table gives the toolbar slot 1 and the
 * seven question rows slots 2 to 8, with slot 0 being the root ConstraintLayout. The public
 * constructor maps the root into a nine-slot array, and the private one casts those slots into the
 * parent's fields. With no variables or observable fields, executeBindings only clears the dirty
 * flag that invalidateAll set during construction.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityProductServiceBindingImpl extends ActivityProductServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.question1, 2);
        sViewsWithIds.put(R.id.question2, 3);
        sViewsWithIds.put(R.id.question3, 4);
        sViewsWithIds.put(R.id.question4, 5);
        sViewsWithIds.put(R.id.question5, 6);
        sViewsWithIds.put(R.id.question6, 7);
        sViewsWithIds.put(R.id.question7, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityProductServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: one root plus the eight id-bearing views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityProductServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Question rows come first and the toolbar last to match the parent constructor's
        // parameter order, so argument order differs from slot numbers.
        super(bindingComponent, root, 0
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[2]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[3]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[4]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[5]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[6]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[7]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[8]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapping is done, the root's tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty and, through requestRebind, schedules executeBindings,
                // which resets the flag to zero.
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
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
