/*
 * Binds the center panel layout by mapping its views once in the constructor and tracking pending
 * work in one dirty-flag word. The constructor asks mapBindings for a four-slot array indexed
 * through sViewsWithIds. It hands slots 1 to 3 to the parent's view fields, keeps slot 0 as the
 * root ConstraintLayout, and then calls invalidateAll, which marks work pending and schedules a
 * rebind. setVariable routes numeric ids to the four setters, and every read or write of the flags
 * happens under the instance lock.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.YGListItemView;
import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.device.entity.ArgDevice;

public class ActivityBritetroCenterPanelBindingImpl extends ActivityBritetroCenterPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id view its slot in the bindings array: tb_toolbar is 1, fl is 2 and
        // item_family_album is 3. Slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 1);
        sViewsWithIds.put(R.id.fl, 2);
        sViewsWithIds.put(R.id.item_family_album, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityBritetroCenterPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: the root in slot 0 plus the three id views in slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBritetroCenterPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in sViewsWithIds; for example, bindings[1] holds the
        // tb_toolbar view and goes in as tbToolbar. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (YGListItemView) bindings[3]
            , (ExToolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapping read from the root view once that view has been captured.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Comes last, after every field is assigned, so the scheduled rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a
        // 64-bit update is never seen half done.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and is cleared only in the final else. For example, id 5 casts the object to
        // ArgDevice and calls setDetail, while an id such as 7 returns false. An object of the
        // wrong type for a matched id throws ClassCastException.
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
        // Returns false because the binding observes no fields; the count passed to the parent is
        // 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags and nothing more, so after a rebind hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The initializer runs right after the parent constructor returns,
     * before invalidateAll overwrites it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
