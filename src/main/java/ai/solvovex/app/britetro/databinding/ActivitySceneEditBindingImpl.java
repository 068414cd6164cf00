/*
 * Binds the scene edit screen. A static table assigns each of nineteen view ids a slot from 1 to
 * 19. mapBindings then fills a 20-entry array from the inflated hierarchy, with the root at slot
 * 0, and the private constructor casts each slot to the type the parent constructor expects. There
 * are no variables or observed fields, so rebinding only toggles mDirtyFlags.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySceneEditBindingImpl extends ActivitySceneEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.ll_scene_bg, 2);
        sViewsWithIds.put(R.id.iv_scene_bg, 3);
        sViewsWithIds.put(R.id.iv_symbol_edit, 4);
        sViewsWithIds.put(R.id.tv_scene_name, 5);
        sViewsWithIds.put(R.id.iv_setting_backgroud, 6);
        sViewsWithIds.put(R.id.ll_condition, 7);
        sViewsWithIds.put(R.id.iv_condition_add, 8);
        sViewsWithIds.put(R.id.ll_condition_type, 9);
        sViewsWithIds.put(R.id.tv_current_condition_type, 10);
        sViewsWithIds.put(R.id.listview_condition, 11);
        sViewsWithIds.put(R.id.tv_condition_add, 12);
        sViewsWithIds.put(R.id.ll_manual_execution, 13);
        sViewsWithIds.put(R.id.ll_action, 14);
        // Slot 15 reaches the constructor below as bindings[15], the first view argument, which
        // becomes ivActionAdd.
        sViewsWithIds.put(R.id.iv_action_add, 15);
        sViewsWithIds.put(R.id.task_title, 16);
        sViewsWithIds.put(R.id.listview_action, 17);
        sViewsWithIds.put(R.id.tv_action_add, 18);
        sViewsWithIds.put(R.id.tv_scene_delete, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySceneEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 20 slots: slot 0 for the root plus the 19 ids in the table. The size must be
        // one more than the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySceneEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order, so each cast picks the
        // slot of its matching field. The 0 is the count of locally observed fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (ai.solvovex.app.britetro.widget.MyListView) bindings[17]
            , (ai.solvovex.app.britetro.widget.MyListView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 holds the root LinearLayout, which is kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets. requestRebind then schedules
                // executeBindings, which clears it.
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
        // Accepts any variable id and stores nothing, so a caller that checks the return value
        // sees success for every id.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
