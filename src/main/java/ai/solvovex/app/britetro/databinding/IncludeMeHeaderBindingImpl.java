/*
 * Turns the two bound values into text. executeBindings writes the user's account name into
 * userAccount. Into userNick it writes the user's own nickname, or the separately bound nickname
 * string when that one is null or empty. Each setter stores a value, sets its bit in mDirtyFlags
 * (0x1 user, 0x2 nickname, 0x4 from invalidateAll) and requests a rebind. executeBindings then
 * takes and clears the bits under the object's lock and updates only the views whose inputs
 * changed, so several setter calls before a rebind collapse into one pass.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.CircleImageView;
import ai.star.oem.R;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrovo.argracesdk.ArgUser;

public class IncludeMeHeaderBindingImpl extends IncludeMeHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.user_header_arrow, 5);
        sViewsWithIds.put(R.id.user_qr, 6);
    }

    private long mDirtyFlags = -1L;

    public IncludeMeHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6, with the header container itself as slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeMeHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Guideline) bindings[3]
                , (TextView) bindings[2]
                , (CircleImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[6]
        );
        // Clearing the binding tags on the three tagged views after lookup leaves those tags free.
        this.userAccount.setTag(null);
        this.userHeaderContent.setTag(null);
        this.userNick.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 matches every mask used in executeBindings (0x5 and 0x7), so the first pass
            // fills both text views.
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
        // Ids 22 and 15 go to the two setters. Any other id returns false, so the caller learns
        // this layout does not take that variable.
        if (22 == variableId) {
            setUserInfo((ArgUser) variable);
        } else if (15 == variableId) {
            setNickname((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNickname(@Nullable String Nickname) {
        super.mNickname = Nickname;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the same id that setVariable maps to setNickname.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setUserInfo(@Nullable ArgUser UserInfo) {
        super.mUserInfo = UserInfo;
        synchronized (this) {
            // The 0x1 bit matches both masks 0x5 and 0x7, so a new user rewrites both the account
            // text and the nickname text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Reading and zeroing the flags in one locked block means bits set by a setter during
            // this pass survive for the next rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userInfoGetAccountName = null;
        java.lang.String nickNameNotEmptyNickNameNickname = null;
        java.lang.String userInfoGetNickName = null;
        boolean userInfoNickNameState = false;
        java.lang.String nickname = mNickname;
        ArgUser userInfo = mUserInfo;

        if ((dirtyFlags & 0x7L) != 0) {
            // The account text depends only on the user, so it is computed only when bit 0x1 or
            // 0x4 is set. For a nickname-only change (flags 0x2), 0x2 & 0x5 is 0, so the account
            // text is neither computed nor written.
            userInfoGetAccountName = ((dirtyFlags & 0x5L) != 0) ? ((userInfo != null) ? userInfo.getAccountName() : null) : null;
            userInfoGetNickName = userInfo != null ? userInfo.getNickName() : null;

            // TextUtils.isEmpty treats null and "" alike, so a null user also falls back to the
            // bound nickname. Example: with a user nickname of "" and a bound nickname of "guest",
            // the view shows "guest"; with a user nickname of "owner", it shows "owner" whatever
            // was bound.
            userInfoNickNameState = TextUtils.isEmpty(userInfoGetNickName);
            if ((dirtyFlags & 0x7L) != 0) {
                if (userInfoNickNameState) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Fall back to the bound nickname when the user has no nickname of their own
            nickNameNotEmptyNickNameNickname = userInfoNickNameState ? nickname : userInfoGetNickName;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.userAccount, userInfoGetAccountName);
        }
        // Any of the three bits can change the chosen nickname, so it is rewritten on every pass.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.userNick, nickNameNotEmptyNickNameNickname);
        }
    }
}
