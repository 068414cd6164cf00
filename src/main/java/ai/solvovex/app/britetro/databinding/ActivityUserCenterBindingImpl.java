/*
 * Binds the user center screen's views and fills two list rows from an ArgUser: one row gets the
 * account name, the other the nickname, or a string resource when the nickname is empty.
 * setUserInfo and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock and writes the row details. Every view
 * reference comes from one bindings array filled by mapBindings, so the slot numbers in
 * sViewsWithIds and in the constructor casts must agree.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.YGListItemView;
import ai.star.oem.R;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.ArgUser;

public class ActivityUserCenterBindingImpl extends ActivityUserCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1 and
        // 2 are not listed here; they hold the two rows whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_toolbar, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.user_sex, 5);
        sViewsWithIds.put(R.id.user_qr, 6);
        sViewsWithIds.put(R.id.change_pwd, 7);
        sViewsWithIds.put(R.id.btn_logout, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a userInfo change and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Nine slots: the root, the two tagged rows and the six views with ids in slots 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityUserCenterBindingImpl(DataBindingComponent bindingComponent, View locateRoot, Object[] bindings) {

        super(bindingComponent, locateRoot, 0

                , (Button) bindings[8]
                , (YGListItemView) bindings[7]
                , (ExToolbar) bindings[3]
                , (YGListItemView) bindings[2]
                , (YGListItemView) bindings[4]
                , (YGListItemView) bindings[1]
                , (YGListItemView) bindings[6]
                , (YGListItemView) bindings[5]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tags on the root and the two bound rows once they have been located.
        this.rootLayout.setTag(null);
        this.userAccount.setTag(null);
        this.userNick.setTag(null);

        setRootTag(locateRoot);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1, but 0x2 alone still passes the
            // 0x3 test in executeBindings, so the user data is read anyway.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 22 is the same id that setUserInfo reports. Any other id returns false and leaves the
        // binding unchanged.
        if (22 == variableId) {
            setUserInfo((ArgUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setUserInfo(@Nullable ArgUser UserInfo) {

        // The field is written before the dirty bit is set under the lock, so a pass that takes
        // bit 0x1 also sees the new value.
        this.mUserInfo = UserInfo;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // No observable fields are watched, so no outside change triggers a rebind from here.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setUserInfo arriving
            // mid-pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ArgUser userInfo = mUserInfo;
        String userInfoNickName = null;
        String userInfoAccountName = null;
        boolean UserInfoNickNameEmpty = false;

        // Either bit 0x1 (new userInfo) or bit 0x2 (invalidateAll) makes the user data be read.
        if ((dirtyFlags & 0x3L) != 0) {


            // read userInfo != null
            boolean UserInfo = userInfo != null;

            // A null userInfo leaves both strings null, which then counts as an empty nickname
            // below.
            if (UserInfo) {
                // read userInfo.nickName
                userInfoNickName = userInfo.getNickName();
                // read userInfo.accountName
                userInfoAccountName = userInfo.getAccountName();
            }


            // read TextUtils.isEmpty(userInfo.nickName)
            UserInfoNickNameEmpty = TextUtils.isEmpty(userInfoNickName);

            if ((dirtyFlags & 0x3L) != 0) {
                if (UserInfoNickNameEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.userAccount.setDetail(userInfoAccountName);
            // Example: with a null userInfo, the account row gets null and the nickname row shows
            // the can_set_up string. With a non-empty nickname, that nickname is shown unchanged.
            this.userNick.setDetail(UserInfoNickNameEmpty ? userNick.getResources().getString(R.string.can_set_up) : userInfoNickName);
        }
    }
}
