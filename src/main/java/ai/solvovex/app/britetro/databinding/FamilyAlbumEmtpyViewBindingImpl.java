/*
 * Supplies the concrete binding for family_album_emtpy_view. The constructor has mapBindings
 * collect the layout's views into a four-slot array and hands them to the abstract parent. It then
 * clears the root's tag and calls invalidateAll, which sets a dirty bit and requests a rebind.
 * setVariable routes integer variable ids to the four typed setters, which only store the value.
 * executeBindings writes nothing to the views and only clears mDirtyFlags, so hasPendingBindings
 * turns false after the first rebind.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class FamilyAlbumEmtpyViewBindingImpl extends FamilyAlbumEmtpyViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Static table from view id to slot in the bindings array. It fills slots 1 to 3; slot 0
        // is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_tips1, 2);
        sViewsWithIds.put(R.id.tv_tips2, 3);
    }

    public FamilyAlbumEmtpyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array mapBindings returns: the root at index 0 plus the three ids
        // above. Adding a bound view means raising both this count and the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FamilyAlbumEmtpyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Slot 0, the root, becomes clEmptyView. Its tag is cleared before setRootTag stores this
        // binding on the root.
        this.clEmptyView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags changes here from all ones to
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x10L;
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
        // Returns true only when the id matches one of the four branches; an unknown id leaves
        // every field untouched and returns false. A value of the wrong type fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        // binding variable ids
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
        // Stores the value without changing mDirtyFlags or calling requestRebind.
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
        // The parent was given a local field count of 0, so no observed field exists and every
        // change notification is reported as not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll overwrites it before the constructor
     * returns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
