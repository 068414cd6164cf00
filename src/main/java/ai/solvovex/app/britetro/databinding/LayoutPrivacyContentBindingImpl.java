/*
 * Looks up the root LinearLayout and three child views of a layout with no variables. The children
 * go to the parent's public fields and the root is kept here. setVariable reports success for any
 * id without storing anything, and executeBindings only clears the dirty flag, so a rebind leaves
 * the views unchanged.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutPrivacyContentBindingImpl extends LayoutPrivacyContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must line up with the order of casts in the private constructor; otherwise
        // a view is cast to the wrong type.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.tvPrivacyContent, 2);
        sViewsWithIds.put(R.id.tvPrivacyLink, 3);
    }

    private long mDirtyFlags = -1L;

    public LayoutPrivacyContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root at index 0 plus the three children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutPrivacyContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ScrollView) bindings[1]
                , (TextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag after lookup so that tag is free.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true even for ids this layout never declares.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass. It makes hasPendingBindings false until
            // invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
}
