/*
 * Concrete binding for layout_scene_customize_no_data that gathers the inflated views into an
 * array and tracks one dirty flag. The public constructor has mapBindings collect the views. The
 * private constructor casts each array slot into the parent's fields. invalidateAll then schedules
 * a rebind. Nothing is bound to these views, so a rebind only clears the flag.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * layout_scene_customize_no_data
 */
public class LayoutSceneCustomizeNoDataBindingImpl extends LayoutSceneCustomizeNoDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots. Slot 0 is held by the root, so iv_default and tv_tips take
        // slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_default, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
    }

    public LayoutSceneCustomizeNoDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 3 is the root slot plus the two id slots listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSceneCustomizeNoDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed in as llNoData, so this layout keeps no separate root field.
        // The count 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.llNoData.setTag(null);
        setRootTag(root);
        // By now the field initializer has set every bit of mDirtyFlags. This call lowers it to
        // 0x1 and requests a rebind, whose executeBindings brings it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, so setting a variable never changes
            // these views.
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind. hasPendingBindings then reports false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
