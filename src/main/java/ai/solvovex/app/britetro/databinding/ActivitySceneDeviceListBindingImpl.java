/*
 * Concrete binding for activity_scene_device_list with a LinearLayout root. Static setup assigns
 * five view ids to array slots 1 to 5; mapBindings fills a six-element array and the constructor
 * casts each slot into the parent's field. Because the layout binds no data, the dirty flag only
 * tracks whether a rebind is pending, and executeBindings does nothing beyond clearing it.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySceneDeviceListBindingImpl extends ActivitySceneDeviceListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the array indexes the constructor reads, with 0 kept for the root:
        // toolbar 1, empty-data container 2, hint image 3, hint text 4, list 5.
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.ll_no_data_default, 2);
        sViewsWithIds.put(R.id.iv_hint, 3);
        sViewsWithIds.put(R.id.tv_hint, 4);
        sViewsWithIds.put(R.id.listview_device, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySceneDeviceListBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Length 6 covers slots 0 through 5; the count has to grow with any added id.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySceneDeviceListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Worked mapping: bindings[3] is iv_hint so it fills ivHint, bindings[5] fills
        // listviewDevice, bindings[2] llNoDataDefault, bindings[1] tbToolbar, bindings[4] tvHint.
        super(_bindingComponent, _root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ListView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's marker tag is no longer needed; setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Leaves one rebind pending so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag and requesting the rebind happen in this order so the scheduled
                // pass finds the flag set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id although nothing is stored, since the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
