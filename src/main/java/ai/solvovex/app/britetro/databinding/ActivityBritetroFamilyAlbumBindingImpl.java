/*
 * Binds the family album layout: the constructor maps the view tree into a six-slot array and then
 * sets a pending flag through invalidateAll. The array holds the root and five id views. Slots 1
 * to 5 go to the parent's view fields, and slot 0 is kept as the root ConstraintLayout.
 * setVariable sends four numeric ids to their setters. executeBindings clears the dirty flags, and
 * all flag access is guarded by the instance lock.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class ActivityBritetroFamilyAlbumBindingImpl extends ActivityBritetroFamilyAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns array slots by id: tb_toolbar 1, recyclerView 2, upload_layout 3,
        // iv_upload_progress 4, btn_add 5. Slot 0 is left to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.upload_layout, 3);
        sViewsWithIds.put(R.id.iv_upload_progress, 4);
        sViewsWithIds.put(R.id.btn_add, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityBritetroFamilyAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 counts slot 0 for the root plus the five id views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBritetroFamilyAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow sViewsWithIds: btnAdd comes from bindings[5] and ivUploadProgress from
        // bindings[4], matching the parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (ExToolbar) bindings[1]
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag the mapping step read from the root, now that the view is held in
        // mboundView0.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so a lookup on that view returns it.
        setRootTag(root);
        // Runs after all finals are set, so the scheduled rebind never meets a half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; only executeBindings sets the flags back to
                // 0.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock because the 64-bit flag word is written from invalidateAll
            // and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true unless no branch matches. For example, 19 routes to setShowLinkRoom and
        // returns true, while an unknown id returns false and nothing is stored. A mismatched
        // object type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setShowCopyOrReplace((Boolean) variable);
        }
        else if (5 == variableId) {
            setDetail((ArgDevice) variable);
        }
        else if (3 == variableId) {
            setCanSelectRoom((Boolean) variable);
        }
        else if (19 == variableId) {
            setShowLinkRoom((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCopyOrReplace(@Nullable Boolean ShowCopyOrReplace) {
        this.mShowCopyOrReplace = ShowCopyOrReplace;
    }

    @Override
    public void setDetail(@Nullable ArgDevice Detail) {
        this.mDetail = Detail;
    }

    @Override
    public void setCanSelectRoom(@Nullable Boolean CanSelectRoom) {
        this.mCanSelectRoom = CanSelectRoom;
    }

    @Override
    public void setShowLinkRoom(@Nullable Boolean ShowLinkRoom) {
        this.mShowLinkRoom = ShowLinkRoom;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, after which hasPendingBindings answers false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first; the initializer runs once the parent constructor returns and is
     * overwritten by invalidateAll in the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
