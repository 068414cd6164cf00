/*
 * Pushes the two bound values into the toolbar: the click listener goes onto btnAdd, btnBell and
 * helloAccount, and the home name becomes helloAccount's text. Each setter stores its value, sets
 * a bit in mDirtyFlags (0x1 listener, 0x2 home name, 0x4 from invalidateAll) and requests a
 * rebind. executeBindings takes and clears the bits under the object's lock and touches only the
 * views whose input changed. The bell container and red dot are only looked up here.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutHomeToolbarBindingImpl extends LayoutHomeToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only bell_box and red_dot need id lookups. Slots 1 to 3 (helloAccount, btnAdd, btnBell)
        // are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.bell_box, 4);
        sViewsWithIds.put(R.id.red_dot, 5);
    }

    private long mDirtyFlags = -1L;

    public LayoutHomeToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, with the root ConstraintLayout at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutHomeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[5]
        );
        // Clearing the binding tags on the three bound views after lookup leaves those tags free.
        this.btnAdd.setTag(null);
        this.btnBell.setTag(null);
        this.helloAccount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 matches both masks 0x5 and 0x6, so the first pass sets the listeners and the
            // text together.
            mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 8 goes to the home name and id 16 to the listener. Any other id returns false.
        if (8 == variableId) {
            setHomeName((String) variable);
        } else if (16 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeName(@Nullable String HomeName) {
        super.mHomeName = HomeName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        super.mOnClickListener = OnClickListener;
        synchronized (this) {
            // The 0x1 bit matches mask 0x5 but not 0x6, so changing only the listener leaves the
            // title text alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String homeName = mHomeName;

        // Example: after setHomeName alone the flags are 0x2. Since 0x2 & 0x5 is 0 the listeners
        // stay as they are, and since 0x2 & 0x6 is 2 only the text is rewritten. Passing a null
        // listener removes click handling from all three views at once.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnAdd.setOnClickListener(onClickListener);
            this.btnBell.setOnClickListener(onClickListener);
            this.helloAccount.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.helloAccount, homeName);
        }
    }
}
