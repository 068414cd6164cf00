/*
 * Declares typed handles for the user center screen and one bindable variable. The handles are a
 * logout button, a toolbar and six list item views for avatar, nickname, account, QR, sex and
 * password change. The variable, mUserInfo, holds an ArgUser. The static factories fill in
 * DataBindingUtil.getDefaultComponent() when none is given and reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_user_center.
 * getUserInfo reads mUserInfo directly, and the setter is left abstract, so storing the value and
 * triggering any refresh belongs to a subclass.
 */
package ai.solvovex.app.britetro.databinding;

import ai.solvovex.app.britetro.widget.ExToolbar;
import ai.solvovex.app.britetro.widget.YGListItemView;
import ai.star.oem.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrovo.argracesdk.ArgUser;

public abstract class ActivityUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final YGListItemView changePwd;

  @NonNull
  public final ExToolbar tbToolbar;

  @NonNull
  public final YGListItemView userAccount;

  @NonNull
  public final YGListItemView userAvatar;

  @NonNull
  public final YGListItemView userNick;

  @NonNull
  public final YGListItemView userQr;

  @NonNull
  public final YGListItemView userSex;

  @Bindable
  public ArgUser mUserInfo;

  /**
   * Assigns the eight views in parameter order. Six are YGListItemView, so a subclass must keep
   * their argument order exact, because swapping two of them would still pass a cast.
   */
  public ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout, YGListItemView changePwd, ExToolbar tbToolbar, YGListItemView userAccount,
      YGListItemView userAvatar, YGListItemView userNick, YGListItemView userQr,
      YGListItemView userSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.changePwd = changePwd;
    this.tbToolbar = tbToolbar;
    this.userAccount = userAccount;
    this.userAvatar = userAvatar;
    this.userNick = userNick;
    this.userQr = userQr;
    this.userSex = userSex;
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which ends in inflateInternal with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach flag go directly to inflateInternal with the user center
    // layout id.
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false flag leave the inflated root unattached.
    return ViewDataBinding.<ActivityUserCenterBinding>inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
  }

  public static ActivityUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base bind can select this layout's binding, then casts the
    // result.
    return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
  }

  /**
   * Gets the mUserInfo
   * @return the value or {@code null} if not set
   */
  @Nullable
  public ArgUser getUserInfo() {
    // Returns the field as it stands. Before any setUserInfo call, or after setUserInfo(null),
    // this is whatever mUserInfo holds, starting at null.
    return mUserInfo;
  }

  /**
   * Sets the value to be used by binding expressions (see {@link ViewDataBinding#executePendingBindings()} for discussion)
   * @param userInfo new value, {@code null} to unset.
   */
  public abstract void setUserInfo(@Nullable ArgUser userInfo);
}
