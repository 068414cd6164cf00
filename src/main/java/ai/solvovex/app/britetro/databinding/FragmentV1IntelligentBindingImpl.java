/*
 * Implements the fragment_v1_intelligent binding. It maps four slots: the root LinearLayout at 0,
 * the empty-state layout at 1, the refresh layout at 2 and the RecyclerView at 3. It drives the
 * empty-state layout's visibility from dataIsEmpty. setDataIsEmpty, called directly or through
 * setVariable with id 4, stores the value, sets dirty bit 0x1, notifies observers and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock, and if either bit was set it makes llNoData VISIBLE for true and GONE otherwise, with null
 * counting as false.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentV1IntelligentBindingImpl extends FragmentV1IntelligentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fix slots 2 and 3. The root and llNoData take slots 0 and 1 without an entry
        // here, making four slots in all.
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rv_scene_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentV1IntelligentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentV1IntelligentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags on llNoData and on the root once they are mapped.
        this.llNoData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first executeBindings applies the visibility even before
        // any setDataIsEmpty call. With the value still null, llNoData starts out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending 0x1 bit, but 0x2 alone passes the 0x3 mask,
                // so the visibility is still recomputed.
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
        // 4 is the id this binding uses for dataIsEmpty, matching notifyPropertyChanged(4) below.
        // Any other id returns false and leaves the state unchanged.
        if (4 == variableId) {
            setDataIsEmpty((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataIsEmpty(@Nullable Boolean DataIsEmpty) {
        // The field is written before the lock is taken, so executeBindings uses whatever value is
        // current when it runs.
        this.mDataIsEmpty = DataIsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs registered property listeners. requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs after this
            // point sets a new bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataIsEmptyGetDataIsEmpty = mDataIsEmpty;
        // 0 is the value of View.VISIBLE, but it is used only when the mask test below passes.
        int dataIsEmptyViewVISIBLEViewGONE = 0;

        // The 0x3 mask covers a dataIsEmpty change (0x1) and a full invalidation (0x2). For
        // example, flags 0x1 with TRUE give VISIBLE, flags 0x2 with null give GONE, and flags 0
        // leave the view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // read dataIsEmpty ? View.VISIBLE : View.GONE
                dataIsEmptyViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(dataIsEmptyGetDataIsEmpty)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The mask is tested again so that the view is written only when the value was
            // recomputed.
            this.llNoData.setVisibility(dataIsEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataIsEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
