/*
 * Keeps three values (a Wi-Fi password, a Wi-Fi name and a flag for the next button) and pushes
 * them into the views of the Wi-Fi screen layout. Each setter stores its value, sets its own bit
 * in mDirtyFlags, notifies listeners and asks for a rebind. executeBindings later takes and clears
 * the bits under the lock. It then updates only the views whose own bit, or the shared bit 0x8, is
 * set. invalidateAll sets 0x8 so that the first pass writes every bound view.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWifiBindingImpl extends ActivityWifiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 4 to 13 of the bindings array. Slot 0 is the root, and slots 1
        // to 3 are the three views that receive values; those three are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(android.R.id.title, 6);
        sViewsWithIds.put(android.R.id.summary, 7);
        sViewsWithIds.put(android.R.id.text1, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.wifi_icon, 10);
        sViewsWithIds.put(R.id.guideline1, 11);
        sViewsWithIds.put(R.id.wifi_password_icon, 12);
        sViewsWithIds.put(R.id.btn_wired_config, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 14 slots, one more than the highest
        // index used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, which matches onFieldChange below always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.Button) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (ai.solvovex.app.akeetabone.widget.CustomIconEditText) bindings[1]
            , (ai.solvovex.app.akeetabone.widget.PasswordEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags of the root and of the three updated views once the array is built.
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.wifiInput.setTag(null);
        this.wifiPasswordEdit.setTag(null);
        // Links this binding to the root view so that later bind calls on that view find it.
        setRootTag(root);
        // Forces a full first pass; without it the views keep the layout's own text and enabled
        // state until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, since 0x8 alone already selects
                // every update in executeBindings.
                mDirtyFlags = 0x8L;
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
        // Ids 26, 25 and 13 are the same ids the matching setters pass to notifyPropertyChanged.
        // Any other id returns false and stores nothing, and a value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (26 == variableId) {
            setWifiPassword((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setWifiName((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setNextBtnEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWifiPassword(@Nullable java.lang.String WifiPassword) {
        this.mWifiPassword = WifiPassword;
        synchronized(this) {
            // Bit 0x1 is picked up by the 0x9 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setWifiName(@Nullable java.lang.String WifiName) {
        this.mWifiName = WifiName;
        synchronized(this) {
            // Bit 0x2 is picked up by the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setNextBtnEnable(@Nullable java.lang.Boolean NextBtnEnable) {
        this.mNextBtnEnable = NextBtnEnable;
        synchronized(this) {
            // Bit 0x4 is picked up by the 0xc mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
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
            // Reading and zeroing the flags in one locked step means a setter called during this
            // pass sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wifiPassword = mWifiPassword;
        java.lang.String wifiName = mWifiName;
        java.lang.Boolean nextBtnEnable = mNextBtnEnable;
        boolean nextBtnEnableGetValue = false;

        if ((dirtyFlags & 0xcL) != 0) {
                // safeUnbox turns a null Boolean into false, so the button is disabled while no
                // value has been set.
                nextBtnEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(nextBtnEnable);
        }

        // Mask 0xc is 0x4 | 0x8. Example: after only setWifiName the flags are 0x2, so 0x2 & 0xc
        // is 0 while 0x2 & 0xa is 0x2, and only wifiInput gets new text.
        if ((dirtyFlags & 0xcL) != 0) {
            this.nextButton.setEnabled(nextBtnEnableGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiInput, wifiName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiPasswordEdit, wifiPassword);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wifiPassword
        flag 1 (0x2L): wifiName
        flag 2 (0x4L): nextBtnEnable
        flag 3 (0x8L): null
    flag mapping end*/
}
