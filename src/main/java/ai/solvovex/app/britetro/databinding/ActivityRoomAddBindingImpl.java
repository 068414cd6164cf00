/*
 * Concrete add-room binding over a six-slot array. Slot 0 holds the root ConstraintLayout, slot 1
 * an inner LinearLayout, and slots 2 to 5 the toolbar, label, name field and list. The inner
 * LinearLayout has no id entry and is kept only as a private handle, while the other four feed the
 * parent's public fields. The constructor's invalidateAll marks the binding dirty, and
 * executeBindings clears that flag without touching any view.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRoomAddBindingImpl extends ActivityRoomAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 2 because slots 0 and 1 belong to the two container views that have no
        // entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 2);
        sViewsWithIds.put(R.id.tv_room_name_label, 3);
        sViewsWithIds.put(R.id.cet_new_room_name, 4);
        sViewsWithIds.put(R.id.rv_new_room_recommend_names, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityRoomAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the two containers plus the four views in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRoomAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The edit text and list come before the toolbar and label, following the parent's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ai.solvovex.app.akeetabone.widget.ClearableEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both containers have their tags cleared after mapping; the inner one is never exposed
        // outside this class.
        this.mboundView1.setTag(null);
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
        // Accepts any variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always declines the change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to zero makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
