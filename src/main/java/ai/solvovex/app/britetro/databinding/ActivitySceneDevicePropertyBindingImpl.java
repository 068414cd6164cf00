/*
 * Concrete binding for activity_scene_device_property whose root is a LinearLayout. A static table
 * assigns thirteen view ids to slots 1 to 13; mapBindings fills a fourteen-element array from the
 * view tree, and the constructor casts each slot to its field type. The layout binds no data, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a dirty flag
 * under this object's lock.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySceneDevicePropertyBindingImpl extends ActivitySceneDevicePropertyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, and each id here maps to the array index the
        // constructor reads, so these numbers and the casts below must change together.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.ll_select_model, 2);
        sViewsWithIds.put(R.id.listview_property_value, 3);
        sViewsWithIds.put(R.id.ll_range_model, 4);
        sViewsWithIds.put(R.id.constaint_compare_type, 5);
        sViewsWithIds.put(R.id.tv_less, 6);
        sViewsWithIds.put(R.id.tv_equal, 7);
        sViewsWithIds.put(R.id.tv_more, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.iv_add, 10);
        sViewsWithIds.put(R.id.iv_reduction, 11);
        sViewsWithIds.put(R.id.indicator_seek_bar, 12);
        sViewsWithIds.put(R.id.tv_range_values, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySceneDevicePropertyBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Length 14 holds slots 0 through 13; it must stay above the highest slot in the table.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySceneDevicePropertyBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Arguments are listed in the parent's alphabetical parameter order, each read from its
        // id's slot: constaintCompareType from 5, indicatorSeekBar from 12, ivAdd 10, ivReduction
        // 11, listviewPropertyValue 3, llRangeModel 4, llSelectModel 2, tbToolbar 1. The text
        // views follow as tvContent 9, tvEqual 7, tvLess 6, tvMore 8 and tvRangeValues 13.
        super(_bindingComponent, _root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ai.solvovex.app.britetro.widget.IndicatorSeekBar) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ListView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag used during mapping, then setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Schedules the single initial rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits initial value with 1 under the lock, then requests the
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted while the value is ignored, as there are no layout
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
