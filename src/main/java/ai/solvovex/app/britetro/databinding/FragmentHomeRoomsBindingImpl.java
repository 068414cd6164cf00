/*
 * Maps mDataIsEmpty onto visibility: when it is true the LinearLayout in slot 1 shows and the
 * RecyclerView hides, and otherwise the reverse. Setters and invalidateAll record work as bits in
 * mDirtyFlags under the object lock and then ask for a rebind. executeBindings later takes and
 * clears those bits, and it applies visibility only when bit 0x1 (the variable) or bit 0x2
 * (invalidate all) is set. The constructor maps the layout's views into a four-slot array, keeps
 * the views it needs, and forces a first pass through invalidateAll.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeRoomsBindingImpl extends FragmentHomeRoomsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the add button is found by id, and it goes into slot 3, while mapBindings fills
        // slots 0 to 2 from the layout itself.
        sViewsWithIds.put(R.id.btn_add_room, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentHomeRoomsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must equal the highest slot index read in the private constructor plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentHomeRoomsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The bound views have their tags cleared, and setRootTag then marks the root so that a
        // later bind(view) on the same root finds this binding.
        this.rvHomeRooms.setTag(null);
        setRootTag(root);
        // Field initializers run before this constructor body, so this call replaces the all-ones
        // starting value with only the invalidate-all bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 4, the same id that setDataIsEmpty passes to notifyPropertyChanged, and
        // returns false for any other id without storing anything.
        if (4 == variableId) {
            setDataIsEmpty((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataIsEmpty(@Nullable Boolean DataIsEmpty) {
        this.mDataIsEmpty = DataIsEmpty;
        synchronized (this) {
            // Bit 0x1 marks the variable as changed, and the OR keeps any bit already pending,
            // such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits under the lock means a setter called during this pass
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataIsEmpty = mDataIsEmpty;

        int rvHomeRoomsVisibility = 0;
        int mboundView1Visibility = 0;
        boolean dataIsEmptyValue = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // safeUnbox turns a null Boolean into false, so null shows the list: null gives
            // rvHomeRooms VISIBLE and mboundView1 GONE, while TRUE gives the reverse.
            dataIsEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox(dataIsEmpty);
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataIsEmptyValue) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }

                // dataIsEmpty ? View.GONE : View.VISIBLE
                rvHomeRoomsVisibility = ((dataIsEmptyValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // dataIsEmpty ? View.VISIBLE : View.GONE
                mboundView1Visibility = ((dataIsEmptyValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // If neither bit 0x1 nor bit 0x2 was set, both views keep their current visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setVisibility(mboundView1Visibility);
            this.rvHomeRooms.setVisibility(rvHomeRoomsVisibility);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
