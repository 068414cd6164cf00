/*
 * Exposes seven views of the include_me_header layout as public fields. It also holds two bindable
 * values, a nickname string and an ArgUser, whose setters are left to a subclass that turns them
 * into view updates. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout resource. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.view.CircleImageView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.ArgUser;

public abstract class IncludeMeHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView userAccount;
    @NonNull
    public final CircleImageView userAvatar;
    @NonNull
    public final AppCompatImageView userHeaderArrow;
    @NonNull
    public final ConstraintLayout userHeaderContent;
    @NonNull
    public final TextView userNick;
    @NonNull
    public final AppCompatImageView userQr;
    /**
     * Written by the subclass setter. getNickname returns the last value set, not what the view
     * shows; the view changes only after executeBindings runs.
     */
    @Bindable
    public String mNickname;
    /**
     * Read together with mNickname when the nickname text is chosen, so changing either one can
     * change userNick.
     */
    @Bindable
    public ArgUser mUserInfo;

    /**
     * The views arrive already resolved by the subclass constructor and are stored as given. The
     * subclass passes 0 for _localFieldCount.
     */
    public IncludeMeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, TextView userAccount,
                                  CircleImageView userAvatar, AppCompatImageView userHeaderArrow, ConstraintLayout userHeaderContent, TextView userNick,
                                  AppCompatImageView userQr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.userAccount = userAccount;
        this.userAvatar = userAvatar;
        this.userHeaderArrow = userHeaderArrow;
        this.userHeaderContent = userHeaderContent;
        this.userNick = userNick;
        this.userQr = userQr;
    }

    @Nullable
    public String getNickname() {
        return mNickname;
    }

    /**
     * The implementation stores the value in mNickname, marks it dirty and requests a rebind;
     * getNickname reads that field directly.
     */
    public abstract void setNickname(@Nullable String nickname);

    @Nullable
    public ArgUser getUserInfo() {
        return mUserInfo;
    }

    /**
     * The implementation stores the value in mUserInfo. A new user refreshes both the account text
     * and the nickname text.
     */
    public abstract void setUserInfo(@Nullable ArgUser userInfo);

    @NonNull
    public static IncludeMeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both this overload and the default-component path inflate the same include_me_header
        // resource.
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_me_header, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container and
        // is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.include_me_header, null, false, component);
    }

    public static IncludeMeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeMeHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from include_me_header.
        return (IncludeMeHeaderBinding) ViewDataBinding.bind(component, view, R.layout.include_me_header);
    }
}
