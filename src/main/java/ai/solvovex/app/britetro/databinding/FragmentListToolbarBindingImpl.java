/*
 * Fills the list-toolbar binding from a mapped view tree and keeps its included list binding in
 * step with it. The constructor maps views into an array, casts slots to the typed fields,
 * registers the included binding as a child and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to that child after
 * handling this object's own dirty flags. Those flags are read and written under the object's
 * lock.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentListToolbarBindingImpl extends FragmentListToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all; the include sits under the root view (slot 0) and its binding lands
        // in slot 2 of the mapped array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"fragment_list"}, new int[] {2}, new int[] {R.layout.fragment_list});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by its id and placed in slot 1.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentListToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentListToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order fixed in the static block decides these casts: slot 2 is the list
        // binding, slot 1 the toolbar.
        super(bindingComponent, root, 1
            , (FragmentListBinding) bindings[2]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the included binding a child of this one, so its rebinds run through this binding.
        setContainedBinding(this.listContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones start value with one bit, so hasPendingBindings reports true
            // until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        listContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listContent.hasPendingBindings()) {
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
        listContent.setLifecycleOwner(lifecycleOwner);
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
        // This layout binds nothing itself, so clearing the flags and running the child's pending
        // bindings is the whole update.
        executeBindingsOn(listContent);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
