/*
 * Fills the base class's view fields from the inflated tree by slot index, then keeps the four
 * variables and the views in step through a bit mask of dirty flags. Each setter stores its value,
 * sets its own bit and requests a rebind. executeBindings later takes and clears the mask under
 * the lock and updates only the views whose inputs changed. The code-login observable is
 * registered in listener slot 0, so changes to its value come back through onFieldChange and set
 * the same bit as its setter.
 */
package ai.solvovex.app.britetro.databinding;

import app.britetro.callbacks.AppUtils;
import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 27 of the bindings array. Slots 0 to 11 hold the views that the
     * bindings write to, and the constructor clears their tags. The 28 given to mapBindings is the
     * array size, one past the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.tv_login_selected_country, 13);
        sViewsWithIds.put(R.id.ll_username_rules, 14);
        sViewsWithIds.put(R.id.iv_username_tips, 15);
        sViewsWithIds.put(R.id.iv_username_right, 16);
        sViewsWithIds.put(R.id.tv_username_rule, 17);
        sViewsWithIds.put(R.id.fl_Password, 18);
        sViewsWithIds.put(R.id.iv_clear_password, 19);
        sViewsWithIds.put(R.id.ll_password_rules, 20);
        sViewsWithIds.put(R.id.iv_password_tips, 21);
        sViewsWithIds.put(R.id.iv_password_right, 22);
        sViewsWithIds.put(R.id.tv_password_rule, 23);
        sViewsWithIds.put(R.id.cb_privacy, 24);
        sViewsWithIds.put(R.id.ctv_service_privacy, 25);
        sViewsWithIds.put(R.id.btnLogin, 26);
        sViewsWithIds.put(R.id.guideline3, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The ConstraintLayout in slot 10 has no id and so no public field. It is shown only when isCN
     * is true.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;

    /**
     * Builds the 28-slot array from the root view, then hands it to the private constructor, which
     * casts each slot to its field's type.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable listener slots; slot 0 serves isCodeLogin.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[26]
            , (android.widget.CheckBox) bindings[24]
            , (ai.solvovex.app.akeetabone.widget.ClearableEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (ai.solvovex.app.akeetabone.widget.PasswordEditText) bindings[4]
            , (ai.solvovex.app.britetro.widget.ExToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            );
        this.cetUserName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.passwordGroup.setTag(null);
        this.petPassword.setTag(null);
        this.tbToolbar.setTag(null);
        this.tvCodeLogin.setTag(null);
        this.tvForgetPassword.setTag(null);
        this.tvLoginTitle.setTag(null);
        this.tvMoreWaysLogin.setTag(null);
        this.tvRegister.setTag(null);
        this.tvRegisterLeft.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        // invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than ORing it in. Every mask tested in executeBindings
     * includes 0x10, so the next pass refreshes all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or an observable change sets a bit until executeBindings
     * clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching setter; these are the same ids that each setter
     * passes to notifyPropertyChanged. An unknown id returns false, and a value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setUserName((String) variable);
        }
        else if (9 == variableId) {
            setIsCN((Boolean) variable);
        }
        else if (17 == variableId) {
            setPassword((String) variable);
        }
        else if (11 == variableId) {
            setIsCodeLogin((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bits are 0x1 isCodeLogin, 0x2 userName, 0x4 isCN, 0x8 password and 0x10 full refresh.
     */
    @Override
    public void setUserName(@Nullable String UserName) {
        this.mUserName = UserName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setIsCN(@Nullable Boolean IsCN) {
        this.mIsCN = IsCN;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setPassword(@Nullable String Password) {
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsCodeLogin(@Nullable androidx.databinding.ObservableBoolean IsCodeLogin) {
        // Moves the slot 0 listener from the previous observable to this one before storing it, so
        // only changes to the current object reach onFieldChange.
        updateRegistration(0, IsCodeLogin);
        this.mIsCodeLogin = IsCodeLogin;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsCodeLogin((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean.set reports field id 0 for a change of the whole value. Returning true
     * asks the base class to schedule a rebind; any other id is ignored.
     */
    private boolean onChangeIsCodeLogin(androidx.databinding.ObservableBoolean IsCodeLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = mUserName;
        java.lang.Boolean isCN = mIsCN;
        java.lang.String password = mPassword;
        androidx.databinding.ObservableBoolean isCodeLogin = mIsCodeLogin;
        boolean isCNBoolean = false;
        boolean notCN = false;
        boolean isCodeLoginGet = false;
        boolean notCodeLogin = false;
        java.lang.String loginTitleText = null;
        java.lang.String codeLoginText = null;

        // 0x15 covers isCN, isCodeLogin and full refresh, because isCNBoolean also feeds
        // showCodeLogin, which depends on both.
        if ((dirtyFlags & 0x15L) != 0) {
                // safeUnbox turns a null isCN into false.
                isCNBoolean = safeUnbox(isCN);
            if ((dirtyFlags & 0x15L) != 0) {
                if (isCNBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                        notCN = !isCNBoolean;
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // A null observable leaves isCodeLoginGet false, which selects password login.
            if (isCodeLogin != null) {
                isCodeLoginGet = isCodeLogin.get();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (isCodeLoginGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                notCodeLogin = !isCodeLoginGet;
                android.content.res.Resources tvLoginTitleResources = tvLoginTitle.getResources();
                // The title names the current mode and tvCodeLogin names the other. With
                // isCodeLoginGet true the title reads action_code_login and the switch reads
                // action_password_login; with false it is the reverse.
                loginTitleText = ((isCodeLoginGet) ? (tvLoginTitleResources.getString(R.string.action_code_login)) : (tvLoginTitleResources.getString(R.string.action_password_login)));
                codeLoginText = ((isCodeLoginGet) ? (tvCodeLogin.getResources().getString(R.string.action_password_login)) : (tvCodeLogin.getResources().getString(R.string.action_code_login)));
        }
        // Bit 0x100 is set above only when isCN is true. If only isCN changed (mask 0x4), the 0x11
        // block is skipped and notCodeLogin would stay false, so this block re-reads the
        // observable. Example: setIsCN(true) with code login off gives notCodeLogin true, so
        // showCodeLogin is true and the switch is visible.
        if ((dirtyFlags & 0x100L) != 0) {
            if (isCodeLogin != null) {
                isCodeLoginGet = isCodeLogin.get();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (isCodeLoginGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                notCodeLogin = !isCodeLoginGet;
        }
        // the code login switch is only shown for CN accounts while password login is active
        boolean showCodeLogin = false;
        // With isCN false, showCodeLogin stays false in either mode.
        if ((dirtyFlags & 0x15L) != 0) {
                showCodeLogin = isCNBoolean ? notCodeLogin : false;
        }
        // passwordGroup, tvForgetPassword and tvRegister show in password mode, while tbToolbar
        // and tvMoreWaysLogin show in code mode. Each of these views is therefore visible in
        // exactly one mode.
        if ((dirtyFlags & 0x11L) != 0) {
                AppUtils.setVisibleGone(this.passwordGroup, notCodeLogin);
                AppUtils.setVisibleGone(this.tbToolbar, isCodeLoginGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCodeLogin, codeLoginText);
                AppUtils.setVisibleGone(this.tvForgetPassword, notCodeLogin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLoginTitle, loginTitleText);
                AppUtils.setVisibleGone(this.tvMoreWaysLogin, isCodeLoginGet);
                AppUtils.setVisibleGone(this.tvRegister, notCodeLogin);
        }
        // Exactly one of mboundView10 and tvRegisterLeft is visible, since notCN is the negation
        // of isCNBoolean.
        if ((dirtyFlags & 0x14L) != 0) {
                AppUtils.setVisibleGone(this.mboundView10, isCNBoolean);
                AppUtils.setVisibleGone(this.tvRegisterLeft, notCN);
        }
        // Edits in the view don't update mUserName, so a full refresh writes the stored value back
        // over them. Bits for the other variables leave this field alone.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cetUserName, userName);
        }
        // Follows the same rule as the user name, keyed on bit 0x8.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.petPassword, password);
        }
        // Visibility of tvCodeLogin is set here under 0x15, apart from its text under 0x11,
        // because visibility also depends on isCN.
        if ((dirtyFlags & 0x15L) != 0) {
                AppUtils.setVisibleGone(this.tvCodeLogin, showCodeLogin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
