/*
 * Turns the family settings layout into a working binding and keeps the area row's visibility in
 * step with mIsChina. The views are resolved into an array indexed by slot and passed to the
 * abstract parent. setIsChina sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the object lock, then sets the area row to VISIBLE or GONE. The
 * constructor calls invalidateAll once, so the first pass hides the area row while the flag is
 * still false.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFamilySettingsBindingImpl extends ActivityFamilySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent because
        // those views are located by tag instead, and the constructor clears those tags
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.tb_toolbar, 4);
        sViewsWithIds.put(R.id.cl_family_name_root, 5);
        sViewsWithIds.put(R.id.tv_family_name_label, 6);
        sViewsWithIds.put(R.id.tv_family_name, 7);
        sViewsWithIds.put(R.id.iv_family_name_right_arrow, 8);
        sViewsWithIds.put(R.id.cl_family_rooms_root, 9);
        sViewsWithIds.put(R.id.tv_family_rooms_label, 10);
        sViewsWithIds.put(R.id.tv_family_rooms, 11);
        sViewsWithIds.put(R.id.iv_family_rooms_right_arrow, 12);
        sViewsWithIds.put(R.id.tv_family_area_label, 13);
        sViewsWithIds.put(R.id.tv_family_area, 14);
        sViewsWithIds.put(R.id.iv_family_area_right_arrow, 15);
        sViewsWithIds.put(R.id.rv_family_members_list, 16);
        sViewsWithIds.put(R.id.btn_family_invite_member, 17);
        sViewsWithIds.put(R.id.btn_family_transfer, 18);
        sViewsWithIds.put(R.id.btn_family_delete, 19);
        sViewsWithIds.put(R.id.btn_reply_delivery, 20);
        sViewsWithIds.put(R.id.btn_family_leave, 21);
    }
    /**
     * Root of the layout, found at slot 0; it has no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The LinearLayout at slot 1, kept privately only so its lookup tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityFamilySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, covering slots 0 through 21; 21 is the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must line up with the parent's constructor order; for example bindings[19] becomes
     * btnFamilyDelete and bindings[2] becomes clFamilyAreaRoot.
     */
    private ActivityFamilySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that marked these three views for lookup during mapBindings.
        this.clFamilyAreaRoot.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later bind or DataBindingUtil.getBinding on
        // the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to apply visibility even if setIsChina is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate everything and bit 0x1 comes from setIsChina.
                // executeBindings tests the mask 0x3, so either bit updates the area row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a bit set on another thread is not
            // missed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the same id setIsChina passes to notifyPropertyChanged. Any other id returns
        // false, telling the caller that this layout has no such variable. A null value throws a
        // NullPointerException when unboxed, and a value that is not a Boolean throws a
        // ClassCastException.
        if (10 == variableId) {
            setIsChina((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChina(boolean IsChina) {
        // The field is written first; the bit is then set under the lock, so the snapshot in
        // executeBindings either sees it now or leaves it for the next pass.
        this.mIsChina = IsChina;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for id 10, then asks for executeBindings to be scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them together under the lock, so a setIsChina during this pass
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsChina = mIsChina;
        int areaVisibility = 0;

        // Trace: after setIsChina(true) the bits are 0x1, and 0x1 & 0x3 is nonzero, so
        // areaVisibility becomes VISIBLE. After setIsChina(false) the result is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (IsChina) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the area row is only shown for China
            areaVisibility = IsChina ? View.VISIBLE : View.GONE;
        }
        // When neither bit was set, the row's visibility is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clFamilyAreaRoot.setVisibility(areaVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
