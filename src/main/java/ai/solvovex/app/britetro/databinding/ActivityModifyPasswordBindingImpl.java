/*
 * Concrete binding that keeps four values (title, enable flag, hint, button text) in sync with a
 * toolbar, a button and a password field. Each setter stores its value, ORs its own bit into
 * mDirtyFlags, announces the change by property id and requests a rebind. executeBindings later
 * snapshots and clears the mask under the lock, then updates only the views whose bits are set.
 * Bit 0x10 is set only by invalidateAll and is part of every mask tested, so a full invalidation
 * refreshes all four views. setVariable routes numeric ids to the same setters.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.akeetabone.widget.PasswordEditText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityModifyPasswordBindingImpl extends ActivityModifyPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is given, so mapBindings fills the four slots from the views' tags. The
        // constructor then clears those tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityModifyPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, toolbar 1, password field 2, button 3. The private constructor casts
        // by these positions, not by parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityModifyPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (PasswordEditText) bindings[2]
            , (ExToolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.petPassword.setTag(null);
        this.tbToolbar.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x10, which matches every test in executeBindings, so the first pass
        // writes all views, null values included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so pending setter bits are replaced. Bit 0x10 already
                // covers every view those bits would select.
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
        boolean variableSet = true;
        // Ids 21, 14, 7 and 2 match the property ids each setter passes to notifyPropertyChanged.
        // Any other id returns false and stores nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (21 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setNextButtonEnable((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            // Bit 0x8 drives both the button text and the IME action label in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        // Listeners hear of the change right away, but the views are only updated later, in
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setNextButtonEnable(@Nullable Boolean NextButtonEnable) {
        this.mNextButtonEnable = NextButtonEnable;
        synchronized(this) {
            // Bit 0x2 alone gates setEnabled on the button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and reset inside the lock. A setter that runs during the
            // pass therefore sets a fresh bit and gets another rebind, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean nextButtonEnable = mNextButtonEnable;
        java.lang.String hint = mHint;
        java.lang.String buttonText = mButtonText;
        // Defaults apply only when a value's bit is clear. In that case the view that value feeds
        // is not touched, so these defaults are never written.
        boolean androidxDatabindingViewDataBindingSafeUnboxNextButtonEnable = false;
        java.lang.String titleJavaLangObjectNull = null;
        java.lang.String hintJavaLangObjectNull = null;
        java.lang.String buttonTextJavaLangObjectNull = null;

        // Each test pairs one value bit with 0x10. After setTitle alone the mask is 0x1: 0x1 &
        // 0x11 is non-zero, while 0x1 & 0x12, 0x14 and 0x18 are zero, so only the toolbar title is
        // set.
        if ((dirtyFlags & 0x11L) != 0) {
                    titleJavaLangObjectNull = (title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    // safeUnbox maps a null Boolean to false, so a cleared enable flag disables
                    // the button instead of throwing.
                    androidxDatabindingViewDataBindingSafeUnboxNextButtonEnable = ViewDataBinding.safeUnbox(nextButtonEnable);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    hintJavaLangObjectNull = (hint);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                    buttonTextJavaLangObjectNull = (buttonText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.nextButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxNextButtonEnable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // One value feeds two views: the button's text and the password field's IME action
            // label.
            TextViewBindingAdapter.setText(this.nextButton, buttonTextJavaLangObjectNull);
            TextViewBindingAdapter.setImeActionLabel(this.petPassword, buttonTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.petPassword.setHint(hintJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.tbToolbar.setTitle(titleJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): nextButtonEnable
        flag 2 (0x4L): hint
        flag 3 (0x8L): buttonText
        flag 4 (0x10L): null
    flag mapping end*/
}
