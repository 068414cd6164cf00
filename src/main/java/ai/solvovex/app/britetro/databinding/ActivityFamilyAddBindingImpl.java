/*
 * Binds the family-add layout's views to the fields of ActivityFamilyAddBinding and drives one
 * expression: the visibility of the family-area row, taken from a nullable Boolean. The public
 * constructor collects the views into a 20-slot array. The private constructor casts each slot
 * into a superclass field and marks everything dirty. setIsChina, or setVariable with id 10,
 * stores the value, sets a dirty bit and requests a rebind. executeBindings later copies and
 * clears the bits under the lock and applies the visibility. mDirtyFlags is the shared state,
 * guarded by synchronized(this) in every method that touches it.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFamilyAddBindingImpl extends ActivityFamilyAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root
        // LinearLayout, which has no entry here, so the id'd views fill slots 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cet_new_family_name, 1);
        sViewsWithIds.put(R.id.cl_country_area, 2);
        sViewsWithIds.put(R.id.cl_family_area, 3);
        sViewsWithIds.put(R.id.cl_new_family_rooms_item1, 4);
        sViewsWithIds.put(R.id.cl_new_family_rooms_item2, 5);
        sViewsWithIds.put(R.id.cl_new_family_rooms_item3, 6);
        sViewsWithIds.put(R.id.iv_new_family_rooms_checked1, 7);
        sViewsWithIds.put(R.id.iv_new_family_rooms_checked2, 8);
        sViewsWithIds.put(R.id.iv_new_family_rooms_checked3, 9);
        sViewsWithIds.put(R.id.ll_wheel_view, 10);
        sViewsWithIds.put(R.id.tb_toolbar, 11);
        sViewsWithIds.put(R.id.tv_country_name, 12);
        sViewsWithIds.put(R.id.tv_country_name_label, 13);
        sViewsWithIds.put(R.id.tv_family_area, 14);
        sViewsWithIds.put(R.id.tv_family_area_label, 15);
        sViewsWithIds.put(R.id.tv_family_name_label, 16);
        sViewsWithIds.put(R.id.wheel_view_1, 17);
        sViewsWithIds.put(R.id.wheel_view_2, 18);
        sViewsWithIds.put(R.id.wheel_view_3, 19);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFamilyAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot (19), so every index used by the private
        // constructor exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityFamilyAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, and each index must match its
        // sViewsWithIds slot; for example, bindings[17] is wheel_view_1 and is cast to
        // AreaWheelView. A mismatch would cast the wrong view or throw ClassCastException. The 0
        // means no observable local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ai.solvovex.app.akeetabone.widget.ClearableEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (ai.solvovex.app.britetro.widget.AreaWheelView) bindings[17]
            , (ai.solvovex.app.britetro.widget.AreaWheelView) bindings[18]
            , (ai.solvovex.app.britetro.widget.AreaWheelView) bindings[19]
            );
        // The root's tag is cleared and this binding is registered on root. invalidateAll then
        // sets bit 0x2, so the first pass applies the visibility even if setIsChina is never
        // called; with mIsChina still null, the row starts GONE.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending 0x1 bit is dropped. That is harmless
            // because executeBindings tests both bits together with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setIsChina or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10 is recognised; any other id returns false and changes nothing. A non-Boolean
        // value for id 10 fails the cast with ClassCastException.
        if (10 == variableId) {
            setIsChina((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsChina(@Nullable java.lang.Boolean IsChina) {
        this.mIsChina = IsChina;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks under the same id 10 that setVariable accepts.
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls before the pass collapse into one update.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setIsChina during the pass sets a fresh bit
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setIsChina(true) leaves flags at 0x1; 0x1 & 0x3 is nonzero, safeUnbox gives
        // true, and the row becomes VISIBLE. setIsChina(null) unboxes to false and gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clFamilyArea.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(mIsChina) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
