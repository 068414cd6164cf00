/*
 * Fills in the device validation binding by locating the root LinearLayout, the toolbar and the
 * list in one three-slot bindings array. The layout binds no expressions, so the dirty flag only
 * records whether a pass is pending, and executeBindings just clears it.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityValidateDeviceBindingImpl extends ActivityValidateDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Toolbar goes to slot 1 and list to slot 2; the constructor's casts read those same
        // slots, with slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.rvList, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nonzero means a binding pass is pending. invalidateAll sets it to 1 and executeBindings back
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityValidateDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Three slots: the root plus the two views listed with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityValidateDeviceBindingImpl(DataBindingComponent bindingComponent, View locateRoot, Object[] bindings) {

        super(bindingComponent, locateRoot, 0

                , (RecyclerView) bindings[2]
                , (ExToolbar) bindings[1]
        );

        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been located.
        this.rootLayout.setTag(null);

        setRootTag(locateRoot);
        // Schedules the first pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;


        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {

        // With nothing to write into views, clearing the flag is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are watched, so no field change causes a rebind.
        return false;
    }
}
