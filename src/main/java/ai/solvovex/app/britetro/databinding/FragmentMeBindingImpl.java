/*
 * Binds the "me" screen layout and passes user data into an included header. A static table gives
 * each view a slot in a 14-entry array, and the constructor hands those slots to the parent as
 * typed views. The setters store a value, set a bit in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits under the same lock, forwards only the changed
 * values to the header, and then runs the header's own pending work.
 */
package ai.solvovex.app.britetro.databinding;

import ai.star.oem.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the content layout, holds one include whose binding lands in slot 3. The size 14
        // must stay above the highest slot used, 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"include_me_header"},
            new int[] {3},
            new int[] {R.layout.include_me_header});
        // Slots 0, 1 and 3 are not listed here; every other slot up to 13 comes from a view id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_menu, 2);
        sViewsWithIds.put(R.id.me_message_center, 4);
        sViewsWithIds.put(R.id.me_family_album, 5);
        sViewsWithIds.put(R.id.me_firmware_ota, 6);
        sViewsWithIds.put(R.id.me_feedback, 7);
        sViewsWithIds.put(R.id.me_z_scan, 8);
        sViewsWithIds.put(R.id.me_change_lang, 9);
        sViewsWithIds.put(R.id.me_country, 10);
        sViewsWithIds.put(R.id.me_about, 11);
        sViewsWithIds.put(R.id.me_settings, 12);
        sViewsWithIds.put(R.id.test_h5, 13);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the header binding, at field id 0. The
        // casts follow the parent constructor's parameter order, not slot order, which is why
        // bindings[11] comes first.
        super(bindingComponent, root, 1
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[11]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[9]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[10]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[5]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[7]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[6]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[4]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[12]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[8]
            , (ai.solvovex.app.britetro.widget.YGListItemView) bindings[13]
            , (ai.solvovex.app.britetro.databinding.IncludeMeHeaderBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers the header so that its changes reach onFieldChange with local field id 0.
        setContainedBinding(this.userHeaderView);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single invalidate bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 appears in both masks tested by executeBindings, so both header values
                // are pushed on the next pass.
                mDirtyFlags = 0x8L;
        }
        userHeaderView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userHeaderView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, telling the caller the variable was not taken
        // here.
        if (22 == variableId) {
            setUserInfo((com.dorrovo.argracesdk.ArgUser) variable);
        }
        else if (15 == variableId) {
            setNickname((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable com.dorrovo.argracesdk.ArgUser UserInfo) {
        // The value is stored before the bit is set, so a pass that sees bit 0x2 reads this value
        // or a newer one.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setNickname(@Nullable java.lang.String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeUserHeaderView((ai.solvovex.app.britetro.databinding.IncludeMeHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. That bit is in neither mask of executeBindings, so it leads
     * only to executeBindingsOn(userHeaderView).
     */
    private boolean onChangeUserHeaderView(ai.solvovex.app.britetro.databinding.IncludeMeHeaderBinding UserHeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header then observes data with the same owner as this binding.
        userHeaderView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during this pass sets a
        // fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrovo.argracesdk.ArgUser userInfo = mUserInfo;
        java.lang.String nickname = mNickname;

        // Mask 0xC is nickname (0x4) or invalidate-all (0x8). After only setNickname the flags are
        // 0x4: 0x4 & 0xC is 4, so the nickname is pushed, while 0x4 & 0xA is 0, so the user info
        // is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.userHeaderView.setNickname(nickname);
        }
        // Mask 0xA is user info (0x2) or invalidate-all (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
            this.userHeaderView.setUserInfo(userInfo);
        }
        executeBindingsOn(userHeaderView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userHeaderView
        flag 1 (0x2L): userInfo
        flag 2 (0x4L): nickname
        flag 3 (0x8L): null
    flag mapping end*/
}
